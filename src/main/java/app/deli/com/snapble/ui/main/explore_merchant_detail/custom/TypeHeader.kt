/*
 * A sealed set of header kinds, each object carrying a fixed integer type code from 0 to 5.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.custom

sealed class TypeHeader(val type: Int) {
    object TypeEvent: TypeHeader(0)
    object TypeChallenge: TypeHeader(1)
    object TypePromotion: TypeHeader(2)
    object TypeNearby: TypeHeader(3)
    object TypePartner: TypeHeader(4)
    object TypeShopping: TypeHeader(5)
}
