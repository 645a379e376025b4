/*
 * Holds the request parameter objects for challenge calls as nested data classes that Gson turns
 * into JSON. Fields marked @Transient are left out of that JSON and stay only on the Kotlin
 * object.
 */
package app.deli.com.snapble.data.network.param.challenges

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChallengeRequest {
    data class GetOpeningChallenges(
            @Transient internal val page: Int,
            @Expose @SerializedName("search") val search: String? = null
    )

    data class ActionChallenges(
            @Expose @SerializedName("uuid") internal val uuid: String,
            @Transient val type: Int = 1
    )

    data class PassChallenges(
            @Transient internal val uuid: String,
            @Transient internal val step: String,
            @Transient internal val numb: String
    )
}
