/*
 * Asks the merchant fragment to open registration, passing isFinish false and the fragment's TAG.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

internal class OpenRegisterAction(
    private val fragment: ExploreMerchantFragment
) : () -> Unit {

    override fun invoke() {
        fragment.vOpenRegister(
            isFinish = false,
            tag = ExploreMerchantFragment.TAG
        )
    }
}
