/*
 * Gson model holding an _id and a mutable list of ChildFavoriteLocationData entries; the list is
 * empty when the key is absent.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteLocationData(
    @field:Expose
    @field:SerializedName("_id")
    var _id: String? = null,

    @field:Expose
    @field:SerializedName("list")
    val list:MutableList<ChildFavoriteLocationData> = mutableListOf()
)
