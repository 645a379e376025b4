/*
 * A stateless singleton callback that does nothing when invoked.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

object EmptyApiSuccessAction : () -> Unit{
    override fun invoke() {
    }

}
