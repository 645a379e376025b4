/*
 * Describes a post as Gson maps it to JSON: content, modes and optional image, video, audio, album
 * and link parts.
 */
package app.deli.com.snapble.ui.main.fr_create_post.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewCreatePostParam(@Transient var eventId: String? = "", @Transient var postId: String? = "", @Expose @SerializedName("view_mode") var view_mode: String? = null, @Expose @SerializedName("comment_mode") var comment_mode: String? = null, @Expose @SerializedName("content") var content: String? = null, @Expose @SerializedName("image") var image: PostImage? = null, @Expose @SerializedName("video") var video: PostVideo? = null, @Expose @SerializedName("audio") var audio: PostAudio? = null, @Expose @SerializedName("album") var album: List<PostImage>? = null, @Transient var albumSize: Int = -1, @Transient var isDelete: Boolean = false, @Expose @SerializedName("link") var link: PostLink? = null)
