/*
 * One golden ball candidate parsed by Gson; every field is nullable, so a missing JSON key leaves
 * it null.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.SerializedName

data class GoldenBall(
    @SerializedName("id")
    var id : String?,
    @SerializedName("name")
    var name : String?,
    @SerializedName("image")
    var image : ImageData?,
    @SerializedName("num_voted")
    var numVoted : Int?
)
