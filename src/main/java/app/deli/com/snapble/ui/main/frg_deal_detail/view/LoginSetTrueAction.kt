/*
 * A callback that sets the shared companion flag FrgDealDetail.isLogin to true.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

object LoginSetTrueAction : () -> Unit {

    override fun invoke() {
        FrgDealDetail.isLogin = true
    }

}
