/*
 * Gson model for a page of typed search results plus optional pagination.
 */
package app.deli.com.snapble.data.network.response.home

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because results has no default, Gson can leave it null despite its non-null type.
 */
data class TypeSearchingData(
    @Expose
    @SerializedName("results")
    val results: List<ChildTypeSearchingData>,
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination?=null
)
