/*
 * Holds one album as Gson parses it from a network response: its name, creation time, item counts
 * and the nested MediaData list read from "media_list".
 */
package app.deli.com.snapble.data.network.response.album

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor, and keys missing from the
 * JSON keep these defaults.
 */
data class AlbumData(
    @Expose
    @SerializedName("uuid")
    var uuid: String = "",
    @Expose
    @SerializedName("name")
    var name: String = "",
    @Expose
    @SerializedName("date_created")
    var dateCreated: Long = 0,
    @Expose
    @SerializedName("num_image")
    var numImage: Int = 0,
    @Expose
    @SerializedName("num_video")
    var numVideo: Int = 0,
    @Expose
    @SerializedName("media_list")
    var mediaData: List<MediaData> = arrayListOf(),
    @Expose
    @SerializedName("desc")
    var desc: String = "",
    @Expose
    @SerializedName("num_item")
    var num_item: Int = 0
)
