/*
 * Renders one search-category tab: it sets the title, styles the tab as active or inactive, and
 * reports taps by position. An active tab gets the bold font, color cl42 and a visible
 * vSearchCategory indicator. An inactive tab gets the regular font, color cl43 and a hidden
 * indicator. Both branches set all three properties, so a reused holder never keeps the previous
 * item's style.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.graphics.Typeface
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.SearchCategoryData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemSearchCategoryViewHolder(
    view: View
) : BaseSearchCategoryViewHolder(view) {

    /**
     * Both fonts are loaded from assets once, when the holder is built, rather than on every bind.
     */
    private val fontBold: Typeface = Typeface.createFromAsset(view.context.assets, "fonts/Roboto-Bold.ttf")
    private val fontRegular = Typeface.createFromAsset(
        view.context.assets,
        "fonts/Roboto-Regular.ttf"
    )

    override fun bindSearchCategoryData(
        data: SearchCategoryData,
        position: Int,
        onClickItemWithCallback: (view: View, callBackData: CallBackData, request: ActionClick) -> Unit
    ) {
        val view = itemView
        view.findViewById<AppCompatTextView>(R.id.tvSearchCategory).let { tvSearchCategory ->
            tvSearchCategory.text = data.getTitle(view.context)
            // The click listener is re-attached on each bind so the reported position matches the
            // current item.
            onSearchCategoryClickListener(view, position, onClickItemWithCallback)
            if (data.isSearchCategoryActive) {
                tvSearchCategory.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.cl42
                    )
                )
                tvSearchCategory.typeface = fontBold
                view.findViewById<View>(R.id.vSearchCategory).toVisible()
            } else {
                tvSearchCategory.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.cl43
                    )
                )
                tvSearchCategory.typeface = fontRegular
                view.findViewById<View>(R.id.vSearchCategory).toGone()
            }
        }
    }

    private fun onSearchCategoryClickListener(
        view: View,
        position: Int,
        onClickItemWithCallback: (view: View, callBackData: CallBackData, request: ActionClick) -> Unit
    ) {
        // The listener sits on clSearchCategory, not on the item root. The tap sends
        // CallBackData(null, position), so only the position tells the receiver which category was
        // tapped.
        view.findViewById<ConstraintLayout>(R.id.clSearchCategory).setOnClickListener {
            onClickItemWithCallback.invoke(
                view,
                CallBackData(null, position),
                ActionClick.REQUEST_ITEM_SEARCH_CATEGORY
            )
        }
    }
}
