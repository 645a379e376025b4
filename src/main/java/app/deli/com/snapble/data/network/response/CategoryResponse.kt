/*
 * Describes one category by name and uuid, along with the events and partners listed under it;
 * isSelected has no Gson annotations and starts as false.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryResponse(

        @Expose
        @SerializedName("name")
        val name: String,

        @Expose
        @SerializedName("uuid")
        val uuid: String,

        var isSelected: Boolean = false,

        @Expose
        @SerializedName("events")
        val events: List<EventData> = arrayListOf(),

        @Expose
        @SerializedName("partners")
        val partners: List<PartnerData> = arrayListOf()
)
