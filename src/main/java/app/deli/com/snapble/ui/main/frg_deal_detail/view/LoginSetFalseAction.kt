/*
 * A callback that sets the shared companion flag FrgDealDetail.isLogin to false.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

object LoginSetFalseAction : () -> Unit {

    override fun invoke() {
        FrgDealDetail.isLogin = false
    }

}
