/*
 * Address-list reply: the shared CoreResponse fields plus a "data" object, which is null when the
 * response carries none.
 */
package app.deli.com.snapble.ui.main.ecom_info.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomAddressResponse(
    @Expose
    @SerializedName("data")
    val data: EcomAddressListData? = null
) : CoreResponse()
