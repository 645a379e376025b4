/*
 * Holds a post's audio reference and duration for JSON serialisation.
 */
package app.deli.com.snapble.ui.main.fr_create_post.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * duration defaults to 0 when it is not given.
 */
data class PostAudio(@Expose @SerializedName("audio") var audio: String? = null, @Expose @SerializedName("duration") var duration: Long = 0)
