/*
 * Binds a challenge result in category search and opens its detail when the row is tapped.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomChildChallengeSearchCategory
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData

class ItemChallengeCategoryViewHolder(view: View) : BaseItemCategoryViewHolder(view) {
    override fun bindChallengeData(
        data: CategoryData,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
        itemView.apply {
            // The custom child view draws the challenge. If the layout lacks that view, ?. skips
            // drawing, but the click is still wired.
            this.findViewById<CustomChildChallengeSearchCategory>(R.id.csChallengeCategory)?.setChallengeData(data)
            setOnClickListener {
                // Only uuid goes into CallBackData, with no position. The target passed as this is
                // itemView.
                onClickItemWithCallback(
                    this, CallBackData(data.uuid),
                    ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                )
            }
        }
    }
}
