/*
 * Suspending wrapper that returns VideoUtil's thumbnail for the given video URL unchanged.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view

import android.content.Context

import app.deli.com.snapble.util.VideoUtil

internal suspend fun loadVideoThumbnail(ctx: Context, url: String) =
                VideoUtil.getVideoThumbnail(ctx, url)
