/*
 * Opens the share fragment first, then schedules DelayedValidateAction through the fragment's
 * defaultDelayAction.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

class ShareOpenAction(private val detail: FrgChallengeDetail) : () -> Unit {
	override fun invoke() {
		this.detail.vOpenFragmentShare()
		this.detail.defaultDelayAction(DelayedValidateAction(this.detail))
	}
}
