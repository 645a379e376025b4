/*
 * When invoked, asks the detail fragment to open registration, passing false and the string
 * "FrgChallengeDetail".
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

class HandleLoveRegisterAction(private val detail: FrgChallengeDetail) : () -> Unit {
	override fun invoke() {
		this.detail.vOpenRegister(false, "FrgChallengeDetail")
	}
}
