/*
 * Wraps the thread message page under the JSON "data" key and extends CoreResponse.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastestMessageThreadResponse(
    @SerializedName("data")
    @Expose
    val data: LastestMessageThreadData

) : CoreResponse()
