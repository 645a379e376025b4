/*
 * Wraps the JSON "data" key as GeneralData, which the constructor requires to be non-null.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventResponse (
    @SerializedName("data") @Expose var data: GeneralData
): CoreResponse()
