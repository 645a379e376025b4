package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.response.PartnerData

class ViewTopMerchantAction2(private val partner: PartnerData, private val detail: FrgChallengeDetail) : () -> Unit {
	override fun invoke() {
		// Behaves like ViewTopOpenMerchantAction; a null uuid means the tap is ignored.
		this.partner.uuid?.apply { this@ViewTopMerchantAction2.detail.vOpenExploreMerchantFragment(this) }
	}
}
