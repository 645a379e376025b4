/*
 * Gson-mapped page of conversation rooms from the "rooms" and "pagination" keys; rooms starts as
 * an empty mutable list.
 */
package app.deli.com.snapble.ui.main.frg_share.data.response

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentData(
    @SerializedName("rooms")
    @Expose
    var rooms: MutableList<Rooms> = mutableListOf(),

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null
)
