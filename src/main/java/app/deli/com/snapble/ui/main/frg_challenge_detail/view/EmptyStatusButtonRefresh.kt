/*
 * A do-nothing StatusChallengeButton callback that RefreshButtonAction passes as the first handler
 * to refreshAcceptButton.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.StatusChallengeButton

object EmptyStatusButtonRefresh : (StatusChallengeButton) -> Unit {
	override fun invoke(it: StatusChallengeButton) {
	}
}
