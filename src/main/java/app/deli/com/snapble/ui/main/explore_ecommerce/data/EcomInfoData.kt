/*
 * Holds a contact and delivery address with location ids, plus a mutable selection flag.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data

data class EcomInfoData(
        var isSelected: Boolean = false,
        val name: String? = null,
        val phone: String? = null,
        val address: String? = null,
        val wardId: String? = null,
        val districtId: String? = null,
        val cityId: String? = null,
        val countryId: String? = null,
        val isDefault: Int = 0
)
