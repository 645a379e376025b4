/*
 * Gson-mapped page of partner explore results: the "list" items plus optional pagination, on top
 * of CoreData. An absent "list" key keeps the empty default, and @Parcelize generates the parcel
 * code.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildPartnerExploreResponse(
    @Expose
    @SerializedName(value = "list")
    val list: List<PartnerExploreData> = ArrayList(),

    @Expose
    @SerializedName(value = "pagination")
    val pagination: Pagination? = null
) : CoreData()
