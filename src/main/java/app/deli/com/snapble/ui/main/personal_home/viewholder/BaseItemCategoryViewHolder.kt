/*
 * Gives category search rows one base type with a bind hook for each kind of result, so a caller
 * can hold any such row as this type and call the hook for the kind it has. Every hook here is
 * empty. A subclass overrides only its own hook, and any other hook called on it does nothing.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import androidx.annotation.DrawableRes
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchData
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData

abstract class BaseItemCategoryViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindPeopleData(
        data: CategoryData,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {

    }

    open fun bindPostData(
        data: CategoryData,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {

    }

    open fun bindChallengeData(
        data: CategoryData,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {

    }

    /**
     * Unlike the sibling hooks, this one takes EcomSearchData rather than CategoryData, so
     * shopping rows bind straight from the e-commerce search result.
     */
    open fun bindShoppingData(
        data: EcomSearchData,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {

    }

    open fun bindEventData(
        data: CategoryData,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {

    }

    open fun bindPromotionData(
        data: CategoryData,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {

    }

    open fun bindMerchantData(
        data: CategoryData,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {

    }

    /**
     * Takes only a title and a drawable resource id for a row with no data. It gets no click
     * listener, so such a row sends no callbacks through this hook.
     */
    open fun bindEmptyData(
        title: String,
        @DrawableRes
        imageId: Int
    ) {

    }
}
