/*
 * Places a shopping-page payload under the "data" key on top of CoreResponse, leaving it null when
 * the key is absent.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomShoppingPageResponse(
    @SerializedName("data")
    @Expose
    val data: EcomShoppingPageData? = null
): CoreResponse()
