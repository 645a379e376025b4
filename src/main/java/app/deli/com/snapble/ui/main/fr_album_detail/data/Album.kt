/*
 * Gson-mapped album header with name, description, creation time and image and video counts, each
 * defaulting to empty or zero.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.data

import app.deli.com.snapble.data.network.response.album.MediaData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * topImage has no serialized name, unlike the other fields, and starts as an empty MediaData.
 */
data class Album(
    @SerializedName("name")
    @Expose
    var name: String = "",
    @SerializedName("desc")
    @Expose
    var desc: String = "",
    @SerializedName("date_created")
    @Expose
    var dateCreated: Long = 0,
    @SerializedName("num_image")
    @Expose
    var numImage: Int = 0,
    @SerializedName("num_video")
    @Expose
    var numVideo: Int = 0,
    var topImage: MediaData = MediaData()
)
