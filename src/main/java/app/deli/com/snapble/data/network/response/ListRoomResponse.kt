/*
 * Gson fills data from the JSON "data" key; other fields come from CoreResponse.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListRoomResponse(
    @Expose
    @SerializedName("data")
    val data: ListRoomData
) : CoreResponse()
