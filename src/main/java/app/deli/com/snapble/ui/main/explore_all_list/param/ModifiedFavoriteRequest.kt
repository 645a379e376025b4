/*
 * Nested parameter holders for paging favorites, picking one favorite by uuid, and adding a new
 * location.
 */
package app.deli.com.snapble.ui.main.explore_all_list.param

import app.deli.com.snapble.ui.main.explore_all_list.data.ChildFavoriteLocationData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModifiedFavoriteRequest {

    data class GetListFavoriteParam(
        internal val page: Int,
    )

    /**
     * The id property is written to JSON under the key "uuid", not "id".
     */
    data class ModifiedFavoriteParam(
        @Expose
        @SerializedName("uuid")
        internal val id: String,
    )

    data class AddNewFavoriteParam(
        @Expose
        @SerializedName("name")
        internal val name: String,

        @Expose
        @SerializedName("lat")
        internal val lat: Double,

        @Expose
        @SerializedName("lon")
        internal val lon: Double,

        @Transient
        internal val data: ChildFavoriteLocationData? = null,
    )
}
