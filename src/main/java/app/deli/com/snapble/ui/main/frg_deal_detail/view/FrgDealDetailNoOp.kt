/*
 * A shared action that does nothing when invoked.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

object FrgDealDetailNoOp : () -> Unit {
    override fun invoke() {
    }
}
