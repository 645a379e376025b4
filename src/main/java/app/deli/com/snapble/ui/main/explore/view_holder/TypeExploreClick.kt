/*
 * Lists the filters the explore screen can apply. Each filter carries a string resource id in type
 * for its label. The nearby-specific filter also carries the chosen nearby entry, which may be
 * null.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreNearbyData

/**
 * The fixed filters are singleton objects and can be compared by identity.
 * FilterTypeNearbySpecific is a class, so each instance holds its own data.
 */
sealed class TypeExploreClick(val type: Int) {
    object FilterTypeTrending: TypeExploreClick(R.string.lb_trending)

    object FilterTypeFollowing: TypeExploreClick(R.string.lb_view_main_explore_merchant_following)

    object FilterTypeNearby: TypeExploreClick(R.string.lb_text_nearby)

    object FilterTypeCalendar: TypeExploreClick(R.string.lb_this_week)

    object FilterTypeAll: TypeExploreClick(R.string.lb_type_all)

    object FilterTypeLoved: TypeExploreClick(R.string.lb_loved)

    // No label resource for a specific nearby entry
    class FilterTypeNearbySpecific(val data: ChildExploreNearbyData?): TypeExploreClick(-1)
}
