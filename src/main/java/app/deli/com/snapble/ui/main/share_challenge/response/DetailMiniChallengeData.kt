/*
 * Models the data section of a mini challenge detail reply, with the object under key obj.
 */
package app.deli.com.snapble.ui.main.share_challenge.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 data class DetailMiniChallengeData
    (
    @field:Expose
    @field:SerializedName("obj")
    val obj: DetailMiniChallengeObj? = null
)
