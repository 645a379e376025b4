/*
 * Hosts a CropLayout for choosing an avatar and remembers the shown image in inputImage. Images
 * are loaded with Glide, either from a local file or from a URL, with a loading indicator and a
 * default-avatar fallback for URLs. On construction it shows the current user's avatar, or the
 * default drawable when there is none. "Done" asks the crop layout to crop, and the result flows
 * back through OnCropListener. From there it goes to saveImage, which stores the bitmap, or
 * onCropError, which falls back to the uncropped input. Either way the outcome reaches the
 * listener set by setListener.
 */
package app.deli.com.snapble.ui.custom.avatar_crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.services.crop_image.CropLayout
import app.deli.com.snapble.services.crop_image.OnCropListener
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.dhl.linkablelog.Log
import java.io.File

class AvatarCropView : FrameLayout {

    /**
     * Holds the image being cropped. Its path is rewritten to a stored local file after a web
     * image is saved or a crop is stored, so later reloads, edits and results use that file.
     */
    private var inputImage: LocalMediaData? = null

    /**
     * Inflation must come before initView, because initView looks up every child by id.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_crop_avatar, this)
        initView()
    }

    /**
     * Stays null until setListener is called. Every invocation is null-safe, so events raised
     * earlier, such as during construction, are dropped.
     */
    private var outListener: ((View, CallBackData?, ActionClick) -> Unit)? = null

    fun setListener(listener: (View, CallBackData?, ActionClick) -> Unit) {
        this.outListener = listener
    }

