/*
 * Binds a post that shares another post, driven by the item's warning flag. A flagged item shows
 * the overlay with its warning reason, and a tap on its text or icon clears the flag and reports
 * REQUEST_VIEW_WARNING_POST. Otherwise it fills the header and content of the shared post from
 * attachmentData.post, and shows the check-in row only when the item has an event.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.post_detail.CustomLayoutChildHeaderInfoPost
import app.deli.com.snapble.ui.custom.post_detail.CustomLayoutInfoSharePost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemDetailPostShareViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {
    override fun bindingChildPostShare(
        data: PersonalHomeData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            if (data.is_warning == 1) {
                findViewById<View>(R.id.warningPost)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvWarning)?.text = data.warning_reason
                findViewById<AppCompatTextView>(R.id.tvViewWarningPost)?.setOnClickListener {
                    // The same object is passed as both data and dataShare, so the uuid reported
                    // is this item's own.
                    requestViewWarningPost(data, listener, data)
                }
                findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                    requestViewWarningPost(data, listener, data)
                }
            } else {
                findViewById<View>(R.id.warningPost)?.toGone()
                // The attached post may be null here; it is passed on as it is to the custom
                // views.
                findViewById<CustomLayoutChildHeaderInfoPost>(R.id.headerInfo)
                    ?.bindHeaderInfoOwnedSharedPost(data.attachmentData?.post)
                findViewById<CustomLayoutInfoSharePost>(R.id.contentSharePost)
                    ?.bindingView(data.attachmentData?.post, listener)
                // The check-in row is also hidden explicitly when there is no event, so a recycled
                // view does not keep a row from an earlier item.
                if (data.event != null) findViewById<LinearLayout>(R.id.lnCheckInShare)?.toVisible()
                else findViewById<LinearLayout>(R.id.lnCheckInShare)?.toGone()
            }
        }
    }

    private fun requestViewWarningPost(
        data: PersonalHomeData,
        listener: (View, CallBackData, ActionClick) -> Unit,
        dataShare: PersonalHomeData
    ) {
        // The flag is cleared on data, while the uuid sent to the listener comes from dataShare.
        data.is_warning = 0
        itemView.findViewById<View>(R.id.warningPost)?.toGone()
        listener.invoke(
            itemView.findViewById<AppCompatTextView>(R.id.tvViewWarningPost),
            CallBackData(dataShare.uuid),
            ActionClick.REQUEST_VIEW_WARNING_POST
        )
    }
}
