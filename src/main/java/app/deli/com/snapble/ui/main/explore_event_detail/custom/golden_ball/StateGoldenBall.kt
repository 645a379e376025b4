package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

/**
 * The three balls a player can be voted for, as Int codes (also the vote type sent to the server);
 * they match the medal ranks of StateRank.
 */
sealed class StateGoldenBall(val state: Int) {
    object Gold : StateGoldenBall(1)
    object Silver : StateGoldenBall(2)
    object Bronze : StateGoldenBall(3)
}
