/*
 * Maps each event kind to the string code that identifies it.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

enum class EventType(val type: String) {
    Default("ev_default"),
    GoldenBall("gold_ball"),
    NationalMiss("nation_miss"),
}
