/*
 * Top-level reply type that extends CoreResponse and adds the "data" object, which nests the group
 * as DetailGroupNameData.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailGroupNameResponse(
    @SerializedName("data")
    @Expose
    val data: DetailGroupNameData? = null
) : CoreResponse()
