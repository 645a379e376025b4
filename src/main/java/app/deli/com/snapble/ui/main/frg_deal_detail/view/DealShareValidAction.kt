/*
 * When invoked, it asks the fragment's validMainActivity to run a new DealShareSendAction.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

class DealShareValidAction(detail: FrgDealDetail) : () -> Unit {

    private val detail by lazy { detail }

    override fun invoke() {
        detail.validMainActivity(DealShareSendAction(detail))
    }

}
