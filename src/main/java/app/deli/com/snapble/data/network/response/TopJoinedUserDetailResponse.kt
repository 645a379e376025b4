/*
 * Maps one JSON object with content, an id, gift, vote and share counts, video fields, images and
 * an optional user.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopJoinedUserDetailResponse(
        @SerializedName("content")
        @Expose
        val content: String,
        @SerializedName("uuid")
        @Expose
        val uuid: String,
        @SerializedName("gift")
        @Expose
        val gift: String,
        @SerializedName("voted")
        @Expose
        val vote: Int,
        @SerializedName("share")
        @Expose
        val share: Int,
        @SerializedName("video")
        @Expose
        val video: String,
        @SerializedName("video_thumbnail")
        @Expose
        val _video: String,
        @SerializedName("video_duration")
        @Expose
        val video_duration : Number? = null,
        @SerializedName("images")
        @Expose
        val icon: ServerImages?,
        @SerializedName("user")
        @Expose
        val joinedUser: JoinedUserDetail?)
