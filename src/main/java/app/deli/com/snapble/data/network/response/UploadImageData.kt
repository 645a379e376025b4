/*
 * Holds one URL string per key of the "images" object; each is nullable and stays null when its
 * key is missing.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadImageData(

    @Expose
    @SerializedName("1158")
    var url1158: String? = null,

    @Expose
    @SerializedName("594")
    val url594: String? = null,

    @Expose
    @SerializedName("1142")
    val url1142: String? = null,

    @Expose
    @SerializedName("405")
    val url405: String? = null,

    @Expose
    @SerializedName("96")
    val url96: String? = null,

    @Expose
    @SerializedName("144")
    val url144: String? = null,

    @Expose
    @SerializedName("174")
    val url174: String? = null,

    @Expose
    @SerializedName("216")
    val url216: String? = null,

    @Expose
    @SerializedName("240")
    var url240: String? = null,

    @Expose
    @SerializedName("original")
    var original: String? = null,

    @Expose
    @SerializedName("path")
    var path: String? = null,

    var local: String? = null
)
