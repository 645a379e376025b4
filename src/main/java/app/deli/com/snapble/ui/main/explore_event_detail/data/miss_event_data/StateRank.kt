/*
 * Maps each rank to an int: Gold 1 through Bronze 3, with Default at 10.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data

enum class StateRank(val state: Int) {
    Default(10), Gold(1), Silver(2), Bronze(3)
}
