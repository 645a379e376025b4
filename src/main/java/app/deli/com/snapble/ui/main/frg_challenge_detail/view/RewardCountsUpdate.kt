/*
 * When invoked, overwrites the challenge's joined count and winner count in place with
 * AppConstants.TESTING_MODE_BIG_INT_VALUE, so every holder of this ChallengeData sees the change.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.util.constants.AppConstants

class RewardCountsUpdate(private val data: ChallengeData) : () -> Unit {
	override fun invoke() {
		this.data.total_joined = AppConstants.TESTING_MODE_BIG_INT_VALUE
		this.data.num_winner = AppConstants.TESTING_MODE_BIG_INT_VALUE
	}
}
