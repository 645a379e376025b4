package app.deli.com.snapble.ui.main.frg_my_profile.view

import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.avatar_crop.AvatarCropView
import app.deli.com.snapble.ui.custom.cover_crop.CoverCropView
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomContents
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProPostType
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProfileData
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders.HolderFrgMyProAlbumsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostsContainer
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import javax.inject.Inject

/**
 * Tab header items and the content RecyclerView's adapter positions share the indices in TabPos,
 * so one pos addresses both.
 */
class FrgMyProfile : FrgCoreNewDetailPost(), IFrgMyProfileView {

    /**
     * Must be assigned before doEditPost runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var KEY_IS_COLLAPSE: String

    private var adapterContent: AdapterMyProBottomContents? = null

    @Inject
    lateinit var presenter: IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>

    @Suppress("SpellCheckingInspection")
    enum class TabPos(val pos: Int) {
        POSTS(5),
        ALBUMS(4),
        EVENTS(3),
        CHALLENGES(2),
        DEAL(1),
        PARTNERS(0)
    }

    private fun handleLoadMoreFollower() {
        // The lambda only builds the request. validRequestLoadmore decides whether it runs for
        // this endpoint key and supplies its argument.
        validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_FOLLOWER") {
            presenter.pServerGetListFollowers(
                ProfileSearchPostRequest.SearchPostParam(
                    it
                )
            )
        }
    }

    private fun handleLoadMoreFollowing() {
        validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_FOLLOWING") {
            presenter.pServerGetListFollowing(
                ProfileSearchPostRequest.SearchPostParam(
                    it
                )
            )
        }
    }

    fun doDelete(callBackData: CallBackData?) {
        if (callBackData?.data != null) {
            val data = callBackData.data
            if (data is AlbumData) {
                deleteAlbum(data)
            }
            if (data is PersonalHomeData) {
                deletePost(data)
            }
        }
    }

    fun doEdit(callBackData: CallBackData?) {
        if (callBackData?.data != null) {
            val data = callBackData.data
            // A missing position falls back to 0, the first album.
            val i = callBackData.position ?: 0
            if (data is AlbumData) {
                displayDialogEditAlbumTitle(data, i)
                // Returning here means an AlbumData never reaches the post edit branch.
                return
            }
            if (data is PersonalHomeData) {
                doEditPost(data)
            }
        }
    }

    private fun doEditPost(data: PersonalHomeData) {
        // The collapse flag is stored before navigating, so it is already set when this screen is
        // shown again.
        updateCurrentData(KEY_IS_COLLAPSE, true)
        if (data.attachmentData != null) {
            if (data.attachmentData != null) {
                val postType = MyProPostType.getPostType(data.attachmentData!!)

                if (postType == MyProPostType.Event.type) {
                    vOpenShareEventScreen(
                        "FrgMyProfile", data.attachmentData?.event?.uuid
                            ?: "", "", true, data.uuid
                    )
                } else if (postType == MyProPostType.Challenge.type) {
                    vOpenShareChallengeScreen(
                        data.attachmentData?.challenge?.uuid
                            ?: "", true, data.uuid
                    )
                } else if (postType == MyProPostType.Deal.type) {
                    vOpenSharePromotionScreen(
                        data.attachmentData?.promotion?.uuid
                            ?: "", true, data.uuid
                    )
                } else if (postType == MyProPostType.Partner.type) {
                    vOpenSharePartnerScreen(
                        data.attachmentData?.partner?.uuid ?: "",
                        true, data.uuid
                    )
                } else if (postType == MyProPostType.ShareContent.type
                    || postType == MyProPostType.ShareImage.type
                    || postType == MyProPostType.ShareVideo.type
                    || postType == MyProPostType.ShareAlbum.type
                    || postType == MyProPostType.ShareLink.type
                    || postType == MyProPostType.ShareAudio.type
                ) {
                    vOpenSharePostScreen("FrgMyProfile", data.uuid ?: "", true)
                } else {
                    // When the detail screen is already showing, edit mode and the post id are
                    // stored so that screen can pick up the edit. Otherwise only navigation
                    // happens.
                    if (displayedDetailPost) {
                        setEdit(true)
                        updateCurrentData(KEY_CURRENT_EDIT_POST_ID, data.uuid)
                    }
                    vOpenDetailMyPostScreen("FrgMyProfile", data.uuid ?: "")
                }
            }
        } else {
            // With no attachment the post is treated like a plain post and opens the detail
            // screen.
            if (displayedDetailPost) {
                setEdit(true)
                updateCurrentData(KEY_CURRENT_EDIT_POST_ID, data.uuid)
            }
            vOpenDetailMyPostScreen("FrgMyProfile", data.uuid ?: "")
        }
    }

    private fun deletePost(data: PersonalHomeData) {
        //update api
        presenter.pDeletePost(data.uuid ?: "")
        //update view
        val postTab =
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader).getItem(
                TabPos.POSTS.pos
            )
        // The server delete has already been requested. Every view update below is skipped if the
        // header has no item at this index.
        if (postTab != null) {
            postTab.number = postTab.number - 1
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader)
                .refreshItem(
                    TabPos.POSTS.pos, postTab
                )
            //delete data list
            val holder =
                requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer).findViewHolderForAdapterPosition(
                    TabPos.POSTS.pos
                )
            // findViewHolderForAdapterPosition returns null when the row is not laid out, so the
            // list is then left as is and only the counter changes.
            if (holder is HolderFrgMyProPostsContainer) {
                holder.deletePost(data)
            }
            // The row is swapped for the empty placeholder only when the count lands exactly on
            // zero.
            if (postTab.number == 0) {
                (requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
                    .adapter as AdapterMyProBottomContents).refreshItem(
                    TabPos.POSTS.pos,
                    MyProfileData.TabPostsEmpty()
                )
            }
        }
    }

    /**
     * Updates only the view. Unlike the AlbumData/PersonalHomeData overloads, it sends no delete
     * request to the presenter.
     */
    private fun deletePost(postId: String) {
        //update view
        val postTab =
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader).getItem(
                TabPos.POSTS.pos
            )
        if (postTab != null) {
            postTab.number = postTab.number - 1
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader)
                .refreshItem(
                    TabPos.POSTS.pos, postTab
                )
            //delete data list
            val holder =
                requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer).findViewHolderForAdapterPosition(
                    TabPos.POSTS.pos
                )
            if (holder is HolderFrgMyProPostsContainer) {
                holder.deletePost(postId)
            }
            if (postTab.number == 0) {
                (requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
                    .adapter as AdapterMyProBottomContents).refreshItem(
                    TabPos.POSTS.pos,
                    MyProfileData.TabPostsEmpty()
                )
            }
        }
    }

    private fun deleteAlbum(data: AlbumData) {
        //update api
        presenter.pDeleteAlbum(data.uuid)
        //update view
        val albumTab =
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader).getItem(
                TabPos.ALBUMS.pos
            )

        // The album is removed from currentUserAlbum even when the header item is missing.
        currentUserAlbum.remove(data)

        if (albumTab != null) {
            albumTab.number = albumTab.number - 1
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader)
                .refreshItem(
                    TabPos.ALBUMS.pos, albumTab
                )
            //update album
            currentUserData?.num_album = albumTab.number
            //delete data list
            val holder =
                requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer).findViewHolderForAdapterPosition(
                    TabPos.ALBUMS.pos
                )
            if (holder is HolderFrgMyProAlbumsContainer) {
                holder.deleteAlbum(data)
            }
            if (albumTab.number == 0) {
                (requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
                    .adapter as AdapterMyProBottomContents).refreshItem(
                    TabPos.ALBUMS.pos,
                    MyProfileData.TabAlbumsEmpty()
                )
            }
        }
    }

    /**
     * pos is the album's index inside the albums row, not a tab position.
     */
    private fun editAlbum(pos: Int, data: AlbumData) {
        //update view
        val holder =
            requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer).findViewHolderForAdapterPosition(
                TabPos.ALBUMS.pos
            )
        if (holder is HolderFrgMyProAlbumsContainer) {
            holder.editAlbum(pos, data)
        }
    }

    private fun addNewAlbum(data: MediaData, addAlbumRequest: AddAlbumRequest?) {

        val albumTab =
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader).getItem(
                TabPos.ALBUMS.pos
            )

        if (albumTab != null) {

            albumTab.number = albumTab.number + 1

            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader)
                .refreshItem(
                    TabPos.ALBUMS.pos,
                    albumTab
                )
            //update data number of album
            currentUserData?.num_album = albumTab.number

            //update data list
            val albumData =
                AlbumData(
                    data.uuid,
                    data.name,
                    data.dateCreated,
                    desc = addAlbumRequest?.desc ?: ""
                )
            // Inserted at index 0 so the new album appears first.
            currentUserAlbum.add(0, albumData)
            //update view
            if (adapterContent?.getItem(TabPos.ALBUMS.pos) is MyProfileData.TabAlbumsEmpty) {
                adapterContent?.refreshItem(
                    TabPos.ALBUMS.pos,
                    MyProfileData.TabAlbums(arrayListOf(albumData))
                )
            } else {
                val holder =
                    requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)?.findViewHolderForAdapterPosition(
                        TabPos.ALBUMS.pos
                    )
                if (holder is HolderFrgMyProAlbumsContainer) {
                    holder.addAlbum(albumData)
                }
            }
        }
    }

    fun handleReceiveImage(picture: String) {
        when (currentUpload) {
            UploadType.AVATAR -> {
                // The crop view is opened first, then given the image.
                openCropAvatar()
                requireView().findViewById<AvatarCropView>(R.id.vFrgMyProCropAvatar)
                    .setInputImage(
                        picture
                    )
            }
            // Any other upload type ignores the picture.
            UploadType.COVER -> {
                openCropCover()
                requireView().findViewById<CoverCropView>(R.id.vFrgMyProCropCover)
                    .refreshLocalCover(
                        picture
                    )
            }
            else -> {
            }
        }
    }

}
