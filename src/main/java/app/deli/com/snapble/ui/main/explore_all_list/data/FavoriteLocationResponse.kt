/*
 * Response envelope extending CoreResponse; Gson maps its "data" key into FavoriteLocationData,
 * and the value stays null when the key is omitted.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteLocationResponse(
    @Expose
    @SerializedName(value = "data")
    val data: FavoriteLocationData? = null
) : CoreResponse()
