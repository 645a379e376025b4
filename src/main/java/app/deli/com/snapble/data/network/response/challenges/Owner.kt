/*
 * Maps the owner object nested in ExploreChallenge.owner.
 */
package app.deli.com.snapble.data.network.response.challenges

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * avatar is typed Any?, so Gson yields a Map, List, String, Double or Boolean depending on the
 * JSON shape, and callers must check the type.
 */
data class Owner(
        @field:SerializedName("uuid")
        @field:Expose
        var uuid: String? = null,
        @field:SerializedName("name")
        @field:Expose
        var name: String? = null,
        @field:SerializedName("avatar")
        @field:Expose
        var avatar: Any? = null
)
