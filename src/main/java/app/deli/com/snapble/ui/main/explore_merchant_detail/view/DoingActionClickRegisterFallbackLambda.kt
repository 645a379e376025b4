/*
 * Fallback used when validRequestApi's check fails: opens the register screen with false and this
 * fragment's TAG.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

internal class DoingActionClickRegisterFallbackLambda(val fragment: ExploreMerchantFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.vOpenRegister(false, ExploreMerchantFragment.TAG)
    }
}
