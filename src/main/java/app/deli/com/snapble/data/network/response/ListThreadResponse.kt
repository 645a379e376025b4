/*
 * Response whose "data" payload holds the thread list; it stays null when the key is missing.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListThreadResponse(
    @Expose
    @SerializedName("data")
    val data: ListThreadData? = null
) : CoreResponse()
