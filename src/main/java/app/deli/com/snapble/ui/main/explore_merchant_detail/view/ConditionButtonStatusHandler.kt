package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import android.widget.Button

internal class ConditionButtonStatusHandler(
    private val cipAction1: Button
) : (Boolean) -> Unit {

    /**
     * The check result is passed straight through as the accept button's enabled flag.
     */
    override fun invoke(invoke: Boolean) {
        when {
            invoke -> statusButtonAcceptChallenge(
                button = cipAction1,
                enabled = true
            )

            else -> statusButtonAcceptChallenge(
                button = cipAction1,
                enabled = false
            )
        }
    }
}
