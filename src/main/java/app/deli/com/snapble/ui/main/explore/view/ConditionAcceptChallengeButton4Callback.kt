package app.deli.com.snapble.ui.main.explore.view

import android.widget.Button

private class ConditionAcceptChallengeButton4Callback(
    private val cipAction1: Button
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Passes the result straight to statusButtonAcceptChallenge for cipAction1.
        if (value) {
            ExploreFragment.statusButtonAcceptChallenge(cipAction1, true)
        } else {
            ExploreFragment.statusButtonAcceptChallenge(cipAction1, false)
        }
    }

}
