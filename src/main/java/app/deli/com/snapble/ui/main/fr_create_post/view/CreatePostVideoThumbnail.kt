/*
 * Holds a context and a video URL so that a suspend call returns that video's thumbnail from
 * VideoUtil, or null.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view

import android.content.Context

import app.deli.com.snapble.util.VideoUtil

internal class CreatePostVideoThumbnail(private val ctx: Context, private val url: String) {
    suspend operator fun invoke(): String? {
        return VideoUtil.getVideoThumbnail(ctx, url)
    }
}
