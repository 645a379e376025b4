/*
 * When invoked, sets the login flag held at class level on FrgChallengeDetail to true.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

object InitApiLogin : () -> Unit {
	override fun invoke() {
		FrgChallengeDetail.login = true
	}
}
