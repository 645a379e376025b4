/*
 * One page of albums: items come from "list" and paging details from "pagination". When the list
 * key is absent, album falls back to an empty list instead of null.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.album.AlbumData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyProAlbumListResp(
        @Expose
        @SerializedName("list")
        var album: List<AlbumData> = arrayListOf(),
        @Expose
        @SerializedName("pagination")
        val pagination: Pagination? = null
)
