/*
 * Declares the shared binding contract for the explore all-list rows. It has one open method per
 * item kind, and each takes that kind's data plus a click listener of (View, CallBackData,
 * ActionClick). Every method has an empty body, so a subclass overrides just the binder for its
 * own row, and calling any other binder on it does nothing. An adapter can hold all row types as
 * this base type and call the binder that matches each item.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import app.deli.com.snapble.data.network.response.explore.CategoryFilter
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePromotionData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.data.FilterItemData
import app.deli.com.snapble.ui.main.explore_all_list.data.PartnerExploreData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData

/**
 * Abstract so it is never built directly, though it declares no abstract member.
 */
abstract class BaseListAllExploreViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open fun bindingAllListExplore(
        data: ChildExploreEventData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    /**
     * Unlike the single-item binders, the filter, title-filter and trending-tag binders also
     * receive the row position.
     */
    open fun bindingListFilterExplore(
        data: CategoryFilter,
        listener: (View, CallBackData, ActionClick) -> Unit,
        pos: Int
    ) {
    }

    open fun bindingData() {
    }

    open fun bindingListAllChallenge(
        data: ChildExploreChallengeData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    open fun bindingListPartnerExplore(
        data: PartnerExploreData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    open fun bindingListTitleFilter(
        data: FilterItemData,
        listener: (View, CallBackData, ActionClick) -> Unit,
        pos: Int
    ) {
    }

    open fun bindingListAllPromotion(
        data: ChildExplorePromotionData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    open fun bindingListTagTrending(
        keyWord: String,
        isSelected: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit,
        pos: Int
    ) {
    }

    open fun bindData(
        data: PersonalHomeSearchData,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

}
