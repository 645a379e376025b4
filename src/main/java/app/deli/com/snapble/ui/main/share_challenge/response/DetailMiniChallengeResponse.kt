/*
 * Represents the whole mini challenge detail reply, adding a nullable data section to what
 * CoreResponse holds.
 */
package app.deli.com.snapble.ui.main.share_challenge.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 data class DetailMiniChallengeResponse
    (
    @field:Expose
    @field:SerializedName("data")
    val data: DetailMiniChallengeData? = null
) : CoreResponse()
