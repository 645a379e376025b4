/*
 * Holds one post image for JSON, as an original reference plus a ratio.
 */
package app.deli.com.snapble.ui.main.fr_create_post.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ratio is kept as a String rather than a number.
 */
data class PostImage(@Expose @SerializedName("original") var original: String? = null, @Expose @SerializedName("ratio") var ratio: String? = null)
