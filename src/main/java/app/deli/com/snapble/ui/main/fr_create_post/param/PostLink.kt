/*
 * Holds a link preview's image, description, url and title as nullable Gson-mapped fields, each
 * defaulting to null so an empty instance can be built.
 */
package app.deli.com.snapble.ui.main.fr_create_post.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostLink( @Expose @SerializedName("image") var image: String? = null,
                     @Expose @SerializedName("description") var description: String? = null,
                     @Expose @SerializedName("url") var url: String? = null,
                     @Expose @SerializedName("title") var title: String? = null)
