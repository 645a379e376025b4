/*
 * Wraps the JSON "list" of explore banners; a missing key gives an empty list.
 */
package app.deli.com.snapble.data.network.response.explore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListExploreBannerData(
    @Expose @SerializedName("list") val list: List<ExploreBannerData> = arrayListOf()
)
