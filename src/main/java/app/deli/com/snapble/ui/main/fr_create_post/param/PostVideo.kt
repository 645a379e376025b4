/*
 * Carries a post's video, preview, thumbnail and ratio as nullable Gson-mapped strings under their
 * JSON keys.
 */
package app.deli.com.snapble.ui.main.fr_create_post.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostVideo (@Expose @SerializedName("video") var video :String? = null,
                      @Expose @SerializedName("preview") var preview :String? = null,
                      @Expose @SerializedName("video_thumbnail") var video_thumbnail :String? = null,
                      @Expose @SerializedName("ratio") var ratio :String? = null,
                      @Expose @SerializedName("duration") var duration :Long? = 0)
