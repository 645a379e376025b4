/*
 * When invoked, opens the partner merchant's explore screen by its uuid; a partner with a null
 * uuid does nothing.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.response.PartnerData

class ViewTopOpenMerchantAction(private val partner: PartnerData, private val detail: FrgChallengeDetail) : () -> Unit {
	override fun invoke() {
		this.partner.uuid?.apply { this@ViewTopOpenMerchantAction.detail.vOpenExploreMerchantFragment(this) }
	}
}
