/*
 * Builds and styles the filter chips of the explore lists. Each builder appends a fixed set of
 * FilterItemData entries, wrapped in ListTitleFilterExplore.ItemTitleFilter, to a list the caller
 * owns. It then marks the entry whose label matches a string resource as selected and returns that
 * same list, and the clear functions empty it. Matching relies on label text resolved from the
 * current Context, both here and in changeIcon. A bound item then sets its icon through changeIcon
 * and its background and text colour through setItemActive, both keyed on isSelected.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick

/**
 * One chip: typeFilter is its displayed label and also its match key, isSelected holds its state,
 * and typeImage is an integer tag that the builders set from 0 to 8.
 */
data class FilterItemData(
    val typeFilter: String? = null,
    var isSelected: Boolean = false,
    val typeImage: Int = 0
) {
    /**
     * Picks the icon by comparing the label with each localized string in turn and taking the
     * first equal one. An unknown or null label leaves the icon as it was, but the colour below is
     * still applied.
     */
    fun changeIcon(context: Context, view: CustomIconExplore) {
        when (typeFilter) {
            context.resources.getString(R.string.lb_event) -> view.changeTypeIcon(TypeIconExplore.IcEventOn.type)
            context.resources.getString(TypeExploreClick.FilterTypeTrending.type) -> view.changeTypeIcon(TypeIconExplore.IcTrending.type)
            context.resources.getString(R.string.lb_merchant) -> view.changeTypeIcon(TypeIconExplore.IcMerchantOff.type)
            context.resources.getString(R.string.lb_challenges) -> view.changeTypeIcon(TypeIconExplore.IcChallengeOn.type)
            context.resources.getString(R.string.lb_deals_sub_home_event) -> view.changeTypeIcon(TypeIconExplore.IcPromotionOff.type)
            context.resources.getString(TypeExploreClick.FilterTypeCalendar.type) -> view.changeTypeIcon(TypeIconExplore.IcCalendar.type)
            // Following and Loved share the IcLove icon.
            context.resources.getString(TypeExploreClick.FilterTypeFollowing.type) -> view.changeTypeIcon(TypeIconExplore.IcLove.type)
            context.resources.getString(TypeExploreClick.FilterTypeLoved.type) -> view.changeTypeIcon(TypeIconExplore.IcLove.type)
            context.resources.getString(TypeExploreClick.FilterTypeNearby.type) -> view.changeTypeIcon(TypeIconExplore.IcNearbyOff.type)
        }

        // Tint cl45 when selected and cl42 otherwise, so flipping isSelected and calling again
        // re-tints the chip.
        if (isSelected) {
            view.setColorIcon(R.color.cl45)
        } else {
            view.setColorIcon(R.color.cl42)
        }
    }

    /**
     * Sets background and text colour from isSelected. size picks the drawable variant: a size of
     * 9 gets the ic_bg_..._filter drawable, and 8 or less gets the _small one.
     */
    fun setItemActive(view: ConstraintLayout, tv: AppCompatTextView, context: Context, size: Int) {
        if (isSelected) {
            if (size > 8) {
                view.setBackgroundResource(R.drawable.ic_bg_selected_filter)
            } else {
                view.setBackgroundResource(R.drawable.ic_bg_selected_filter_small)
            }
            tv.setTextColor(ContextCompat.getColor(context, R.color.cl2))
        } else if (!isSelected) {
            if (size > 8) {
                view.setBackgroundResource(R.drawable.ic_bg_unselected_filter)
            } else {
                view.setBackgroundResource(R.drawable.ic_bg_unselected_filter_small)
            }
            tv.setTextColor(ContextCompat.getColor(context, R.color.cl37))
        }
    }
}

/**
 * Appends Merchant, Event, Deals and Challenges entries (tags 0 to 3) without clearing listFilter,
 * so call clearListTitleNearby first or the entries repeat.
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

    // type is a string resource id. The first ItemTitleFilter in the whole list whose label equals
    // it becomes selected, no match selects nothing, and all other entries keep their flags.
    listFilter.filterIsInstance<ListTitleFilterExplore.ItemTitleFilter>()
        .firstOrNull { it.data.typeFilter == context.resources.getString(type) }?.data?.isSelected =
        true

    // Returns the same list instance that was passed in, not a copy.
    return listFilter
}

fun clearListTitleNearby(listFilter: MutableList<ListTitleFilterExplore>) {
    listFilter.clear()
}

/**
 * Appends Nearby (tag 4) and Following (tag 5). Like the other builders, it neither clears the
 * list nor resets earlier selections.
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
 * Appends Nearby, Trending, Calendar and Loved (tags 4, 6, 7, 8). For example, on an empty list
 * with type FilterTypeCalendar.type, four entries come back and the Calendar entry, third, is the
 * selected one.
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
 * Appends the single Loved entry (tag 8), which is selected only when type resolves to the same
 * label.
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

/**
 * Works like the other two clear functions: it empties the caller's list in place so a builder can
 * refill it.
 */
fun clearListTitleFilter(listFilter: MutableList<ListTitleFilterExplore>) {
    listFilter.clear()
}
