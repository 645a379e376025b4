/*
 * Holds a category's image and name, both optional.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

data class EcommerceCategoryData(
        val image: String? = null,
        val name: String? = null
)
