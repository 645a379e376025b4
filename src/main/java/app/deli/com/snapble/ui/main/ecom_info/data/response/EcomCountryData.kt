/*
 * Holds the "list" array of CategoryData entries, the item type CustomEcomSpinner takes for its
 * choices.
 */
package app.deli.com.snapble.ui.main.ecom_info.data.response

import app.deli.com.snapble.data.network.response.deal.CategoryData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomCountryData(
    @Expose
    @SerializedName("list")
    val list: List<CategoryData> = arrayListOf()
)
