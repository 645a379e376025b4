/*
 * Tracks one media item of a new post, keeping each local path next to its uploaded counterpart.
 */
package app.deli.com.snapble.ui.main.fr_create_post.data

data class CreatePostData(
    var id: Int? = 0,
    var localUrl: String? = "",
    var localThumbImage: String? = "",
    var localPreviewVideo: String? = "",
    var uploadThumbImage: String? = "",
    var uploadPreviewVideo: String? = "",
    var uploadUrl: String? = "",
    var isUploadDone: Boolean = false,
    var duration: Long = 0L,
    var ratido:String = ""
)
