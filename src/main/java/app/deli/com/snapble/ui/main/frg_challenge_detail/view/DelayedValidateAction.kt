/*
 * Hands ValidateMainActivityShare to the fragment's validMainActivity; ShareOpenAction schedules
 * this through defaultDelayAction.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

class DelayedValidateAction(private val detail: FrgChallengeDetail) : () -> Unit {
	override fun invoke() {
		this.detail.validMainActivity(ValidateMainActivityShare)
	}
}
