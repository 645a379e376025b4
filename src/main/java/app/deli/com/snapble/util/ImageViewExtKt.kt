package app.deli.com.snapble.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads a url, a file path or a content uri with Glide, scaled down to at most size pixels a side.
 * callback gets true once the image is shown and false when the load fails.
 */
fun ImageView.loadImage(url: String?, size: Int = TypeImageSize.Original.size, callback: (Boolean) -> Unit = {}) =
    loadModel(url, size, callback)

fun ImageView.loadImage(resId: Int, callback: (Boolean) -> Unit = {}) =
    loadModel(resId, TypeImageSize.Original.size, callback)

fun ImageView.loadImageDrawable(resId: Int, size: Int = TypeImageSize.Original.size, callback: (Boolean) -> Unit = {}) =
    loadModel(resId, size, callback)

/**
 * A null or blank url shows the default avatar instead.
 */
fun ImageView.loadAvatarThumb(url: String?, size: Int = TypeImageSize.Value96.size) {
    if (url.isNullOrBlank()) {
        loadImageDrawable(R.drawable.img_default_avatar, size)
    } else {
        loadImage(url, size)
    }
}

fun ImageView.loadCircleAvatar(url: String?) {
    Glide.with(this)
        .load(if (url.isNullOrBlank()) R.drawable.img_default_avatar else url)
        .error(R.drawable.img_default_avatar)
        .circleCrop()
        .into(this)
}

private fun ImageView.loadModel(model: Any?, size: Int, callback: (Boolean) -> Unit) {
    Glide.with(this)
        .load(model)
        .override(size)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                callback(false)
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                callback(true)
                return false
            }
        })
        .into(this)
}
