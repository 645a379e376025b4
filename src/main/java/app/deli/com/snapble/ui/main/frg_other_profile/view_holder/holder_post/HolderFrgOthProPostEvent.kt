/*
 * Binds an event post. It loads the event image, formats the post time, and shows the content text
 * only when it is non-empty. It also sets an item click that reports
 * REQUEST_ITEM_PERSONAL_POST_DETAIL with the transformation layout and the bound data. With null
 * data no view or listener is changed.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toVisible

import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgOthProPostEvent(v: View) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.let {
            if (data == null) {
                return@let
            }
            // The stored event image string is passed through data.getRawStringImage before
            // loading. A null event or image skips that call and passes null to loadImage.
            it.findViewById<ImageView>(R.id.imgFrgOthProPostEvent)?.loadImage(data.attachmentData?.event?.image?.let { it1 -> data.getRawStringImage(it1) }) {}
            it.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostEventDate)?.text = StringExt.formatDateProPost(data.time)

            // The content view is made visible only for non-empty content. Otherwise it
            // is hidden.
            it.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostEventContent)?.visibility = View.GONE
            data.content?.also { content ->
                if(content.isNotEmpty()) {
                    it.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostEventContent)?.toVisible()
                    it.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostEventContent)?.text = data.content
                }
            }

            // The listener is replaced on each bind, so it always carries the data of the latest
            // bind.
            it.setOnClickListener { _ ->
                onClick.invoke(
                    itemView, CallBackData(view = it.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout), dataPersonalHome = data),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }
        }
    }
}
