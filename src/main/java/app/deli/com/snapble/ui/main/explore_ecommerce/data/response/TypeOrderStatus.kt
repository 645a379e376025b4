/*
 * Maps each order status to its integer code, from 0 to 4.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

enum class  TypeOrderStatus(val status: Int) {
    ORDER_RECEIVED(0), IN_PROGRESS(1), SEE_DELIVERY_AGAIN(2), DELIVERY_SUCCESS(3), ORDER_CANCELED(4)
}
