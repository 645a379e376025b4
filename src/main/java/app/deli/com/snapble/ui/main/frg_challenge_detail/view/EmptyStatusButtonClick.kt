/*
 * A click handler for a StatusChallengeButton that ignores the button and does nothing.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.StatusChallengeButton

object EmptyStatusButtonClick : (StatusChallengeButton) -> Unit {
	override fun invoke(it: StatusChallengeButton) {}
}
