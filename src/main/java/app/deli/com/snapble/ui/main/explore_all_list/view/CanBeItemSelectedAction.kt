/*
 * Stores the chosen time on the fragment, then re-requests its latest API logic with count 1.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import java.util.Calendar

internal class CanBeItemSelectedAction(private val fragment: ExploreAllListFragment, private val calendar: Calendar) :
    () -> Unit {
    override fun invoke() {
        // Truncates milliseconds to whole seconds.
        fragment.selectedTime = calendar.timeInMillis / 1000
        fragment.requestApiLogic(
            fragment.latestApiLogic,
            1
        )
    }
}
