/*
 * When invoked, overwrites the challenge's visible text and counts in place, reading strings from
 * the detail fragment's resources.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.util.constants.AppConstants

class ViewTopTextUpdate(private val challenge: ChallengeData, private val detail: FrgChallengeDetail) : () -> Unit {
	override fun invoke() {
		this.challenge.run {
			// Name, description and partner name all get the same R.string.lb_guide_des5 text; the
			// partner name is skipped when partner is null.
			this.name = this@ViewTopTextUpdate.detail.resources.getString(R.string.lb_guide_des5)
			this.desc = this@ViewTopTextUpdate.detail.resources.getString(R.string.lb_guide_des5)
			this.partner?.name = this@ViewTopTextUpdate.detail.resources.getString(R.string.lb_guide_des5)
			// Joined, loved and shared counts all take AppConstants.TESTING_MODE_BIG_INT_VALUE.
			this.total_joined = AppConstants.TESTING_MODE_BIG_INT_VALUE
			this.num_loved = AppConstants.TESTING_MODE_BIG_INT_VALUE
			this.num_shared = AppConstants.TESTING_MODE_BIG_INT_VALUE
		}
	}
}
