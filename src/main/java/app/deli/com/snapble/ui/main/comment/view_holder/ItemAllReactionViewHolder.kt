/*
 * Renders the "all reactions" entry of the reaction bar. Each bind attaches the click handler,
 * applies the active or inactive styling and shows the total count in compact form. Clicks send a
 * request to list all reactions through the adapter callback, along with the entry's position.
 * Styling changes text colors, the typeface and the visibility of an indicator view.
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
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

class ItemAllReactionViewHolder(view: View) : BaseReactionBarViewHolder(view) {
    /**
     * Both typefaces are loaded from assets once per holder, so repeated binds reuse them.
     */
    private val fontBold: Typeface = Typeface.createFromAsset(view.context.assets, "fonts/Roboto-Bold.ttf")
    private val fontRegular =
        Typeface.createFromAsset(view.context.assets, "fonts/Roboto-Regular.ttf")

    override fun bindAllReactionData(
        data: Int,
        isActive: Boolean,
        position: Int,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            // Sets the listener on every bind, so a recycled holder reports its current position
            // and not a stale one.
            onAllReactionClickListener(this, position, onClickItemWithCallback)
            onAllReactionActiveListener(this, isActive)
            // The Int count is widened to Long for formatLongNumber; a missing view is skipped
            // because of the safe call.
            findViewById<AppCompatTextView>(R.id.tvAllReactionNumber)?.text =
                CustomNumberFormat.formatLongNumber(data.toLong())
        }
    }

    private fun onAllReactionClickListener(
        view: View,
        position: Int,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Unlike the other lookups this one has no safe call, so the layout must contain
        // clAllReactContainer. CallBackData carries an empty id, since the position alone
        // identifies the entry.
        view.findViewById<ConstraintLayout>(R.id.clAllReactContainer).setOnClickListener {
            onClickItemWithCallback(
                view,
                CallBackData("", position),
                ActionClick.REQUEST_GET_LIST_ALL_REACTION
            )
        }
    }

    /**
     * Both branches set the same four properties, which keeps a recycled holder from showing the
     * styling of its previous binding.
     */
    private fun onAllReactionActiveListener(view: View, isActive: Boolean) {
        // boolean mean check if this is the current item
        if (isActive) {
            view.findViewById<AppCompatTextView>(R.id.tvAllReaction)
                ?.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.cl42
                    )
                )
            view.findViewById<AppCompatTextView>(R.id.tvAllReactionNumber)
                ?.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.cl42
                    )
                )
            view.findViewById<AppCompatTextView>(R.id.tvAllReaction)
                ?.typeface = fontBold
            // The indicator view shows only on the selected entry.
            view.findViewById<View>(R.id.vAllReaction)?.toVisible()
        } else {
            view.findViewById<AppCompatTextView>(R.id.tvAllReaction)
                ?.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.cl43
                    )
                )
            view.findViewById<AppCompatTextView>(R.id.tvAllReactionNumber)
                ?.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.cl43
                    )
                )
            view.findViewById<AppCompatTextView>(R.id.tvAllReaction)?.typeface = fontRegular
            // Hiding with toInvisible rather than removing the view keeps the entry's size the
            // same whether or not it is active.
            view.findViewById<View>(R.id.vAllReaction)?.toInvisible()
        }
    }
}
