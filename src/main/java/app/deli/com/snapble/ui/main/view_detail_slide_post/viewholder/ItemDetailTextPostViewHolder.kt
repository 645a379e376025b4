/*
 * Binds a text-only post in the detail slide. A post flagged with is_warning shows a warning
 * overlay, and both of its tap targets lead to requestViewWarningPost. An unflagged post shows its
 * content with a font size and colors chosen by its character count. Short content takes one of
 * five card backgrounds from the post's randomColor, and longer content gets fixed colors. Views
 * are looked up by id on every bind, and missing views are skipped through safe calls, except for
 * the text view that is handed to the listener.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemDetailTextPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {

    override fun bindingText(
        data: PersonalHomeData, isExpand: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        val itemView = this.itemView

        // Only the value 1 shows the overlay; any other value, including the 0 written after a
        // reveal, takes the content branch on the next bind.
        if (data.is_warning == 1) {
            itemView.findViewById<View>(R.id.warningPost)?.toVisible()
            itemView.findViewById<AppCompatTextView>(R.id.tvWarning)?.text = data.warning_reason
            // The label and the icon share one handler, so tapping either one has the same effect.
            itemView.findViewById<AppCompatTextView>(R.id.tvViewWarningPost)?.setOnClickListener {
                requestViewWarningPost(data, itemView, listener, data)
            }

            itemView.findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                requestViewWarningPost(data, itemView, listener, data)
            }
        } else {
            itemView.findViewById<View>(R.id.warningPost)?.toGone()
            itemView.findViewById<AppCompatTextView>(R.id.tvContentPost)?.text = data.content

            // Null content counts as 0 characters, so it falls into the short branch with the
            // large font.
            val lengthChars = data.content?.length ?: 0

            // Longer text gets a smaller font on a fixed background; short text uses a large font
            if (lengthChars > 15) {
                // For example, 50 characters is above 40, giving _13sdp; 16 characters gives
                // _17sdp; exactly 15 characters skips this block and uses _40sdp.
                val sizeContent = if (lengthChars > 100) {
                    itemView.resources.getDimension(R.dimen._11sdp)
                } else if (lengthChars > 40) {
                    itemView.resources.getDimension(R.dimen._13sdp)
                } else if (lengthChars > 20) {
                    itemView.resources.getDimension(R.dimen._15sdp)
                } else {
                    itemView.resources.getDimension(R.dimen._17sdp)
                }

                // getDimension already returns pixels, so the size is set in PX units to avoid
                // scaling it a second time.
                itemView.findViewById<AppCompatTextView>(R.id.tvContentPost)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, sizeContent
                )
                itemView.findViewById<AppCompatTextView>(R.id.tvContentPost)?.setTextColor(
                    ContextCompat.getColor(this.itemView.context, R.color.cl42)
                )

                itemView.findViewById<CardView>(R.id.ctlChildTextPost)?.setCardBackgroundColor(
                    ContextCompat.getColor(this.itemView.context, R.color.cl2)
                )
            } else {
                // A randomColor outside 0 to 4 matches no case, so the card keeps the background
                // it already had.
                randomBackground(data.randomColor)
                itemView.findViewById<AppCompatTextView>(R.id.tvContentPost)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen._40sdp)
                )
                itemView.findViewById<AppCompatTextView>(R.id.tvContentPost)?.setTextColor(
                    ContextCompat.getColor(this.itemView.context, R.color.cl2)
                )

            }
        }

    }

    private fun requestViewWarningPost(
        data: PersonalHomeData,
        itemView: View,
        listener: (View, CallBackData, ActionClick) -> Unit,
        postData: PersonalHomeData
    ) {
        // Clearing the flag on the shared data object means a rebind of the same item shows the
        // content instead of the overlay.
        data.is_warning = 0
        itemView.findViewById<View>(R.id.warningPost)?.toGone()
        // The view passed is always tvViewWarningPost, whichever target was tapped, and the
        // non-null assertion requires that view to exist in the layout. The listener receives only
        // the post's uuid.
        listener.invoke(
            itemView.findViewById<AppCompatTextView>(R.id.tvViewWarningPost)!!,
            CallBackData(postData.uuid),
            ActionClick.REQUEST_VIEW_WARNING_POST
        )
    }

    /**
     * Maps 0, 1, 2, 3 and 4 to cl38, cl39, cl40, cl41 and cl42 in order.
     */
    private fun randomBackground(randomColor: Int) {
        when (randomColor) {
            0 -> {
                itemView.findViewById<CardView>(R.id.ctlChildTextPost)?.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.cl38)
                )
            }
            1 -> {
                itemView.findViewById<CardView>(R.id.ctlChildTextPost)?.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.cl39)
                )
            }
            2 -> {
                itemView.findViewById<CardView>(R.id.ctlChildTextPost)?.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.cl40)
                )
            }
            3 -> {
                itemView.findViewById<CardView>(R.id.ctlChildTextPost)?.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.cl41)
                )
            }
            4 -> {
                itemView.findViewById<CardView>(R.id.ctlChildTextPost)?.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.cl42)
                )
            }
        }
    }

}
