/*
 * Extends CoreResponse with a data field holding the MyMediaImageChildData page, declared
 * non-null.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyMediaImageResponse(

    @Expose
    @SerializedName("data") val data: MyMediaImageChildData

) : CoreResponse()
