/*
 * Binds one reaction-type tab: its name, its icon from data.path and its reaction count formatted
 * as a long number. The active and inactive states restyle the text colour, the typeface and an
 * indicator view. A tap on the container sends the reaction uuid and adapter position with
 * REQUEST_GET_LIST_TYPE_REACTION. Both fonts are loaded from assets once per holder and reused on
 * every bind.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.graphics.Typeface
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

class ItemTypeReactionViewHolder(view: View) : BaseReactionBarViewHolder(view) {

    /**
     * Created once when the holder is constructed, so each bind only swaps typeface references
     * instead of reading assets again.
     */
    private val fontBold: Typeface = Typeface.createFromAsset(view.context.assets, "fonts/Roboto-Bold.ttf")
    private val fontRegular = Typeface.createFromAsset(view.context.assets, "fonts/Roboto-Regular.ttf")

    override fun bindTypeReactionData(
        data: ChildReactionData,
        numReact: Int,
        isActive: Boolean,
        position: Int,
        onClickItemWithCallback: (view: View, data: CallBackData, click: ActionClick) -> Unit
    ) {
        itemView.apply {

            // Styling is applied before the texts are filled.
            onTypeReactionActiveListener(this, isActive)

            findViewById<AppCompatTextView>(R.id.tvTypeReaction)?.text = data.name

            findViewById<CustomShimmerImage>(R.id.csiReaction)?.loadImage(data.path)

            // numReact is widened to Long to fit formatLongNumber.
            findViewById<AppCompatTextView>(R.id.tvTypeReactionNumber)?.text = CustomNumberFormat.formatLongNumber(numReact.toLong())

            // The callback receives itemView, not the clicked container, with CallBackData built
            // positionally from the uuid and the position.
            findViewById<ConstraintLayout>(R.id.clTypeReactContainer)?.setOnClickListener { view ->
                onClickItemWithCallback.invoke(this, CallBackData(data.uuid, position), ActionClick.REQUEST_GET_LIST_TYPE_REACTION)
            }
        }
    }

    /**
     * Each branch sets the same four properties, so a recycled row never keeps the other state's
     * colour, font or indicator. Active uses cl42 and bold; inactive uses cl43 and regular.
     */
    private fun onTypeReactionActiveListener(view : View, isActive: Boolean) {
        if (isActive) {
            view.findViewById<AppCompatTextView>(R.id.tvTypeReaction)?.apply {
                this.setTextColor(ContextCompat.getColor(view.context, R.color.cl42))
            }
            view.findViewById<AppCompatTextView>(R.id.tvTypeReactionNumber)?.apply {
                this.setTextColor(ContextCompat.getColor(view.context, R.color.cl42))
            }
            view.findViewById<AppCompatTextView>(R.id.tvTypeReaction)?.apply {
                this.typeface = fontBold
            }
            // The indicator shows only for the active tab; the inactive branch makes it invisible.
            view.findViewById<View>(R.id.vTypeReaction)?.toVisible()
        } else {
            view.findViewById<AppCompatTextView>(R.id.tvTypeReaction)?.apply {
                this.setTextColor(ContextCompat.getColor(view.context, R.color.cl43))
            }
            view.findViewById<AppCompatTextView>(R.id.tvTypeReactionNumber)?.apply {
                this.setTextColor(ContextCompat.getColor(view.context, R.color.cl43))
            }
            view.findViewById<AppCompatTextView>(R.id.tvTypeReaction)?.apply {
                this.typeface = fontRegular
            }
            view.findViewById<View>(R.id.vTypeReaction)?.toInvisible()
        }
    }
}
