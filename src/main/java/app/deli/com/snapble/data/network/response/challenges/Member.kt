/*
 * Describes one challenge participant, with the avatar parsed as a nested UploadImageData object.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.data.network.response.UploadImageData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so no no-arg constructor exists; Gson then allocates the object without
 * running it, and an absent key leaves null in these non-null properties.
 */
data class Member(
        @field:SerializedName("uuid")
        @field:Expose
        val uuid: String,
        @field:SerializedName("name")
        @field:Expose
        val name: String,
        @field:SerializedName("avatar")
        @field:Expose
        val avatar: UploadImageData
)
