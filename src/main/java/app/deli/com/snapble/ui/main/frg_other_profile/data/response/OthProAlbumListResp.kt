/*
 * Gson model of one page of albums: the JSON "list" array fills album with AlbumData items, and
 * the JSON "pagination" object fills pagination.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.album.AlbumData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a body without "list" yields an empty album list and a body
 * without "pagination" leaves pagination null.
 */
data class OthProAlbumListResp(@Expose
                               @SerializedName("list")
                               var album : List<AlbumData> = ArrayList(),
                               @Expose
                               @SerializedName("pagination")
                               val pagination: Pagination? = null)
