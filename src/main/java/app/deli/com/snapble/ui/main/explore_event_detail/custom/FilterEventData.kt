/*
 * One filter tab: id, title and a mutable selected flag.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

data class FilterEventData(
    val id: Int = 0,
    val title: String? = null,
    var isActive: Boolean = false
)