    /**
     * A local-file load shows no loading indicator and has no failure fallback. A failed decode
     * leaves the crop layout showing whatever it had.
     */
    fun setInputImage(data: LocalMediaData) {
        inputImage = data
        Glide.with(this@AvatarCropView.context).asBitmap()
            .load(Uri.fromFile(File(data.path)))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Log.d("AvatarCropView", "onResourceReady  ${resource.width}:: ${resource.height}")
                    findViewById<CropLayout>(R.id.ivPhotoView)?.setBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    Log.d("AvatarCropView", "onLoadCleared")
                }
            })
    }

    /**
     * Shows the loading indicator, which both the success and failure callbacks hide again.
     */
    fun setInputImage(url: String) {
        findViewById<LinearLayoutCompat>(R.id.cropLoadingAv).toVisible()
        // Replaces any previous input with a fresh entry that carries only the URL as its path.
        inputImage = LocalMediaData(path = url)
        Glide.with(this@AvatarCropView.context).asBitmap()
            .error(R.drawable.img_default_avatar)
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Log.d("AvatarCropView", "onResourceReady  ${resource.width}:: ${resource.height}")
                    findViewById<CropLayout>(R.id.ivPhotoView)?.setBitmap(resource)
                    // A web image is written to local storage and the input path is pointed at
                    // that copy. The next time the view becomes visible, it reloads from the file
                    // instead of downloading again.
                    if (AppConstants.isWebUrlLink(url)) {
                        val path = FileKUtils.storeImage(context, resource)
                        if (path != null) {
                            inputImage?.path = path
                        }
                    }
                    findViewById<LinearLayoutCompat>(R.id.cropLoadingAv).toGone()
                }

                // The default avatar is shown, but inputImage keeps the URL, so edit and done
                // still report that URL.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    findViewById<CropLayout>(R.id.ivPhotoView)?.setBitmap(
                        BitmapFactory.decodeResource(
                            this@AvatarCropView.context.resources,
                            R.drawable.img_default_avatar
                        )
                    )
                    findViewById<LinearLayoutCompat>(R.id.cropLoadingAv).toGone()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    Log.d("AvatarCropView", "onLoadCleared")
                }

            })
    }

    /**
     * Each time the view becomes visible, the crop layout is reset and the kept input is reloaded,
     * as a web URL while its path is still one, otherwise as a local file.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        Log.d("AvatarCropView", "onVisibilityChanged :: $visibility")
        if (visibility == VISIBLE) {
            findViewById<CropLayout>(R.id.ivPhotoView)?.intView()
            inputImage?.let {
                val url = it.path
                if (url != null && AppConstants.isWebUrlLink(url)) {
                    setInputImage(url)
                } else {
                    setInputImage(it)
                }
            }
        }
    }

    /**
     * Runs once from the constructor. An avatar load started here completes before any listener
     * can be attached.
     */
    private fun initView() {
        // With no avatar, inputImage stays null. "Edit" then does nothing, and a failed crop
        // reports REQUEST_CROP_FAILED instead of done.
        if (AppConstants.currentUserAvatar.isEmpty()) {
            findViewById<CropLayout>(R.id.ivPhotoView)?.setBitmap(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.img_default_avatar
                )
            )
        } else {
            this.setInputImage(AppConstants.currentUserAvatar)
        }
        findViewById<AppCompatTextView>(R.id.tvMediaLocalBack)?.setOnClickListener { v ->
            outListener?.invoke(v, null, ActionClick.ON_CLICK_BACK)
        }

        // Only starts the crop; its outcome arrives through the OnCropListener registered below.
        findViewById<AppCompatTextView>(R.id.tvMediaLocalDone)?.setOnClickListener {
            findViewById<CropLayout>(R.id.ivPhotoView)?.crop()
        }

        findViewById<CropLayout>(R.id.ivPhotoView)?.addOnCropListener(object : OnCropListener {
            override fun onSuccess(bitmap: Bitmap) {
                this@AvatarCropView.saveImage(bitmap)
            }

            override fun onFailure(e: Exception?, msg: String?) {
                onCropError(msg)
            }

        })
        // Nothing is reported while no image has been loaded.
        findViewById<AppCompatTextView>(R.id.tvAvatarCropEdit)?.setOnClickListener { view ->
            inputImage?.let {
                outListener?.invoke(
                    view,
                    CallBackData(
                        data = inputImage
                    ),
                    ActionClick.REQUEST_OPEN_EDIT_PHOTO
                )
            }
        }
    }

    // When an input image exists it is passed on uncropped; otherwise the error is reported.
    private fun onCropError(msg: String?) {
        // The run branch executes only when inputImage is null, since a non-null inputImage makes
        // the also expression non-null.
        inputImage?.also {
            outListener?.invoke(
                this, CallBackData(
                    data = inputImage
                ), ActionClick.REQUEST_DONE_CROP_AVATAR
            )
        } ?: run {
            outListener?.invoke(
                this, CallBackData(
                    value1 = msg
                ), ActionClick.REQUEST_CROP_FAILED
            )
        }

    }

    /**
     * If storing the crop fails, the input path is left as it was, so "done" is still reported
     * with the uncropped image. Without an input, data is null.
     */
    private fun saveImage(bitmap: Bitmap) {
        val path = FileKUtils.storeImage(context, bitmap)
        Log.d("CoverCropView", "PATH :: $path")
        // A null or empty stored path keeps the previous path, such as the original file or URL.
        if (!path.isNullOrEmpty()) {
            inputImage?.path = path
        }
        outListener?.invoke(
            this, CallBackData(
                data = inputImage
            ), ActionClick.REQUEST_DONE_CROP_AVATAR
        )
    }

    /**
     * Drops the input and resets the crop layout, then reloads as initView does. With a non-empty
     * current avatar, inputImage is set again to that avatar's URL.
     */
    fun clearAll() {
        inputImage = null
        findViewById<CropLayout>(R.id.ivPhotoView)?.resetCropImageView()
        if (AppConstants.currentUserAvatar.isEmpty()) {
            findViewById<CropLayout>(R.id.ivPhotoView)?.setBitmap(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.img_default_avatar
                )
            )
        } else {
            this.setInputImage(AppConstants.currentUserAvatar)
        }
    }

}
