/*
 * Binds a post row made of a media header and an expandable bottom section, and lets the list
 * drive the header's video and audio playback. Each playback helper looks up
 * layoutChildMediaHeader on every call and does nothing when it is absent. Binding always passes
 * the post, flags and position to the header, then expands or collapses the bottom section.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.post_detail.CustomLayoutBottomMediaHeaderPost
import app.deli.com.snapble.ui.custom.post_detail.CustomLayoutItemChildMediaHeader
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.github.dhl.linkablelog.Log

import net.cachapa.expandablelayout.ExpandableLayout

class ItemViewPersonalPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {

    /**
     * Returns the header's own answer, or false when the header view is not found.
     */
    fun playVideoItemPost(): Boolean {
        return itemView.findViewById<CustomLayoutItemChildMediaHeader>(R.id.layoutChildMediaHeader)?.playVideoItemPost() ?: false
    }

    fun pauseVideoItemPost() {
        itemView.findViewById<CustomLayoutItemChildMediaHeader>(R.id.layoutChildMediaHeader)?.pauseVideoItemPost()
    }

    fun pauseAudioPlayer() {
        itemView.findViewById<CustomLayoutItemChildMediaHeader>(R.id.layoutChildMediaHeader)?.pauseAudioPlayer()
    }

    fun resetAdapterMedia() {
        itemView.findViewById<CustomLayoutItemChildMediaHeader>(R.id.layoutChildMediaHeader)?.resetAdapterMedia()
    }

    override fun bindingViewPersonal(
            data: PersonalHomeData,
            listener: (View, CallBackData, ActionClick) -> Unit,
            position: Int,
            isExpand: Boolean,
            isLoadingData: Boolean
    ) {
        itemView.apply {
            Log.d("ItemViewPersonalPostViewHolder", "bindingViewPersonal init")

            // The header's callback may carry a null CallBackData; an empty CallBackData() is put
            // in its place, so the outer listener always receives a value.
            findViewById<CustomLayoutItemChildMediaHeader>(R.id.layoutChildMediaHeader)?.bindingView(data, isExpand, { v, d, a -> listener(v, d ?: CallBackData(), a) }, isLoadingData, position)

            // Both changes animate; only the expanded case binds layoutBottom, with the same data,
            // listener and loading flag, so a collapsed row does not rebind its bottom section.
            if (isExpand){
                findViewById<ExpandableLayout>(R.id.expandable_layout_1)?.expand(true)
                findViewById<CustomLayoutBottomMediaHeaderPost>(R.id.layoutBottom)?.bindingView(
                        data, isExpand, listener, isLoadingData
                )
            }else{
                findViewById<ExpandableLayout>(R.id.expandable_layout_1)?.collapse(true)
            }
        }
    }
}
