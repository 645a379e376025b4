/*
 * Groups listing rows under an optional id and name.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

data class EcommerceFakeData(
        val id: Int? = null,
        val name: String? = null,
        val list: MutableList<EcomListData> = mutableListOf()
)
