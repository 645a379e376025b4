/*
 * Behaves the same as OpenPartnerMerchantAction: it pauses videos, then opens the merchant only if
 * the partner id exists.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

class OpenPartnerMerchantAltAction(detail: FrgDealDetail) : () -> Unit{

    private val detail by lazy { detail }

    override fun invoke() {
        detail.pauseAllVideo()
        detail.dealDetail?.partner?.id?.let {
            detail.vOpenExploreMerchantFragment(it)
        }
    }

}
