/*
 * Holds one blog entry read from JSON by Gson, with each property bound to the snake_case key
 * named in its annotation.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves the strings null and the date and view
 * count at zero.
 */
data class BlogData(
        @SerializedName("uuid")
        @Expose
        val uuid: String? = null,

        @SerializedName("title")
        @Expose
        var title: String? = null,

        @SerializedName("description")
        @Expose
        var description: String? = null,

        @SerializedName("image")
        @Expose
        val image: String? = null,

        @SerializedName("publish_date")
        @Expose
        val publishDate: Long = 0,

        @SerializedName("num_viewed")
        @Expose
        var num_viewed: Int = 0
)
