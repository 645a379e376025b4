package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

/**
 * Ball icon sizes; Default is 0, the value the goldenBallSize attribute reads when absent.
 */
sealed class SizeGoldenBall(val size: Int) {
    object Default : SizeGoldenBall(0)
    object Big : SizeGoldenBall(1)
    object Large : SizeGoldenBall(2)
}
