/*
 * Binds a post entry in a category list. The data is shown through CustomChildPostSearchCategory,
 * which, unlike the people row, gets no callback. A tap on the row reports
 * REQUEST_ITEM_PERSONAL_POST_DETAIL through the callback.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomChildPostSearchCategory
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData

import com.skydoves.transformationlayout.TransformationLayout

class ItemPostCategoryViewHolder(view: View) : BaseItemCategoryViewHolder(view) {
    override fun bindPostData(
        data: CategoryData,
        onClickItemWithCallback: (view: View, item: CallBackData, actionId: ActionClick) -> Unit
    ) {
        with(itemView) {
            findViewById<CustomChildPostSearchCategory>(R.id.csPostCategory)?.setPostData(data)
            // The payload carries the whole CategoryData in data and the row's
            // TransformationLayout, looked up when the tap happens. No position is set, so the
            // receiver must rely on data rather than an index.
            setOnClickListener {
                onClickItemWithCallback.invoke(
                    this,
                    CallBackData(
                        view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                        data = data
                    ),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }
        }
    }

}
