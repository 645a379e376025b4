/*
 * Gson response model that extends CoreResponse and maps its optional "data" object to
 * SPartnerVoucherData, null by default.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SPartnerVoucherCodeResponse(
        @SerializedName("data")
        @Expose val data : SPartnerVoucherData? = null
): CoreResponse()
