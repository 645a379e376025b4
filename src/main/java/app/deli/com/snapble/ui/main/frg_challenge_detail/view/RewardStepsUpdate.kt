/*
 * Sets the same 3-of-5 step progress as AcceptStepsUpdate, mutating the given ChallengeData in
 * place.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.response.challenges.ChallengeData

class RewardStepsUpdate(private val data: ChallengeData) : () -> Unit {
	override fun invoke() {
		this.data.complete_step = 3
		this.data.num_step = 5
	}
}
