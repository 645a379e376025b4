/*
 * Turns a tap on a StatusChallengeButton into an accept-challenge request handled by the detail
 * fragment.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.StatusChallengeButton

class StatusButtonAcceptAction(private val detail: FrgChallengeDetail) : (StatusChallengeButton) -> Unit {
	override fun invoke(it: StatusChallengeButton) {
		// The button itself travels as the CallBackData payload, tagged with
		// ActionClick.REQUEST_ACCEPT_CHALLENGE.
		this.detail.doingActionClick(CallBackData(data = it), ActionClick.REQUEST_ACCEPT_CHALLENGE)
	}
}
