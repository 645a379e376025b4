/*
 * Shows a crop frame for the user's cover image next to an album list and an album-detail grid,
 * and reports results to one callback supplied through refreshView. Clicks, crop outcomes and
 * album selections all leave through that callback as an ActionClick plus optional CallBackData.
 * cropPicture is the shared state: refreshLocalCover sets it and may point its path at a locally
 * stored copy, saveImage rewrites it after a crop, and clearAll empties it. refreshView should run
 * before refreshAlbumList or refreshAlbumDetailList, since those do nothing while no callback is
 * set.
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

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.services.crop_image.CropLayout
import app.deli.com.snapble.services.crop_image.OnCropListener
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.album.CustomAlbumImageSelect
import app.deli.com.snapble.ui.custom.album.CustomAlbumSelect
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.loadImageDrawable
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlinx.android.synthetic.main.view_crop_cover_with_album.view.*

class CoverCropViewWithAlbum(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    // Receives every event this view emits; it stays null until refreshView, so clicks before that
    // are dropped.
    private var outListener: (((View, CallBackData?, ActionClick) -> Unit))? = null
    // Stays null after the default cover is decoded at start or after clearAll, and then Done
    // shows a toast instead of reporting a result.
    private var cropPicture: LocalMediaData? = null

    init {
        // The layout must be inflated before initView, because initView reads the views it
        // contains.
        inflate(context, R.layout.view_crop_cover_with_album, this)
        initView()
    }

    private fun initView() {

        tvCropAlbumCoverBack?.setOnClickListener {
            outListener?.invoke(it, null, ActionClick.ON_CLICK_BACK)
        }
        tvCropAlbumCoverDone?.setOnClickListener {
            // crop() does not hand back the result here; success and failure arrive through the
            // OnCropListener added below.
            imgFrgCropAlbumImgCoverS?.crop()
        }
        // With no stored cover, the bundled default is decoded and cropPicture is left as it is;
        // otherwise refreshLocalCover loads the cover and sets cropPicture.
        if (AppConstants.currentUserCover.isEmpty()) {
            imgFrgCropAlbumImgCoverS?.setBitmap(
                BitmapFactory.decodeResource(
                    getContext().resources,
                    R.drawable.bg_img_default_cover
                )
            )
        } else {
            refreshLocalCover(AppConstants.currentUserCover)
        }
        imgFrgCropAlbumImgCoverS?.addOnCropListener(object : OnCropListener {
            override fun onSuccess(bitmap: Bitmap) {
                saveImage(bitmap)
            }

            override fun onFailure(e: Exception?, msg: String?) {
                onCropError(msg)
            }
        })
        btnCoverAlbumCropEdit?.setOnClickListener {
            // Edit reaches the callback only once a picture exists, so with the default cover the
            // click does nothing.
            if (cropPicture != null)
                outListener?.invoke(
                    it,
                    CallBackData(data = cropPicture),
                    ActionClick.REQUEST_OPEN_EDIT_PHOTO
                )
        }
    }


    // Stores the callback, then reloads the cover by the same rule as initView and the avatar,
    // which falls back to a bundled drawable when currentUserAvatar is empty.
    fun refreshView(listener: (((View, CallBackData?, ActionClick) -> Unit))) {
        outListener = listener
        if (AppConstants.currentUserCover.isEmpty()) {
            imgFrgCropAlbumImgCoverS?.setBitmap(
                BitmapFactory.decodeResource(
                    getContext().resources,
                    R.drawable.bg_img_default_cover
                )
            )
        } else {
            refreshLocalCover(AppConstants.currentUserCover)
        }
        if (AppConstants.currentUserAvatar.isEmpty()) {
            imgCropAlbumImgS?.loadImageDrawable(R.drawable.img_default_avatar) {}
        } else {
            imgCropAlbumImgS?.loadImage(AppConstants.currentUserAvatar) {}
        }
    }

    // Skipped entirely while refreshView has not set the callback, because the album view is
    // handed that callback here.
    fun refreshAlbumList(albumList: MutableList<AlbumData>) {
        outListener?.let {
            vCropAlbumAlbum?.refreshView(albumList, it)
        }
    }

    // Unlike refreshAlbumList, this appends even when no callback is set.
    fun loadMoreAlbumList(albumList: List<AlbumData>) {
        vCropAlbumAlbum?.loadMoreAlbum(albumList)
    }

    fun refreshAlbumDetailList(title: String, images: MutableList<MediaData>) {
        outListener?.let {
            vCropAlbumAlbumDetail?.refreshView(title, images, it)
        }
    }

    fun loadMoreAlbumDetailList(images: List<MediaData>) {
        vCropAlbumAlbumDetail?.loadMoreAlbumDetail(images)
    }

    fun getAlbumListView(): CustomAlbumSelect {
        return vCropAlbumAlbum
    }

    val alBumDetailLisView: CustomAlbumImageSelect get() {
        return vCropAlbumAlbumDetail
    }

    // A failed crop surfaces as REQUEST_CROP_FAILED only when there is no picture; with a picture,
    // the unchanged cropPicture is reported as a finished crop, so the caller gets the last loaded
    // or stored path.
    private fun onCropError(msg: String?) {
        if (cropPicture == null)
            outListener?.invoke(
                this@CoverCropViewWithAlbum,
                CallBackData(value1 = msg),
                ActionClick.REQUEST_CROP_FAILED
            )
        else
            outListener?.invoke(
                this@CoverCropViewWithAlbum, CallBackData(
                    data = cropPicture
                ), ActionClick.REQUEST_DONE_CROP_COVER
            )
    }

    // The path from storeImage replaces cropPicture.path only when it is non-empty; on a null or
    // empty path the previous path is kept and REQUEST_DONE_CROP_COVER is still sent.
    private fun saveImage(bitmap: Bitmap) {
        if (cropPicture == null) {
            Toast.makeText(
                getContext(),
                getContext().getString(R.string.lb_select_cover_empty),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val path = FileKUtils.storeImage(getContext(), bitmap)
            Log.d("CoverCropView", "PATH :: $path")
            if (!path.isNullOrEmpty()) {
                cropPicture?.path = path
            }
            outListener?.invoke(
                this,
                CallBackData(data = cropPicture),
                ActionClick.REQUEST_DONE_CROP_COVER
            )
        }
    }


    // cropPicture is set before Glide answers, so it is non-null while loading; on success the
    // bitmap fills the crop view and the path moves to the copy returned by storeImage.
    fun refreshLocalCover(picture: String) {
        cropLoading.toVisible()
        cropPicture = LocalMediaData(path = picture)

        getContext().let { it1 ->
            Glide.with(it1)
                .asBitmap()
                .load(picture)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        Log.d(
                            "AvatarCropView",
                            "onResourceReady  ${resource.width}:: ${resource.height}"
                        )
                        imgFrgCropAlbumImgCoverS?.setBitmap(resource)
                        // The loading indicator is hidden here, when the bitmap arrives, or when the load fails.
                        cropLoading.toGone()
                        // A null result keeps the original path given to this method.
                        val saveLocal = FileKUtils.storeImage(getContext(), resource)
                        if (saveLocal != null)
                            cropPicture?.path = saveLocal
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        Log.d("AvatarCropView", "onLoadCleared")
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("AvatarCropView", "onLoadFailed")
                        // cropPicture keeps the requested path here, so Edit and Done still act on
                        // it.
                        cropLoading.toGone()
                    }
                })
        }
    }

    // Each time this view becomes visible, the crop view is reset with intView and the picture is
    // reloaded from its latest path, which after a successful load is the stored copy;
    // refreshLocalCover then calls storeImage again.
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        Log.d("AvatarCropView", "onVisibilityChanged :: $visibility")
        if (visibility == VISIBLE) {
            imgFrgCropAlbumImgCoverS?.intView()
            cropPicture?.let { refreshLocalCover(it.path) }
        }
    }


    // Returns to the starting state: no picture, album list shown instead of the detail grid, crop
    // reset, then the cover reloaded by the same rule as initView, which sets cropPicture again
    // when a user cover exists.
    fun clearAll() {
        cropPicture = null
        cropLoading.toGone()
        vCropAlbumAlbum?.toVisible()
        vCropAlbumAlbumDetail?.toGone()
        // The CropLayout is looked up by id at call time, and the ?. skips the reset when none
        // with that id is found.
        findViewById<CropLayout>(R.id.imgFrgResSelImgCoverS)?.resetCropImageView()
        if (AppConstants.currentUserCover.isEmpty()) {
            imgFrgCropAlbumImgCoverS?.setBitmap(
                BitmapFactory.decodeResource(
                    getContext().resources,
                    R.drawable.bg_img_default_cover
                )
            )
        } else {
            refreshLocalCover(AppConstants.currentUserCover)
        }
    }
}
