/*
 * Names five top-section entry kinds as singletons, each holding a distinct Int code from 0 to 4.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data

sealed class TypeMerchantTop(val type: Int, ) {

    object Working : TypeMerchantTop(0)
    object Phone : TypeMerchantTop(1)
    object Email : TypeMerchantTop(2)
    object Website : TypeMerchantTop(3)
    object Location : TypeMerchantTop(4)

}
