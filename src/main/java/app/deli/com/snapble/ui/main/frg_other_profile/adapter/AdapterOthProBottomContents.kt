/*
 * Drives the outer profile content list. Each item is either a whole tab page (posts, albums,
 * events, challenges or partners) or an empty-state page for one of those tabs. Each
 * OtherProfileData item reports a DataType, and that DataType's value becomes the view type.
 * onCreateViewHolder maps the value to a layout and holder class, and applies
 * setScreenHeightWithoutBar to every inflated page. onBindViewHolder casts the item back to its
 * matching subclass and hands its data and the shared click callback to the container holder.
 * Single pages are swapped in place through refreshItem.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.data.DataType
import app.deli.com.snapble.ui.main.frg_other_profile.data.OtherProfileData
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProChallengesContainer
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProEmpty
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProEventsContainer
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProPartnersContainer
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_album.HolderFrgOthProAlbumsContainer
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_empty.HolderFrgOthAlbumEmpty
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_empty.HolderFrgOthChallengeEmpty
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_empty.HolderFrgOthEventEmpty
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_empty.HolderFrgOthFollowingMerchantEmpty
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_empty.HolderFrgOthPostEmpty
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostsContainer
import app.deli.com.snapble.util.setScreenHeightWithoutBar

class AdapterOthProBottomContents(private val listContent: MutableList<OtherProfileData>,
                                  val onClick: (View: View, CallBackData: CallBackData, ActionClick: ActionClick) -> Unit) : CoreAdapter() {
    override fun getItemCount(): Int {
        return listContent.size
    }

    /**
     * The view type is the DataType's integer value, so items whose dataType values are equal get
     * the same holder. A value that onCreateViewHolder does not match falls through to the generic
     * empty page.
     */
    override fun getItemViewType(position: Int): Int {
        return listContent[position].dataType.value
    }

    /**
     * The casts in the first five branches rely on each item's dataType matching its subclass. For
     * example, a TabPosts item must report DataType.Posts so that it gets a
     * HolderFrgOthProPostsContainer. If a TabPosts item reported Albums, its holder would be an
     * albums container, and the cast to TabAlbums would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = listContent[position]
        when {
            holder is HolderFrgOthProPostsContainer -> holder.onBindPosts((data as OtherProfileData.TabPosts).data, onClick)
            holder is HolderFrgOthProAlbumsContainer -> holder.onBindAlbum((data as OtherProfileData.TabAlbums).data, onClick)
            holder is HolderFrgOthProEventsContainer -> holder.onBindEvents((data as OtherProfileData.TabEvents).data, onClick)
            holder is HolderFrgOthProChallengesContainer -> holder.onBindChallenges((data as OtherProfileData.TabChallenges).data, onClick)
            holder is HolderFrgOthProPartnersContainer -> holder.onBindPartners((data as OtherProfileData.TabPartners).data, onClick)

            // Empty-state holders take no item data. HolderFrgOthProEmpty has no branch here, so
            // this method leaves the fallback page unbound.
            holder is HolderFrgOthAlbumEmpty -> holder.onBindData()
            holder is HolderFrgOthPostEmpty -> holder.onBindData()
            holder is HolderFrgOthEventEmpty -> holder.onBindData()
            holder is HolderFrgOthFollowingMerchantEmpty -> holder.onBindData()
            holder is HolderFrgOthChallengeEmpty -> holder.onBindData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // The branches compare viewType against each DataType value in turn, so if two DataType
        // entries shared a value, the earlier branch would win.
        if (viewType == DataType.Posts.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_posts, parent, false)
            // Every branch calls setScreenHeightWithoutBar on the inflated view before it creates
            // the holder, so all page types get the same sizing.
            view.setScreenHeightWithoutBar()
            return HolderFrgOthProPostsContainer(view)
        } else if (viewType == DataType.Albums.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_albums, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthProAlbumsContainer(view)
        } else if (viewType == DataType.Events.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_events, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthProEventsContainer(view)
        } else if (viewType == DataType.Challenges.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_challenges, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthProChallengesContainer(view)
        } else if (viewType == DataType.Partners.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_partner, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthProPartnersContainer(view)
        } else if (viewType == DataType.AlbumEmpty.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_album_empty, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthAlbumEmpty(view)
        } else if (viewType == DataType.PostEmpty.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_post_empty, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthPostEmpty(view)
        } else if (viewType == DataType.EventEmpty.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_event_empty, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthEventEmpty(view)
        } else if (viewType == DataType.ChallengeEmpty.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_challenge_empty, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthChallengeEmpty(view)
        } else if (viewType == DataType.FollowingMerchantEmpty.value) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_other_profile_content_partner_empty, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthFollowingMerchantEmpty(view)
        } else {
            // Any view type not listed above falls back to a generic empty layout, including the
            // value of any DataType entry that has no branch of its own.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_profile_other_detail_empty, parent, false)
            view.setScreenHeightWithoutBar()
            return HolderFrgOthProEmpty(view)
        }
    }

    /**
     * Indexes the backing list directly, so a position outside 0 until itemCount throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): OtherProfileData {
        return listContent[position]
    }

    /**
     * Replaces one page in place and notifies only that position. The new item's dataType can
     * differ from the old one. In that case RecyclerView binds the position with a holder of the
     * new view type, which can turn an AlbumEmpty page into an Albums page at the same index.
     */
    fun refreshItem(pos: Int, item: OtherProfileData) {
        listContent[pos] = item
        notifyItemChanged(pos)
    }
}
