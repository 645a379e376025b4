/*
 * Holds one mission entry from JSON, with each property bound to the key named in its
 * SerializedName annotation. Every parameter has a default value, and params nests a MissionParams
 * object holding the event_id and post_id strings.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionChildData(

    @Expose
    @SerializedName("banner") val banner : String? = null,

    @Expose
    @SerializedName("point") val point : Int? = 0,
    @Expose
    @SerializedName("expire_time") val expire_time: Long = 0,
    @Expose
    @SerializedName("title") val title: String? = null,
    @Expose
    @SerializedName("description") val description: String? = null,
    @Expose
    @SerializedName("complete") val complete: Int? = 0,
    @Expose
    @SerializedName("step") val step: Int? = 0,
    @Expose
    @SerializedName("type") val type: Int? = 0,
    @Expose
    @SerializedName("params") val params: MissionParams? = null

)
