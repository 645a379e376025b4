/*
 * Wraps a FilterResponse found under the JSON key data, left null when absent.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParentFilterResponse(

        @Expose
        @SerializedName("data")
        val data: FilterResponse? = null

) : CoreResponse()
