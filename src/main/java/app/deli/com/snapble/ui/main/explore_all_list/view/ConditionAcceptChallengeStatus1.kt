/*
 * Adapts a Boolean callback so it updates one button through ExploreAllListFragment's shared
 * statusButtonAcceptChallenge.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import android.widget.Button

class ConditionAcceptChallengeStatus1(private val cipAction1: Button) : ((Boolean) -> Unit) {
    override fun invoke(isEnable: Boolean) {
        // Both branches pass the same value as isEnable, so the result follows the flag directly.
        if (isEnable) {
            ExploreAllListFragment.statusButtonAcceptChallenge(cipAction1,
                    true)
        } else {
            ExploreAllListFragment.statusButtonAcceptChallenge(cipAction1,
                    false)
        }
    }
}
