package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.response.challenges.ChallengeData

class RewardCountsUpdate(private val data: ChallengeData) : () -> Unit {
	override fun invoke() {
		// Mutates the passed data in place, so the caller sees these counts.
		this.data.total_joined = 9999999
		this.data.num_winner = 9999999
	}
}
