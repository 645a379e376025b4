/*
 * Payload of an album-detail response, pairing the album header with one page of its media and
 * optional pagination.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.data

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.album.MediaData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When pagination is null, the presenter skips the pagination refresh and still sends the album
 * and media list.
 */
data class AlbumDetailData(
    @SerializedName("album")
    @Expose
    var album: Album,
    @SerializedName("media_list")
    @Expose
    var mediaData: MutableList<MediaData> = mutableListOf(),
    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null
)
