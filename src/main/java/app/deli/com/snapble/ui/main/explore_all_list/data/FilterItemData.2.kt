package app.deli.com.snapble.ui.main.explore_all_list.data

import android.content.Context

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick

/**
 * Appends four entries to listFilter without clearing it, so call clearListTitleNearby first or
 * labels repeat. The entry whose label equals the text of string resource `type` is marked
 * selected. If none matches, nothing is selected.
 */
fun getListTitleFilterNearby(
    context: Context, listFilter: MutableList<ListTitleFilterExplore>, type: Int
): MutableList<ListTitleFilterExplore> {

    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(R.string.lb_merchant), false, 0
            )
        )
    )
    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(R.string.lb_event), false, 1
            )
        )
    )
    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(R.string.lb_deals_sub_home_event),
                false,
                2
            )
        )
    )
    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(R.string.lb_challenges), false, 3
            )
        )
    )

    // Matching uses the resolved label text, not the number passed to FilterItemData. When labels
    // repeat, only the first match is selected. `type` must be a valid string resource id, or
    // getString throws Resources.NotFoundException.
    listFilter.filterIsInstance<ListTitleFilterExplore.ItemTitleFilter>()
        .firstOrNull { it.data.typeFilter == context.resources.getString(type) }?.data?.isSelected =
        true

    return listFilter
}

/**
 * The getters only append, so the list must be cleared before it is rebuilt.
 */
fun clearListTitleNearby(listFilter: MutableList<ListTitleFilterExplore>) {
    listFilter.clear()
}

/**
 * Same append-then-select rule, for two merchant entries. Nearby reuses number 4 here, as in
 * getListTitleFilter.
 */
fun getListTitleFilterMerchant(
    context: Context, listFilter: MutableList<ListTitleFilterExplore>, type: Int
): MutableList<ListTitleFilterExplore> {

    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(TypeExploreClick.FilterTypeNearby.type), false, 4
            )
        )
    )
    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(TypeExploreClick.FilterTypeFollowing.type), false, 5
            )
        )
    )

    listFilter.filterIsInstance<ListTitleFilterExplore.ItemTitleFilter>()
        .firstOrNull { it.data.typeFilter == context.resources.getString(type) }?.data?.isSelected =
        true

    return listFilter
}

fun clearListTitleFilterMerchant(listFilter: MutableList<ListTitleFilterExplore>) {
    listFilter.clear()
}

/**
 * Appends four entries. Nearby and Loved keep the same numbers (4 and 8) as in the other lists.
 */
fun getListTitleFilter(
    context: Context, listFilter: MutableList<ListTitleFilterExplore>, type: Int
): MutableList<ListTitleFilterExplore> {

    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(TypeExploreClick.FilterTypeNearby.type), false, 4
            )
        )
    )

    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(TypeExploreClick.FilterTypeTrending.type), false, 6
            )
        )
    )
    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(TypeExploreClick.FilterTypeCalendar.type),
                false,
                7
            )
        )
    )
    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(TypeExploreClick.FilterTypeLoved.type), false, 8
            )
        )
    )
    listFilter.filterIsInstance<ListTitleFilterExplore.ItemTitleFilter>()
        .firstOrNull { it.data.typeFilter == context.resources.getString(type) }?.data?.isSelected =
        true

    return listFilter
}

/**
 * Adds only the Loved entry, so selection happens only when `type` resolves to that label.
 */
fun getListChallengeTitleFilter(
    context: Context, listFilter: MutableList<ListTitleFilterExplore>, type: Int
): MutableList<ListTitleFilterExplore> {

    listFilter.add(
        ListTitleFilterExplore.ItemTitleFilter(
            FilterItemData(
                context.resources.getString(TypeExploreClick.FilterTypeLoved.type), false, 8
            )
        )
    )
    listFilter.filterIsInstance<ListTitleFilterExplore.ItemTitleFilter>()
        .firstOrNull { it.data.typeFilter == context.resources.getString(type) }?.data?.isSelected =
        true

    return listFilter
}

fun clearListTitleFilter(listFilter: MutableList<ListTitleFilterExplore>) {
    listFilter.clear()
}
