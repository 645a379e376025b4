package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pages through a Pagination object, not per_page. Every field has a default, so Gson builds it
 * with the no-arg constructor and absent lists stay empty.
 */
data class ExploreNearbyResponseData(

    /**
     * The list of nearby data
     */
    @Expose
    @SerializedName("list") val listNearby: List<ChildExploreNearbyData> = arrayListOf(),

    /**
     * The list of rotate data
     */
    @Expose
    @SerializedName("rotate") val listRotate: List<RotateData> = arrayListOf(),

    /**
     * The pagination of the explore nearby response
     */
    @Expose
    @SerializedName("pagination") val pagination: Pagination? = null

)
