/*
 * Tags subtotal rows as parent or child; the type values 0 and 1 equal the entries' ordinals.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

enum class TypeSubTotal(val type: Int) {
    PARENT(0),
    CHILD(1)
}
