/*
 * Extends CoreResponse with a SubcribeData under the data key, and data may be null.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubcribeResponse(
    @SerializedName("data")
    @Expose
    val data: SubcribeData? = null
) : CoreResponse()
