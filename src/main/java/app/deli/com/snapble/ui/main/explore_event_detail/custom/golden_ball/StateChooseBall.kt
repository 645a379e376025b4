package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

/**
 * Steps of picking a player for one ball, as distinct Int codes.
 */
sealed class StateChooseBall(val state: Int) {
    object Choose : StateChooseBall(0)
    object Choosing : StateChooseBall(1)
    object AfterChoosing : StateChooseBall(2)
    object Finish : StateChooseBall(3)
    object Lock : StateChooseBall(4)
}
