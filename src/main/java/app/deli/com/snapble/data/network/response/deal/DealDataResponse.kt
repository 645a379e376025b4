/*
 * Wraps the single deal that the server returns under the "promotion" key.
 */
package app.deli.com.snapble.data.network.response.deal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealDataResponse(

        @Expose
        @SerializedName("promotion")
        var deal: DealData? = null
)
