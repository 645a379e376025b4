/*
 * Top-level album-detail response; if data is null, the presenter drops the response without
 * updating the view.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseAlbumDetail(
    @SerializedName("data")
    @Expose
    val data: AlbumDetailData? = null
) : CoreResponse()
