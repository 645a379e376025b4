/*
 * Gson-mapped reply that carries country-style location data under the "data" key, plus
 * CoreResponse's shared fields.
 */
package app.deli.com.snapble.ui.main.ecom_info.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomCountryResponse (

    @Expose
    @SerializedName("data")
    val data: EcomCountryData? = null

): CoreResponse()
