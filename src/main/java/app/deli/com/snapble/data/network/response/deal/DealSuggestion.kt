/*
 * Describes one suggested deal read by Gson. The snake_case keys valid_from and valid_to map to
 * the camelCase Long fields validFrom and validTo. The category key fills a mutable, nullable list
 * of CategoryData entries.
 */
package app.deli.com.snapble.data.network.response.deal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealSuggestion(
    @Expose
    @SerializedName("uuid")
    var uuid: String? = null,

    @Expose
    @SerializedName("image")
    var image: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("address")
    var address: String? = null,

    @Expose
    @SerializedName("valid_from")
    var validFrom: Long = 0,

    @Expose
    @SerializedName("valid_to")
    var validTo: Long = 0,

    @Expose
    @SerializedName("category")
    var category: MutableList<CategoryData>? = null
) {

}
