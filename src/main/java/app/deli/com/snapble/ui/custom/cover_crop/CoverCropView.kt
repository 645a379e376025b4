/*
 * A FrameLayout that lets the user pick an image, crop it as a cover and hand the result back
 * through a callback. The crop view shows one of three things: the default cover drawable, the
 * stored user cover, or a picture loaded through Glide by refreshLocalCover, which also records
 * that picture in cropPicture. Tapping done asks the crop view to crop. Its listener then either
 * stores the bitmap as a file and reports REQUEST_DONE_CROP_COVER, or reports the failure.
 * refreshView must run before any event reaches the host, and clearAll resets the selection and
 * crop state.
 */
package app.deli.com.snapble.ui.custom.cover_crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.lifecycle.LifecycleCoroutineScope

import app.deli.com.snapble.R
import app.deli.com.snapble.services.crop_image.OnCropListener
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.new_local_media.NewCustomViewSelectLocalMedia
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.loadImageDrawable
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlinx.android.synthetic.main.view_crop_cover.view.*

class CoverCropView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {


    // Set only by refreshView. Every call goes through ?., so clicks and crop results before that
    // are silently dropped.
    private var outListener: ((view: View, data: CallBackData?, action: ActionClick) -> Unit)? = null

    // The picture currently in the crop view. refreshLocalCover sets it, clearAll nulls it, and
    // saveImage overwrites its path with the stored cropped file.
    private var cropPicture: LocalMediaData? = null


    init {
        inflate(context, R.layout.view_crop_cover, this)
        initView()
    }

    private fun initView() {
        vFrgResSelectLocalImageS?.let {
            it.setSingle(true)
        }
        vFrgResSelectLocalImageS?.setSelectType(ConstantsValue.MediaSelectType.IMAGE)
        tvResSelCoverBack?.setOnClickListener {
            outListener?.invoke(it, null, ActionClick.ON_CLICK_BACK)
        }
        tvResSelCoverDone?.setOnClickListener {
            imgFrgResSelImgCoverS?.crop()
        }
        // When no user cover is stored, only the default drawable is shown and cropPicture stays
        // null. Pressing done then only shows the empty-cover toast.
        if (AppConstants.currentUserCover.isEmpty()) {
            imgFrgResSelImgCoverS?.setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.bg_img_default_cover))
        } else {
            refreshLocalCover(AppConstants.currentUserCover)
        }
        imgFrgResSelImgCoverS?.addOnCropListener(object : OnCropListener {
            override fun onSuccess(bitmap: Bitmap) {
                saveImage(bitmap)
            }

            override fun onFailure(e: Exception?, msg: String?) {
                onCropError(msg)
            }
        })
        // Does nothing while cropPicture is null, so the edit request always carries a picture.
        btnCoverCropEdit?.setOnClickListener {
            cropPicture?.let { item ->
                outListener?.invoke(it, CallBackData(data = item), ActionClick.REQUEST_OPEN_EDIT_PHOTO)
            }
        }
    }

    // Repeats the single-image setup from initView. It also passes the same listener to the local
    // media picker, so the picker's events reach the host through the same callback. The cover and
    // the avatar are then reloaded from AppConstants.
    fun refreshView(
        scope: LifecycleCoroutineScope, listener: (view: View, data: CallBackData?, action: ActionClick) -> Unit
    ) {
        outListener = listener
        vFrgResSelectLocalImageS?.let {
            it.setSingle(true)
        }
        vFrgResSelectLocalImageS?.setSelectType(ConstantsValue.MediaSelectType.IMAGE)
        vFrgResSelectLocalImageS?.initMediaLocalView(scope, listener)
        if (AppConstants.currentUserCover.isEmpty()) {
            imgFrgResSelImgCoverS?.setBitmap(
                BitmapFactory.decodeResource(context.resources, R.drawable.bg_img_default_cover)
            )
        } else {
            refreshLocalCover(AppConstants.currentUserCover)
        }
        if (AppConstants.currentUserAvatar.isEmpty()) {
            imgFrgResSelImgS?.loadImageDrawable(R.drawable.img_default_avatar) {}
        } else {
            imgFrgResSelImgS?.loadImage(AppConstants.currentUserAvatar) {}
        }
    }

    val localMediaView: NewCustomViewSelectLocalMedia
        get() = vFrgResSelectLocalImageS

    // With no picture chosen, the message goes out in value1 as REQUEST_CROP_FAILED. Otherwise the
    // host still gets REQUEST_DONE_CROP_COVER, carrying the uncropped picture and its current
    // path.
    private fun onCropError(msg: String?) {
        if (cropPicture == null) {
            outListener?.invoke(this, CallBackData(value1 = msg), ActionClick.REQUEST_CROP_FAILED)
        } else {
            outListener?.invoke(
                this,
                CallBackData(data = cropPicture),
                ActionClick.REQUEST_DONE_CROP_COVER
            )
        }
    }

    private fun saveImage(bitmap: Bitmap) {
        if (cropPicture == null) {
            Toast.makeText(context, context.getString(R.string.lb_select_cover_empty), Toast.LENGTH_SHORT).show()
            return
        }
        // If storeImage returns null or empty, cropPicture keeps its previous path and done is
        // still reported.
        val path = FileKUtils.storeImage(context, bitmap)
        Log.d("CoverCropView", "PATH :: $path")
        if (!path.isNullOrEmpty()) {
            cropPicture?.path = path
        }
        outListener?.invoke(this, CallBackData(data = cropPicture), ActionClick.REQUEST_DONE_CROP_COVER)
    }

    // After a successful crop, cropPicture.path points at the stored file, so the cropped image is
    // what reloads here.
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        Log.d("AvatarCropView", "onVisibilityChanged :: $visibility")
        // Each time the view is shown again, the crop view is re-initialised
        // and the current picture is reloaded, so the last chosen or saved cover reappears.
        if (visibility == View.VISIBLE) {
            imgFrgResSelImgCoverS?.intView()
            cropPicture?.let {
                refreshLocalCover(it.path)
            }
        }
    }

    fun clearAll() {
        cropPicture = null
        // After this, cropPicture is null only when no user cover is stored. Otherwise
        // refreshLocalCover sets it again to the stored cover.
        imgFrgResSelImgCoverS?.resetCropImageView()
        if (AppConstants.currentUserCover.isEmpty()) {
            imgFrgResSelImgCoverS?.setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.bg_img_default_cover))
        } else {
            refreshLocalCover(AppConstants.currentUserCover)
        }
        vFrgResSelectLocalImageS?.resetAll()
    }

    // cropPicture is replaced at once, but the bitmap arrives asynchronously. Until Glide calls
    // onResourceReady, the crop view keeps showing its previous bitmap.
    fun refreshLocalCover(picture: String) {
        cropPicture = LocalMediaData(path = picture)
        Glide.with(context)
            .asBitmap()
            .load(picture)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    // resource is the loaded Bitmap
                    Log.d("AvatarCropView", "onResourceReady  " + resource.width + ":: " + resource.height)
                    imgFrgResSelImgCoverS?.setBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // this is called when the bitmap can be unloaded from the target
                    Log.d("AvatarCropView", "onLoadCleared")
                }
            })
    }
}
