/*
 * Carries country, city and district ids and a page number as request parameters; with Gson's
 * default settings, null ids are left out of the JSON.
 */
package app.deli.com.snapble.ui.main.ecom_info.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EcomCountryRequest {
    data class EcomCountryParam(
        @Expose
        @SerializedName("country_id")
        val countryId :String? = null,
        @Expose
        @SerializedName("city_id")
        val cityId :String? = null,
        @Expose
        @SerializedName("district_id")
        val districtId :String? = null,
        @Expose
        @SerializedName("page")
        val page: Int = 0
    )
}
