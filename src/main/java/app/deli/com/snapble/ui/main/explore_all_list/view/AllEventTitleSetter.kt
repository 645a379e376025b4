/*
 * Sets the list header to the all-events label; requireView throws if this runs before the
 * fragment's view exists.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R

class AllEventTitleSetter(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tvTitleTypeList)?.text =
            fragment.getString(R.string.lb_title_filter_all_event)
    }
}
