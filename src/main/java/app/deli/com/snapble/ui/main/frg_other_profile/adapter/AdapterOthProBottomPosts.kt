/*
 * Shows a list of posts whose row layout depends on what each post carries. getItemViewType sorts
 * an entry into a FrgOthProPostType, and onCreateViewHolder builds the matching holder and layout
 * for that type. onBindViewHolder then passes the entry and the shared onClick callback to that
 * holder. The posts list given to the constructor is changed in place by refreshData, updateList
 * and removeItem. The first two redraw the whole list, while removeItem notifies a single removed
 * position.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.utils.FrgOthProPostType
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostAlbum
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostAudio
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostChallenge
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostContent
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostDeal
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostEvent
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostImage
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostLink
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostNoContent
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostPartner
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostShareAlbum
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostShareAudio
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostShareContent
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostShareImage
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostShareLink
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostShareVideo
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostVideo
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostWarning
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

class AdapterOthProBottomPosts(val posts : MutableList<PersonalHomeData?>, val onClick : (View, CallBackData, ActionClick) ->Unit) : CoreAdapter() {

    override fun getItemCount(): Int {
        return posts.size
    }

    /**
     * Checks run from top to bottom and the first match wins, so their order decides the type when
     * a post carries several attachments.
     */
    override fun getItemViewType(position: Int): Int {

        // A warned entry shows as Warning whatever else it holds. For a null entry this test reads
        // null, which is not 1, so it falls through.
        if(posts[position]?.is_warning == 1) {
            return FrgOthProPostType.Warning.type
        }
       else if (posts[position]?.attachmentData?.post?.view_status == 0){
           return FrgOthProPostType.NoContent.type
       }
       else if(posts[position] == null){
            return FrgOthProPostType.Content.type
        }

        // An entry without attachmentData also maps to Content.
        val item = posts[position]?.attachmentData ?: return FrgOthProPostType.Content.type

        // Direct attachments are tried in a fixed order. A post holding both an image and a video
        // is classified as Image, because the image check comes first.
        if(item.image != null) return FrgOthProPostType.Image.type
        if(item.video != null) return FrgOthProPostType.Video.type
        if(item.album != null) return FrgOthProPostType.Album.type
        if(item.audio != null) return FrgOthProPostType.Audio.type
        if(item.event != null) return FrgOthProPostType.Event.type
        if(item.promotion != null) return FrgOthProPostType.Deal.type
        if(item.partner != null) return FrgOthProPostType.Partner.type
        if(item.challenge != null) return FrgOthProPostType.Challenge.type
        if(item.link != null) return FrgOthProPostType.Link.type
        // A non-null post here is an attached post, and its own attachment decides among the Share
        // types.
        if(item.post != null){
            val shareItem = item.post?.attachment

            // This runs before the warning and view_status tests, so an attached post with no
            // attachment is ShareContent even if it is warned.
            if(shareItem == null) return FrgOthProPostType.ShareContent.type
            if(item.post?.is_warning==1) return FrgOthProPostType.Warning.type
            // This status comes from the post inside the inner attachment, one level deeper than
            // the check near the top.
            if(shareItem.post?.view_status == 0) return FrgOthProPostType.NoContent.type
            if(shareItem.image != null) return FrgOthProPostType.ShareImage.type
            if(shareItem.video != null) return FrgOthProPostType.ShareVideo.type
            if(shareItem.album != null) return FrgOthProPostType.ShareAlbum.type
            if(shareItem.audio != null) return FrgOthProPostType.ShareAudio.type
            if(shareItem.link != null) return FrgOthProPostType.ShareLink.type
        }

        // This is the fallback for everything else. It includes an attached post whose inner
        // attachment holds only kinds not tested above, such as an event, which becomes Content
        // and not a Share type.
        return FrgOthProPostType.Content.type
    }

    /**
     * Each holder class made by onCreateViewHolder has a branch here. All of them receive the same
     * possibly-null item and onClick.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = posts[position]
        when(holder){
            is HolderFrgOthProPostImage -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostVideo -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostAlbum -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostAudio -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostEvent -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostDeal -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostPartner -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostChallenge -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostShareContent -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostShareImage -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostShareVideo -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostShareAlbum -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostShareAudio -> { holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostContent -> { holder.onBindPostData(item,onClick)  }
            is HolderFrgOthProPostNoContent ->{ holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostWarning ->{ holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostLink ->{ holder.onBindPostData(item,onClick) }
            is HolderFrgOthProPostShareLink ->{ holder.onBindPostData(item,onClick) }

        }
    }

    /**
     * Maps each view type to a holder and a layout. Any type not listed, Content included, takes
     * the final else and gets the Content holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {

        return if(viewType == FrgOthProPostType.Image.type){
            HolderFrgOthProPostImage(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_image, parent))
        }
        else if(viewType == FrgOthProPostType.Video.type){
            HolderFrgOthProPostVideo(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_video,parent))
        }
        else if(viewType == FrgOthProPostType.Album.type){
            HolderFrgOthProPostAlbum(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_album,parent))
        }
        else if(viewType == FrgOthProPostType.Audio.type){
            HolderFrgOthProPostAudio(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_audio,parent))
        }
        else if(viewType == FrgOthProPostType.Event.type){
            HolderFrgOthProPostEvent(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_event,parent))
        }
        else if(viewType == FrgOthProPostType.Deal.type){
            HolderFrgOthProPostDeal(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_deal,parent))
        }
        else if(viewType == FrgOthProPostType.Partner.type){
            HolderFrgOthProPostPartner(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_partner,parent))
        }
        else if(viewType == FrgOthProPostType.Challenge.type){
            HolderFrgOthProPostChallenge(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_challenge,parent))
        }
        else if(viewType == FrgOthProPostType.ShareContent.type){
            HolderFrgOthProPostShareContent(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_share_content,parent))
        }
        else if(viewType == FrgOthProPostType.ShareImage.type){
            HolderFrgOthProPostShareImage(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_share_image,parent))
        }
        else if(viewType == FrgOthProPostType.ShareVideo.type){
            HolderFrgOthProPostShareVideo(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_share_video,parent))
        }
        else if(viewType == FrgOthProPostType.ShareAlbum.type){
            HolderFrgOthProPostShareAlbum(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_share_album,parent))
        }
        else if(viewType == FrgOthProPostType.ShareAudio.type){
            HolderFrgOthProPostShareAudio(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_share_audio,parent))
        }
        else if(viewType == FrgOthProPostType.NoContent.type){
            HolderFrgOthProPostNoContent(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_no_content_post,parent))
        }
        else if(viewType == FrgOthProPostType.Warning.type){
            HolderFrgOthProPostWarning(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_warning_post,parent))
        }
        else if(viewType == FrgOthProPostType.Link.type){
            // Link rows reuse the plain content layout with their own holder class.
            HolderFrgOthProPostLink(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_content,parent))
        }
        else if(viewType == FrgOthProPostType.ShareLink.type){
            // ShareLink likewise reuses the share_content layout.
            HolderFrgOthProPostShareLink(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_share_content,parent))
        }
        else{
            HolderFrgOthProPostContent(createViewFromDynamicLayoutId(R.layout.item_holder_frg_other_profile_content_posts_sub_content,parent))
        }

    }


    /**
     * Clears before adding, so the contents end up equal to list while the list object stays the
     * same one.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list : List<PersonalHomeData?>){
        this.posts.clear()
        this.posts.addAll(list)
        this.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<PersonalHomeData?>) {
        this.posts.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Removes the first entry whose uuid equals id and notifies only that position, so later rows
     * shift up by one. With no match, nothing changes.
     */
    fun removeItem(id : String?){
        // Without this return, a null id would match the first null entry, because it?.uuid is
        // null for it, and a blank id could match an entry with a blank uuid.
        if (id.isNullOrBlank()) return
        val pos = posts.indexOfFirst { it?.uuid == id }
        // indexOfFirst gives -1 when nothing matches, and this test filters that case out.
        if (pos > -1) {
            posts.removeAt(pos)
            this.notifyItemRemoved(pos)
        }
    }

}
