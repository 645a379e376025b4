/*
 * Opens the register screen, passing false and this screen's tag.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

class FrgDealDetailLoveRegister(private val frg: FrgDealDetail) : () -> Unit {
    override fun invoke() {
        frg.vOpenRegister(false, FrgDealDetail.TAG)
    }
}
