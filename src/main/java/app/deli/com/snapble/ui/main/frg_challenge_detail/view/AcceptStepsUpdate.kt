/*
 * When invoked, overwrites the given challenge's step progress in place with 3 complete of 5.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.response.challenges.ChallengeData

class AcceptStepsUpdate(private val data: ChallengeData) : () -> Unit {
	override fun invoke() {
		this.data.complete_step = 3
		this.data.num_step = 5
	}
}
