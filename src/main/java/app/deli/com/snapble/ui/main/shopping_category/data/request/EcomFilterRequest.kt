/*
 * Holds the Gson request body for the filter post, with the JSON names set by SerializedName.
 */
package app.deli.com.snapble.ui.main.shopping_category.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EcomFilterRequest {
    /**
     * Defaults to an empty list, so a bare FilterParam sends an empty filters array.
     */
    data class FilterParam(
        @Expose @SerializedName("filters") val filters: List<FilterData> = ArrayList()
    )

    data class FilterData(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("field") val field: String? = null,
        @Expose @SerializedName("value") val value: String? = null
    )
}
