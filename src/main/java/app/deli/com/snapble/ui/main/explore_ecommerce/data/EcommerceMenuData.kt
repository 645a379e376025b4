/*
 * Holds one menu entry: an optional image id, an optional name and a mutable selection flag;
 * selected takes part in equals and hashCode.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

data class EcommerceMenuData(
    val image: Int? = null,
    val name: String? = null,
    var selected: Boolean = false
)
