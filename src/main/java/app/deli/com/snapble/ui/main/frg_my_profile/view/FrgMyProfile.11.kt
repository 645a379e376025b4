package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.Manifest
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import javax.inject.Inject

class FrgMyProfile : FrgCoreNewDetailPost(), IFrgMyProfileView {

    /**
     * Both storage permissions are requested together, and the camera opens only once both are
     * granted for the given upload type.
     */
    private fun checkFilePermission(type: UploadType) {
        askPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            dispatchOpenCamera(type)
        }.onDeclined {
        }.runtimePermission.onForeverDenied {
			Log.v("FrgMyProfile", "Permission Deny onForeverDenied")
            // A permanent denial shows the settings dialog because the system will no longer show
            // the prompt itself.
            vOnOpenSettingDialog(it)
        }
    }

    @Inject
    lateinit var presenter: IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>

    // type 0: follow, 1: unfollow, 2: cancel a follow request, 3: remove a follower
    private fun displayDialogByType(type: Int, userId: String?) {
        // Following (type 0) is sent at once, while unfollow, cancelling a request and removing a
        // follower each wait for confirmation in the dialog. Any other type does nothing.
        when (type) {
            0 -> {
                presenter.pSendFollowingUser(userId, 1)
            }
            1 -> {
                val message = getString(R.string.lb_text_has_unfollow)
				CustomDialogChat.showCustomDialog(context, message, null) {
					presenter.pServerPostUnfollowRequestFollow(userId)
				}
            }
            2 -> {
                val message = getString(R.string.lb_text_remove_request)
				CustomDialogChat.showCustomDialog(context, message, null) {
					presenter.pServerPostCancelRequestFollow(userId)
				}
            }
            3 -> {
                val message = getString(R.string.lb_text_remove_follower)
				CustomDialogChat.showCustomDialog(
					context, message, null
				) {
				    presenter.pServerPostRemoveFollower(userId)
				}
            }
        }

    }

    public override fun callApiDeleteReply(uuid: String?, commentId: String) {
        presenter.pPerformServerDeleteComment(
			CommentRequest.DeleteCommentParam(
				uuid, commentId
			)
		)
    }

    public override fun callApiCreateNewReply(
		postId: String, commentId: String, description: String?, mode: Int?
	) {
        // The comment mode sent is read from the detail view, not from the mode argument. If that
        // view or its current mode is absent, null is sent.
        val modeParam =
            getCustomDetailPostView()?.getCurrentModeComment()?.mode
        presenter.pPerformServerPostCreateNewComment(
            CommentRequest.CreateNewCommentParam(
                postId, commentId, description, modeParam
            )
        )
    }

    override fun callApiDeleteComment(commentId: String) {
        presenter.pPerformServerDeleteComment(CommentRequest.DeleteCommentParam(commentId))
    }

    override fun callApiCreateNewComment(
        currentPostId: String?,
        currentContentComment: String?,
		mode: Int?
    ) {
        // The first block runs the request. The second block opens registration with
        // PersonalHomeFragment.TAG instead. The vote, react, follow, cancel, unfollow and
        // open-profile calls below follow the same pattern.
        presenter.validRequestApi({
            presenter.pPerformServerPostCreateNewComment(
                CommentRequest.CreateNewCommentParam(
                    currentPostId, null, currentContentComment, mode
                )
            )
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiUpdateReply(
		uuid: String?, description: String?, commentId: String
	) {
        presenter.pPerformServerPutEditOldComment(
			CommentRequest.ModifiedNewCommentParam(
				uuid, commentId, description
			)
		)
    }

    override fun callApiGetListReactViaPost(postId: String, reactId: String) {
        presenter.pGetTypeReactPost(postId, reactId)
    }

    override fun callApiGetListReplyOfComment(postId: String, commentId: String, page: Int) {
        presenter.pPerformServerGetListReplyViaNewComment(
            CommentRequest.ListReplyViaCommentParam(
                postId, commentId, 1
            )
        )
    }

    /**
     * A top-level edit passes the id in the first slot and leaves the comment id null. A reply
     * edit passes both the uuid and the comment id.
     */
    override fun callApiEditComment(id: String, content: String) {
        this.presenter.pPerformServerPutEditOldComment(
            CommentRequest.ModifiedNewCommentParam(
                id,
                null, content
            )
        )
    }

    override fun callApiFetchListSharedPost(id: String) {
        presenter.pPerformServerGetListPostShareDetail(
            ListSharingPostDetailRequest.ListSharingPostDetailParam(id, 1)
        )
    }

    override fun callApiFetchListCommentPost(id: String, page: Int) {
        presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, page))
    }

    override fun callApiVoteThisPost(voted: Int, postId: String) {
        presenter.validRequestApi({
            presenter.pVoteThisPost(postId, voted)
        }) {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        }
    }

    override fun callApiReactThisPost(postId: String, reactId: String, type: Int, pos: Int) {
        presenter.validRequestApi({
            presenter.pReactThisPost(postId, reactId, type, pos)
        }) {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        }
    }

    override fun callApiFollowingThisUser(id: String) {
        presenter.validRequestApi({
            this.presenter.pSendFollowingUser(id, 1)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiCancelRequestFollow(id: String) {
        presenter.validRequestApi({
            this.presenter.pServerPostCancelRequestFollow(id)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiUnfollowThisUser(id: String) {
        presenter.validRequestApi({
            this.presenter.pServerPostUnfollowRequestFollow(id)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun requestOpenProfileOther(id: String) {
        presenter.validRequestApi({
            vOpenProfileOtherScreen(PersonalHomeFragment.TAG, id)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    /**
     * The cached detail is shown only if the cached entry is a PostDetailDataResponse. Otherwise
     * nothing is drawn here, and the fresh detail comes from requestFetchDetailPost in
     * fetchPostData.
     */
    private fun processRefreshDetailPost(postId: String) {
        (getCurrentLocalData(
            getKeyLocalSpecialId("ENDPOINT_SERVER_GET_POST_DETAIL", postId)
        ) as? PostDetailDataResponse)?.let {
            Log.d(
                "ENDPOINT_SERVER_GET_POST_DETAIL",
                "CustomDetailPostView fetchPostData from cached postId= " + postId
            )
            vGetDataPostDetailSuccess(it)
        }
    }

    /**
     * validRequestLoadmore supplies the next page number for the related-post key, so paging state
     * lives under that key rather than here.
     */
    override fun requestLoadmoreRelatedPost(idPost: String) {
        validRequestLoadmore(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_RELATED_POST", idPost
			)
		) {
            presenter.pPerformServerGetListRelatedPost(idPost, it)
        }
    }

    override fun fetchPostData(id: String) {
        // The follow action is reset to -1 before any cached or fresh data is drawn, so a previous
        // post's follow state is not carried over.
        updateCurrentData(KEY_FOLLOW_ACTION, -1)
        processRefreshDetailPost(id)
        // Reactions and related posts hit the network only when their cache is null or empty. A
        // non-empty cache is shown and not refreshed here.
        getCurrentLocalList<Any>(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_ALL_REACT_POST", id
			)
		).let {
            if (it.isNullOrEmpty()) {
                validBackgroundApi {
                    presenter.pGetReactPost(id)
                }
            } else {
                Log.d(
                    "ENDPOINT_SERVER_GET_ALL_REACT_POST",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_ALL_REACT_POST",
                    it, id
                )
            }
        }
        getCurrentLocalList<Any>(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_RELATED_POST", id
			)
		).let {
            if (it.isNullOrEmpty()) {
                validBackgroundApi {
                    presenter.pPerformServerGetListRelatedPost(id, 1)
                }
            } else {
                Log.d(
                    "ENDPOINT_SERVER_GET_RELATED_POST",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_RELATED_POST",
                    it, id
                )
            }
        }
        //GET LIST DATA FROM CACHED
        getCurrentLocalList<Any>(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", id
			)
		).let {
            // Shared posts and comments are shown from cache when present, but they are still
            // refetched from page 1 below on every call.
            if (it.isNotEmpty()) {
                Log.d(
                    "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL",
                    it, id
                )
            }
        }
        getCurrentLocalList<Any>(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", id
			)
		).let {
            if (it.isNotEmpty()) {
                Log.d(
                    "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT",
                    it, id
                )
            }
        }
        // This block always runs, whatever the cache held, so the detail, share list and first
        // comment page are reloaded each time a post is opened.
        validBackgroundApi {
            requestFetchDetailPost(id)
            presenter.pPerformServerGetListPostShareDetail(
                ListSharingPostDetailRequest.ListSharingPostDetailParam(
                    id,
                    1
                )
            )
            presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, 1))
        }
    }

}
