/*
 * Enumerates see-all list kinds, each pairing a numeric id with an optional string resource title;
 * TOP and BOTTOM have none.
 */
package app.deli.com.snapble.ui.main.explore.custom

import app.deli.com.snapble.R

enum class TypeItemSeeAllExplore(val id: Int, val title : Int?) {

    TOP(0, null),

    TRENDING(1, R.string.lb_trending),

    THIS_WEEK(2, R.string.lb_this_week),

    NEARBY(3, R.string.lb_text_nearby),

    BOTTOM(4, null),

    FOLLOWING(5, R.string.lb_view_main_explore_merchant_following),
}
