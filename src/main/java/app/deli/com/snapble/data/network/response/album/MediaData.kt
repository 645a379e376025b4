/*
 * Describes one entry of an album's "media_list", with its AlbumPath locations and the id of the
 * album it belongs to.
 */
package app.deli.com.snapble.data.network.response.album

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills uuid from either "uuid" or "_id"; if the JSON holds both, the one read last wins.
 */
data class MediaData(
    @Expose
    @SerializedName("type")
    var type: Int = 0,
    @Expose
    @SerializedName("path")
    var path: AlbumPath? = null,
    @Expose
    @SerializedName("date_created")
    var dateCreated: Long = 0,
    @Expose
    @SerializedName(value = "uuid", alternate = ["_id"])
    var uuid: String = "",
    @Expose
    @SerializedName("album_id")
    var album_id: String = "",
    @Expose
    @SerializedName("name")
    var name: String = "",
    @Expose
    @SerializedName("desc")
    var desc: String = ""
)
