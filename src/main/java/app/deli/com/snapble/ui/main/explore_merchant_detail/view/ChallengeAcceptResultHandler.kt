/*
 * Routes a boolean result for one challenge: true opens the fragment's confirm-accept dialog for
 * the stored challenge data, and false shows the accept-condition view instead.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeData

internal class ChallengeAcceptResultHandler(
    private val fragment: ExploreMerchantFragment,
    private val challengeData: PartnerChallengeData
) : (Boolean) -> Unit {

    override fun invoke(invoke: Boolean) {
        when {
            invoke -> fragment.displayDialogConfirmAcceptChallenge(challengeData)
            else -> fragment.displayConditionAcceptChallenge()
        }
    }
}
