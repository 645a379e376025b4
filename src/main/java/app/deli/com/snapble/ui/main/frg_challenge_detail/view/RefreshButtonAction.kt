/*
 * Re-renders the accept button from the given challenge data when invoked.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge

class RefreshButtonAction(private val challenge: CustomButtonChallenge, private val data: ChallengeData, private val detail: FrgChallengeDetail) : () -> Unit {
	override fun invoke() {
		// The first callback does nothing; the second, StatusButtonAcceptAction, forwards the
		// button to the fragment as a REQUEST_ACCEPT_CHALLENGE action.
		challenge.refreshAcceptButton(this.data, EmptyStatusButtonRefresh, StatusButtonAcceptAction(this.detail))
	}
}
