/*
 * Login response extending CoreResponse; its nullable "data" holds SPartnerLoginData and stays
 * null when that key is absent.
 */
package app.deli.com.snapble.data.network.response.client_partner

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SPartnerLoginResponse(

    @Expose
    @SerializedName("data")
    val data: SPartnerLoginData? = null

) : CoreResponse()
