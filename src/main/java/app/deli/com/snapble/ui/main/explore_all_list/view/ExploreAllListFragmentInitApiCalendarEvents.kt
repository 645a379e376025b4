/*
 * Each invoke requests event lists for six weeks around defaultSelectedTime, one before to four
 * after, then its calendar events.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitApiCalendarEvents(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    // Offsets are whole weeks in seconds, relative to the selected week.
    receiver.callApiGetListEventInWeek(
        receiver.defaultSelectedTime, 0)
    // Previous week: 604800 = 7 × 86400 seconds; the second argument is the matching week index.
    receiver.callApiGetListEventInWeek(
        receiver.defaultSelectedTime - 604800L, -1)
    receiver.callApiGetListEventInWeek(
        receiver.defaultSelectedTime + 604800L, 1)
    // Two weeks: 2 × 604800 = 1209600; each later call adds another 604800.
    receiver.callApiGetListEventInWeek(
        receiver.defaultSelectedTime + 1209600L, 2)
    receiver.callApiGetListEventInWeek(
        receiver.defaultSelectedTime + 1814400L, 3)
    receiver.callApiGetListEventInWeek(
        receiver.defaultSelectedTime + 2419200L, 4)
    receiver.callApiGetListCalendarEvent(
        1, receiver.defaultSelectedTime)
  }
}
