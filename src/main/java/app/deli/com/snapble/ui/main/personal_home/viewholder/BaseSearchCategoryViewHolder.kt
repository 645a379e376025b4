/*
 * Base for rows in the search category list. It has empty hooks for category, filter and
 * empty-state data, which subclasses override as needed.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import androidx.annotation.DrawableRes
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.SearchCategoryData

abstract class BaseSearchCategoryViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * bindSearchCategoryData and bindFilterCategoryData take the same parameters. Which of the two
     * is called, not the signature, decides which rendering a subclass gives.
     */
    open fun bindSearchCategoryData(
        data: SearchCategoryData,
        position: Int,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
    }

    open fun bindEmptyData(
        title: String,
        @DrawableRes
        imageId: Int
    ) {
    }

    /**
     * Same data, position and listener as bindSearchCategoryData, but a separate hook, so one
     * holder can draw a category as a filter instead.
     */
    open fun bindFilterCategoryData(
        data: SearchCategoryData,
        position: Int,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
    }
}
