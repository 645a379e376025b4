/*
 * Gson maps one entry of an explore listing from JSON into this model, and each property is bound
 * to the snake_case key named in its SerializedName.
 */
package app.deli.com.snapble.data.network.response.challenges

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves 0 or null
 * for absent keys. An explicit JSON null still replaces the 0, so validFrom, validTo, isJoined and
 * complete must be null-checked.
 */
data class ExploreChallenge(
        @field:SerializedName("uuid")
        @field:Expose
        var uuid: String? = null,
        @field:SerializedName("name")
        @field:Expose
        var name: String? = null,
        @field:SerializedName("owner")
        @field:Expose
        var owner: Owner? = null,
        @field:SerializedName("valid_from")
        @field:Expose
        var validFrom: Int? = 0,
        @field:SerializedName("valid_to")
        @field:Expose
        var validTo: Int? = 0,
        @field:SerializedName("address")
        @field:Expose
        var address: String? = null,
        @field:SerializedName("image")
        @field:Expose
        var image: String? = null,
        @field:SerializedName("video")
        @field:Expose
        var video: String? = null,
        @field:SerializedName("is_joined")
        @field:Expose
        var isJoined: Int? = 0,
        @field:SerializedName("complete")
        @field:Expose
        var complete: Int? = 0
)
