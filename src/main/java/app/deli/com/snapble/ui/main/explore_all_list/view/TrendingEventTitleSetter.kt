/*
 * Sets the list header to the trending-event label; the fragment's view must exist, since
 * requireView throws otherwise.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R

class TrendingEventTitleSetter(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tvTitleTypeList)?.text =
            fragment.getString(R.string.lb_title_filter_trending_event)
    }
}
