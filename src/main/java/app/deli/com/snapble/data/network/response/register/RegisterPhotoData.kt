/*
 * Describes one photo offered during registration by path, uuid, tag, name and desc, all held as
 * strings.
 */
package app.deli.com.snapble.data.network.response.register

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a key missing from the JSON leaves only that field null.
 */
data class RegisterPhotoData(
        @Expose
        @SerializedName("path")
        val path: String? = null,
        @Expose
        @SerializedName("uuid")
        val uuid: String? = null,
        @Expose
        @SerializedName("tag")
        val tag: String? = null,
        @Expose
        @SerializedName("name")
        val name: String? = null,
        @Expose
        @SerializedName("desc")
        val desc: String? = null
)
