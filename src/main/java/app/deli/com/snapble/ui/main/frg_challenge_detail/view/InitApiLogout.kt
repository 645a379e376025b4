/*
 * Clears the class-level FrgChallengeDetail login flag, the counterpart of InitApiLogin.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

object InitApiLogout : () -> Unit {
	override fun invoke() {
		FrgChallengeDetail.login = false
	}
}
