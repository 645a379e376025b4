/*
 * Always pauses the fragment's videos first, then opens the partner's merchant fragment, but only
 * when dealDetail, partner and id are all non-null.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

class OpenPartnerMerchantAction(detail: FrgDealDetail) : () -> Unit{

    private val detail by lazy { detail }

    override fun invoke() {
        detail.pauseAllVideo()
        detail.dealDetail?.partner?.id?.let {
            detail.vOpenExploreMerchantFragment(it)
        }
    }

}
