/*
 * Feeds a RecyclerView list of profile posts and picks one of sixteen holder classes for each row
 * based on the post's attachment data. getItemViewType turns each entry into a MyProPostType code.
 * onCreateViewHolder maps that code to a layout and a holder, and onBindViewHolder hands the entry
 * and the shared onClick callback to whichever holder was built. The posts list is the
 * constructor's own MutableList, so refreshData and both deletePost overloads change the caller's
 * list in place before sending the matching change notifications. Null entries are allowed
 * throughout and get the Content view type.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProPostType
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostAlbum
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostAudio
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostChallenge
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostContent
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostDeal
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostEvent
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostImage
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostLink
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostPartner
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostShareAlbum
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostShareAudio
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostShareContent
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostShareImage
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostShareLink
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostShareVideo
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostVideo
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

/**
 * The posts reference is kept as passed, so any outside edit to that list must be followed by a
 * notify call, or the RecyclerView's idea of the item count falls out of step.
 */
class AdapterMyProBottomPosts(
    val posts: MutableList<PersonalHomeData?>,
    val onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {

    /**
     * Only an entry with non-null attachmentData is classified by MyProPostType.getPostType. A
     * null entry and an entry without attachmentData both fall back to the Content type. Any code
     * returned here that onCreateViewHolder does not match still gets the plain content holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (posts[position] == null) {
            MyProPostType.Content.type
        } else if (posts[position]?.attachmentData != null) {
            MyProPostType.getPostType(posts[position]?.attachmentData!!)
        } else {
            MyProPostType.Content.type
        }
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // The entry may be null and is passed to onBindPostData as is, so each holder handles null
        // itself. onCreateViewHolder only builds the sixteen classes listed below, so every holder
        // matches one branch; a new holder class added there without a branch here would stay
        // unbound.
        val post = posts[position]
        when (holder) {
            is HolderFrgMyProPostImage -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostVideo -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostAlbum -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostAudio -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostEvent -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostDeal -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostPartner -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostChallenge -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostShareContent -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostShareImage -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostShareVideo -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostShareAlbum -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostShareAudio -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostContent -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostLink -> {
                holder.onBindPostData(post, onClick)
            }
            is HolderFrgMyProPostShareLink -> {
                holder.onBindPostData(post, onClick)
            }
        }
    }

    /**
     * Compares viewType against each MyProPostType code in turn, and the first match wins. Content
     * has no branch of its own: its code, like any unmatched code, lands in else and builds the
     * plain content holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return when {
            viewType == MyProPostType.Image.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_image,
                    parent
                )
                HolderFrgMyProPostImage(view)
            }
            viewType == MyProPostType.Video.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_video,
                    parent
                )
                HolderFrgMyProPostVideo(view)
            }
            viewType == MyProPostType.Album.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_album,
                    parent
                )
                HolderFrgMyProPostAlbum(view)
            }
            viewType == MyProPostType.Audio.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_audio,
                    parent
                )
                HolderFrgMyProPostAudio(view)
            }
            viewType == MyProPostType.Event.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_event,
                    parent
                )
                HolderFrgMyProPostEvent(view)
            }
            viewType == MyProPostType.Deal.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_deal,
                    parent
                )
                HolderFrgMyProPostDeal(view)
            }
            viewType == MyProPostType.Partner.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_partner,
                    parent
                )
                HolderFrgMyProPostPartner(view)
            }
            viewType == MyProPostType.Challenge.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_challenge,
                    parent
                )
                HolderFrgMyProPostChallenge(view)
            }
            viewType == MyProPostType.ShareContent.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_share_content,
                    parent
                )
                HolderFrgMyProPostShareContent(view)
            }
            viewType == MyProPostType.ShareImage.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_share_image,
                    parent
                )
                HolderFrgMyProPostShareImage(view)
            }
            viewType == MyProPostType.ShareVideo.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_share_video,
                    parent
                )
                HolderFrgMyProPostShareVideo(view)
            }
            viewType == MyProPostType.ShareAlbum.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_share_album,
                    parent
                )
                HolderFrgMyProPostShareAlbum(view)
            }
            viewType == MyProPostType.ShareAudio.type -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_share_audio,
                    parent
                )
                HolderFrgMyProPostShareAudio(view)
            }
            // Link rows reuse the plain content layout but bind through HolderFrgMyProPostLink, so
            // changes to that layout affect both Content and Link rows.
            viewType == MyProPostType.Link.type-> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_content,
                    parent
                )
                HolderFrgMyProPostLink(view)
            }
            // ShareLink rows likewise reuse the share_content layout that ShareContent rows use,
            // with their own holder class.
            viewType == MyProPostType.ShareLink.type-> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_share_content,
                    parent
                )
                HolderFrgMyProPostShareLink(view)
            }
            else -> {
                val view = createViewFromDynamicLayoutId(
                    R.layout.item_holder_frg_my_profile_content_posts_sub_content,
                    parent
                )
                HolderFrgMyProPostContent(view)
            }
        }
    }

    /**
     * Replaces every entry and then redraws the whole list. clear and addAll act on the
     * constructor's list, so the caller's list holds the new contents too. An empty input leaves
     * the adapter with no rows.
     */
    fun refreshData(list: List<PersonalHomeData>) {
        posts.clear()
        posts.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Removes the first entry equal to data by its equals, and does nothing for null data or data
     * not in the list. Checking the index before removing keeps notifications from firing for
     * absent data. It then notifies the removal and rebinds rows from that index with count
     * posts.size, so shifted rows refresh their positions. Example: with five posts and data at
     * index 2, the entry is removed, then notifyItemRemoved(2) and notifyItemRangeChanged(2, 4)
     * are sent.
     */
    fun deletePost(data: PersonalHomeData?) {
        if (data == null) return
        val index = posts.indexOf(data)
        if (index < 0) return
        posts.remove(data)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, posts.size)
    }

    /**
     * Matches by uuid instead of equality. For a null entry it?.uuid is null, so a null postId
     * matches the first null entry or the first entry with a null uuid and removes it. An id that
     * is not found does nothing. indexOf then locates the matched entry for removeAt and the
     * notifications.
     */
    fun deletePost(postId: String?) {
        val data = posts.firstOrNull { it?.uuid == postId }
        data?.let { dt ->
            val index = posts.indexOf(dt)
            posts.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, posts.size)
        }
    }
}
