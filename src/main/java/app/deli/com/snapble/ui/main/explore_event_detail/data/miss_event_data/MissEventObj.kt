/*
 * Holds one entry's profile, vote count and images; rank starts at StateRank.Default's value of
 * 10, and allImage and missBorn have no defaults.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data

data class MissEventObj(
    var _id: String = "",
    var missName: String = "",
    var missAddress: String = "",
    var missHeight: String = "",
    var missMeasure: String = "",
    var missDescription: String = "",
    var missVoted: Long = 0,
    var showImg: String = "",
    var allImage: MutableList<String>?,
    var missBorn: String,
    var rank: Int = StateRank.Default.state,
    var isSelecting: Boolean = false
)
