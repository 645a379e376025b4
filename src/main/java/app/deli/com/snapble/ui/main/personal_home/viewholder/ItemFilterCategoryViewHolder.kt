/*
 * Styles one search-category filter chip from its active flag and reports taps on it. An active
 * chip gets higher elevation, Active_Text, no top margin and a _40sdp height. An inactive chip
 * gets DeActive_Text, a default_padding top margin and a _30sdp height, so the active one sits
 * raised and taller. Taps send only the category's resourceId.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.SearchCategoryData

class ItemFilterCategoryViewHolder(view: View) : BaseSearchCategoryViewHolder(view) {

    override fun bindFilterCategoryData(
        data: SearchCategoryData,
        position: Int,
        onClickItemWithCallback: (view: View, callbackData: CallBackData, action: ActionClick) -> Unit,
    ) { itemView.run {
        if (data.isSearchCategoryActive) {
            elevation = 1.8f
            findViewById<AppCompatTextView>(R.id.tvNotiTitle)?.apply {
                setTextAppearance(R.style.Active_Text)
            }
            // The layout params must be MarginLayoutParams or the cast throws, and the lookup here
            // has no null check. The params are assigned back so the new margin and height are
            // applied.
            findViewById<ConstraintLayout>(R.id.clChildContainer).layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).topMargin = 0
                this.height =
                    itemView.context.resources.getDimension(R.dimen._40sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildContainer).layoutParams = this
            }
        } else {
            elevation = 1.0f
            findViewById<AppCompatTextView>(R.id.tvNotiTitle)?.apply {
                setTextAppearance(R.style.DeActive_Text)
            }
            findViewById<ConstraintLayout>(R.id.clChildContainer).layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).topMargin =
                    itemView.context.resources.getDimension(R.dimen.default_padding).toInt()
                this.height =
                    itemView.context.resources.getDimension(R.dimen._30sdp).toInt()
                findViewById<ConstraintLayout>(R.id.clChildContainer).layoutParams = this
            }
        }
        // The title is set after styling and is resolved through getTitle using the item's
        // context.
        findViewById<AppCompatTextView>(R.id.tvNotiTitle)?.text = data.getTitle(itemView.context)
        findViewById<ConstraintLayout>(R.id.clChildContainer)?.run {
            setOnClickListener {
                // The callback receives itemView rather than the tapped container, and only type
                // is filled in CallBackData.
                onClickItemWithCallback.invoke(
                    itemView, CallBackData(
                        type = data.typeSearchCategory.resourceId
                    ), ActionClick.REQUEST_ITEM_SEARCH_CATEGORY
                )
            }
        }
    } }

}
