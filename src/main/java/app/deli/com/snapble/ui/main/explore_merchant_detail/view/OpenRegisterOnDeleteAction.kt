/*
 * Calls the fragment's vOpenRegister with false and an empty string.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

class OpenRegisterOnDeleteAction(
    private val fragment: ExploreMerchantFragment
) : () -> Unit {
    override fun invoke() {
        fragment.vOpenRegister(false, "")
    }

}
