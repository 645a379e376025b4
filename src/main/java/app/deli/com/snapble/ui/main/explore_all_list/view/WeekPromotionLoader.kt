/*
 * Loads the week's promotions and page one of the calendar promotions, both for the fragment's
 * current selectedTime.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

class WeekPromotionLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.callApiGetListPromotionInWeek(fragment.selectedTime)
        fragment.callApiGetListCalendarPromotion(1, fragment.selectedTime)
    }
}
