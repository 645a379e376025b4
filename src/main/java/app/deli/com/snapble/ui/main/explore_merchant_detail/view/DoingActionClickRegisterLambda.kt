/*
 * Fallback for the accept-challenge action: opens the register screen with false and the merchant
 * fragment's TAG.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

internal class DoingActionClickRegisterLambda(private val fragment: ExploreMerchantFragment)  : () -> Unit {
    override fun invoke() {
        fragment.vOpenRegister(false, ExploreMerchantFragment.TAG)
    }

}
