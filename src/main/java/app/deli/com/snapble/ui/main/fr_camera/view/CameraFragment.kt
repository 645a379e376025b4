/*
 * The fragment shows a photo whose URI arrives in the arguments, lets the user pick a filter from
 * a strip of thumbnails or set a brightness level, and saves the displayed bitmap to a file before
 * moving to the next screen. getPassData stores the URI and a library flag in the base class's
 * local-data map under the companion keys. refreshLayout then loads the image, either straight
 * into the ImageView or through getBitmap and loadBitmap, which rotate it by its EXIF orientation
 * and fit it to the screen. loadListFilter then caches the shown bitmap as the base image and
 * builds the thumbnails. Filter taps and brightness changes each work on a fresh copy of that base
 * bitmap, so effects replace one another rather than stacking.
 */
package app.deli.com.snapble.ui.main.fr_camera.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UploadImageChild
import app.deli.com.snapble.data.network.response.UploadImageData
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.core.view.fragment.HideBottomFragment
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.fr_camera.adapter.ItemFilterSliding
import app.deli.com.snapble.ui.main.fr_camera.interactor.ICameraInteractor
import app.deli.com.snapble.ui.main.fr_camera.presenter.CameraPresenter
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.RegularTextView
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.hardik.clickshrinkeffect.applyClickShrink
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.utils.ThumbnailItem
import java.util.Objects
import javax.inject.Inject

/**
 * Screen for applying filters and brightness to a captured or picked photo.
 */
class CameraFragment : HideBottomFragment(),
    ICameraView, ItemFilterSliding.IItemFilterSliding {
    /**
     * Attached in initPresenter and detached in removePresenter.
     */
    @Inject
    lateinit var presenter: CameraPresenter<ICameraView, ICameraInteractor>

    override fun getTagFragment(): String = TAG

    /**
     * The safe cast makes this a no-op until the create button has stored a save task, after which
     * a still-running save is cancelled.
     */
    override fun removeAllHandlers() {
        (getCurrentLocalData(KEY_SAVE_BITMAP_MEDIA_TASK) as? CoreFragment.SaveBitmapTask)?.cancel(true)
    }

    override fun getPassData() {
        // With no arguments nothing is stored, so refreshLayout finds no URI and loads no image.
        arguments?.let {
            updateCurrentData(
                KEY_URI_MEDIA,
                Uri.parse(it.getString(AppConstants.KeyPassData.KEY_URI_IMAGE.name, ""))
            )
            // A missing flag defaults to false, which sends the image through the EXIF-rotation
            // path in refreshLayout.
            updateCurrentData(KEY_IS_FROM_LIBRARY, it.getBoolean(AppConstants.KeyPassData.KEY_IS_FROM_LIBRARY.name, false))
            Log.d("TEST", "CameraFragment KEY_URI_MEDIA= ${getCurrentLocalData(KEY_URI_MEDIA)}")
        }
    }

    /**
     * The chosen filter runs on a mutable ARGB_8888 copy of the cached base bitmap, so the cached
     * original is never altered and each selection starts from the unfiltered photo, not from the
     * previous result.
     */
    override fun onClickFitler(data: ThumbnailItem, item: ItemFilterSliding) {
        item.showLoadingFilter()
        val bitmap =
            (getCurrentLocalData(KEY_BITMAP_MEDIA) as? Bitmap)?.copy(Bitmap.Config.ARGB_8888, true)
        requireView().findViewById<ImageView>(R.id.im_cropped_photo)?.setImageBitmap(null)
        requireView().findViewById<ImageView>(R.id.im_cropped_photo)?.setImageBitmap(data.filter.processFilter(bitmap))
        item.hideLoadingFilter()
        // checkStatusFilterTag compares each thumbnail's tag with this name to move the selection
        // highlight.
        checkStatusFilterTag(data.filterName)
    }

    override fun hideProgress() {
        hideLoadingCreatePost()
    }

    /**
     * Only the URI's path is used, as a file path for ExifInterface and BitmapFactory; when
     * decoding yields null the ImageView is left as is and no filter list is built.
     */
    private fun rotateImageFromUri(uriMedia: Uri) {
        uriMedia.path?.also { path ->
            getBitmap(path)?.let { rotateBitmap ->
                requireView().findViewById<ImageView>(R.id.im_cropped_photo)
                    .setImageBitmap(null)
                requireView().findViewById<ImageView>(R.id.im_cropped_photo)
                    .setImageBitmap(rotateBitmap)
                loadListFilter()
            }
        }
    }

    /**
     * The screen size is the target box. EXIF orientation maps to 90, 180 or 270 degrees, and
     * every other value, including the -1 default for a missing tag, maps to 0. An
     * OutOfMemoryError while decoding leaves bm null, and any other exception, such as an
     * unreadable file, returns null.
     */
    private fun getBitmap(path: String): Bitmap? {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val destinationWidth = displayMetrics.widthPixels
        val destinationHeight = displayMetrics.heightPixels
        try {
            val bmOptions = BitmapFactory.Options()
            bmOptions.inJustDecodeBounds = true
            var bm: Bitmap? = null
            val matrix = Matrix()
            val exif = ExifInterface(path)

            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, -1
            )
            var rotationAngle = 0f
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270f
            }
            matrix.postRotate(rotationAngle)
            try {
                bm = loadBitmap(
                    path,
                    rotationAngle,
                    destinationWidth,
                    destinationHeight
                )
            } catch (ignored: OutOfMemoryError) {
            }
            System.gc()
            return bm
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Decoding runs in stages: down-sample, rotate, fit to the box, halve. Example: a 4000x3000
     * photo with a 90 degree tag on a 1080x1920 screen counts as 3000x4000. Max ratio 2.78 gives
     * inSampleSize 2, so it decodes to 2000x1500 and rotates to 1500x2000. Fitting by ratio 1.389
     * gives about 1080x1440, and halving returns about 540x720.
     */
    private fun loadBitmap(
        path: String,
        orientation: Float,
        dstWidth: Int,
        dstHeight: Int
    ): Bitmap? {
        var unscaledBitmap: Bitmap? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val srcWidth: Int
            val srcHeight: Int
            // A quarter-turn rotation swaps the decoded width and height
            if (orientation == 90f || orientation == 270f) {
                srcWidth = options.outHeight
                srcHeight = options.outWidth
            } else {
                srcWidth = options.outWidth
                srcHeight = options.outHeight
            }

            // inSampleSize is the truncated ratio, so any ratio below 2 decodes at full size, and
            // the fitting step below does the rest of the reduction.
            if (srcWidth > dstWidth || srcHeight > dstHeight) {
                val widthRatio = srcWidth.toFloat() / dstWidth.toFloat()
                val heightRatio = srcHeight.toFloat() / dstHeight.toFloat()
                val maxRatio = Math.max(widthRatio, heightRatio)
                options.inJustDecodeBounds = false
                options.inSampleSize = maxRatio.toInt()
                unscaledBitmap = BitmapFactory.decodeFile(path, options)
            } else {
                unscaledBitmap = BitmapFactory.decodeFile(path)
            }
            // Drawing through the rotation matrix makes a new bitmap whose width and height are
            // swapped for 90 and 270 degrees.
            if (orientation > 0) {
                val matrix = Matrix()
                matrix.postRotate(orientation)
                unscaledBitmap = Bitmap.createBitmap(
                    unscaledBitmap!!, 0, 0,
                    unscaledBitmap.width,
                    unscaledBitmap.height, matrix, true
                )
            }

            val srcBitmap: Bitmap
            val sourceWidth = unscaledBitmap!!.width
            val sourceHeight = unscaledBitmap.height
            Log.d(
                TAG,
                "loadBitmap sourceWidth= $sourceWidth sourceHeight= $sourceHeight"
            )
            // Both ratios fit the image inside the box with its aspect ratio kept. This also
            // enlarges smaller images: 540x960 on a 1080x1920 screen has ratio 0.5 and becomes
            // 1080x1920.
            if (sourceWidth != dstWidth || sourceHeight != dstHeight) {
                val widthRatio = sourceWidth.toFloat() / dstWidth.toFloat()
                val heightRatio = sourceHeight.toFloat() / dstHeight.toFloat()
                val maxRatio = Math.max(widthRatio, heightRatio)
                srcBitmap = Bitmap.createScaledBitmap(
                    unscaledBitmap, (sourceWidth / maxRatio).toInt(),
                    (sourceHeight / maxRatio).toInt(), true
                )
            } else {
                srcBitmap = unscaledBitmap
            }
            unscaledBitmap = srcBitmap
        } catch (ignored: Exception) {
        }

        // If an exception was caught midway, unscaledBitmap holds the last stage reached, for
        // example decoded but not rotated, and that is still halved by integer division in each
        // dimension.
        unscaledBitmap?.let { bitmap ->
            Log.d(
                TAG,
                "loadBitmap bitmap.width= ${bitmap.width} bitmap.height= ${bitmap.height}"
            )
            return Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
        }
        // Reached only when no bitmap was produced, so this returns null.
        return unscaledBitmap
    }

    /**
     * Only direct children of the filter container are checked. Children that are not
     * ItemFilterSliding are skipped, and every item whose tag equals the name is selected.
     */
    private fun checkStatusFilterTag(filter: String) {
        val childLen = requireView()
            .findViewById<LinearLayout>(R.id.ll_container_filter).childCount
        for (i in 0 until childLen) {
            val child = requireView().findViewById<LinearLayout>(R.id.ll_container_filter)
                .getChildAt(i)
            if (child is ItemFilterSliding) {
                if (child.tag == filter) {
                    child.setSelected()
                } else {
                    child.setUnSelected()
                }
            }
        }
    }

    /**
     * The progress shown here is hidden when loadListFilter adds its first thumbnail.
     */
    override fun initData() {
        showProgress()
    }

    /**
     * The button becomes invisible rather than gone, so the loading view takes its place without
     * the layout shifting; hideLoadingCreatePost reverses this.
     */
    fun showLoadingCreatePost() {
        requireView().findViewById<ImageButton>(R.id.btn_create_post)?.let {
            toInvisible(it)
        }
        requireView().findViewById<View>(R.id.loading_create_post)?.let {
            toVisible(it)
        }
    }

    private fun hideLoadingCreatePost() {
        requireView().findViewById<ImageButton>(R.id.btn_create_post)?.let {
            toVisible(it)
        }
        requireView().findViewById<View>(R.id.loading_create_post)?.let {
            toGone(it)
        }
    }

    /**
     * Precondition: the ImageView must already hold a BitmapDrawable. Otherwise the cast throws,
     * the catch swallows it, no thumbnails appear and the progress stays visible.
     */
    private fun loadListFilter() {
        try {
            updateCurrentData(
                KEY_BITMAP_MEDIA,
                ((requireView()
                    .findViewById<ImageView>(R.id.im_cropped_photo)
                    ?.drawable) as BitmapDrawable).bitmap
            )

            (getCurrentLocalData(KEY_BITMAP_MEDIA) as? Bitmap)?.let {
                // This mutable copy is used here only as the thumbnail source; the create button
                // later overwrites the slot with the bitmap actually shown.
                updateCurrentData(
                    KEY_BITMAP_MEDIA_FILTERED,
                    it.copy(Bitmap.Config.ARGB_8888, true)
                )
            }

            val bitmap = getCurrentLocalData(KEY_BITMAP_MEDIA_FILTERED) as Bitmap

            val filters = FilterPack.getFilterPack(activity!!)
            var bm =
                bitmap
            // All thumbnails share one 256x256 bitmap, which is square whatever the photo's aspect
            // ratio.
            bm = Bitmap.createScaledBitmap(bm, 256, 256, true)

            // One item is added per filter in the pack, in pack order, and each item reports taps
            // to this fragment through onClickFitler.
            for (filter in filters) {
                val item = ThumbnailItem()
                val itemFilter = ItemFilterSliding(this.context!!)
                item.image = bm
                item.filter = filter
                item.filterName = filter.name
                itemFilter.setData(item)
                itemFilter.listener = this
                requireView().findViewById<LinearLayout>(R.id.ll_container_filter)
                    ?.addView(itemFilter)

                // Running inside the loop, this hides the progress once the first item is added;
                // with an empty pack it never runs.
                hideProgress()
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Only the press animation is added here; the click handlers for these controls are set in
     * refreshLayout.
     */
    override fun initShrinkClick() {
        requireView().findViewById<CustomTouchableView>(R.id.btn_back_create_post)?.apply {
            applyClickShrink()
        }
        requireView().findViewById<ImageButton>(R.id.btn_create_post)?.apply {
            applyClickShrink()
        }
        requireView().findViewById<RegularTextView>(R.id.lb_fitler_camera)?.apply {
            applyClickShrink()
        }
        requireView().findViewById<RegularTextView>(R.id.lb_brightness_camera)?.apply {
            applyClickShrink()
        }
        requireView().findViewById<ImageButton>(R.id.btnHideToolsFilter)?.apply {
            applyClickShrink()
        }
        requireView().findViewById<ImageButton>(R.id.btnShowToolsFilter)?.apply {
            applyClickShrink()
        }
    }

    override fun refreshLayout() {
        requireView().findViewById<ImageButton>(R.id.btnShowToolsFilter).performClick()
        val imageUri = getCurrentLocalData(KEY_URI_MEDIA) as? Uri
        imageUri?.also {
                // Library images go straight into the ImageView with no EXIF rotation or
                // down-sampling, while camera images go through rotateImageFromUri.
                if (getCurrentLocalData(KEY_IS_FROM_LIBRARY) as? Boolean == true) {
                    requireView().findViewById<ImageView>(R.id.im_cropped_photo)
                        ?.setImageURI(it)
                    loadListFilter()
                } else rotateImageFromUri(it)
            }

        requireView().findViewById<CustomTouchableView>(R.id.btn_back_create_post)
            ?.setOnClickListener {
                vResetRootMenuTab(0)
            }
        requireView().findViewById<ImageButton>(R.id.btn_create_post)?.let {
            it.setOnClickListener {
                CommonUtils.boundView(it) {
                    showLoadingCreatePost()
                    // The bitmap comes from whatever the ImageView shows now, so the saved image
                    // includes the last filter or brightness applied. requireNonNull throws with
                    // the given message if there is no drawable.
                    updateCurrentData(
                        KEY_BITMAP_MEDIA_FILTERED,
                        (Objects.requireNonNull(
                            requireView().findViewById<ImageView>(R.id.im_cropped_photo)?.drawable,
                            "null cannot be cast to non-null type android.graphics.drawable.BitmapDrawable"
                        ) as BitmapDrawable).bitmap
                    )

                    (getCurrentLocalData(KEY_BITMAP_MEDIA_FILTERED) as? Bitmap)?.also { saveBitmap ->
                        Bitmap.createScaledBitmap(
                            saveBitmap,
                            saveBitmap.width,
                            saveBitmap.height,
                            true
                        )?.also { bmp ->
                            updateCurrentData(
                                KEY_SAVE_BITMAP_MEDIA_TASK,
                                SaveBitmapTask(bmp) { file ->

                                    Log.d(
                                        "TEST",
                                        "SaveBitmapTask ${AppConstants.currentTypeUpload}"
                                    )
                                    // Runs when the save task finishes. The saved file's absolute
                                    // path becomes the local photo for upload, and the loading
                                    // view stays up until hideProgress or a successful API call
                                    // hides it.
                                    AppConstants.updateFilePhotoUpload(
                                        UploadImageResponse(
                                            UploadImageChild(
                                                UploadImageData(
                                                    local = file.absolutePath
                                                )
                                            )
                                        )
                                    )
                                    // New-post upload types open the create-post screen and edit
                                    // types open the post detail screen; any other type leaves the
                                    // user here.
                                    when (AppConstants.currentTypeUpload) {
                                        AppConstants.TypeUploadApi.NEW_POST_NONE_MEDIA,
                                        AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO,
                                        AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO -> {
                                            vOpenCreatePostScreen("CreatePostNewDesign")
                                        }
                                        AppConstants.TypeUploadApi.EDIT_POST_NONE_MEDIA,
                                        AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO,
                                        AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO -> {
                                            vOpenDetailMyPostScreen(TAG, "")
                                        }
                                        else -> {
                                        }
                                    }
                                })
                            (getCurrentLocalData(KEY_SAVE_BITMAP_MEDIA_TASK) as? CoreFragment.SaveBitmapTask)?.execute()
                        }
                    }
                }
            }
        }

        // The label switches the tool panel to the filter strip; the brightness label below
        // switches it to the seek bar.
        requireView().findViewById<RegularTextView>(R.id.lb_fitler_camera)?.setOnClickListener {
            CommonUtils.boundView(it) {
                modeFilter()
            }
        }
        requireView().findViewById<RegularTextView>(R.id.lb_brightness_camera)
            ?.setOnClickListener {
                CommonUtils.boundView(it) {
                    modeBrightness()
                }
            }
        // The hide and show buttons toggle between the effect group and the filter group; only one
        // is visible after either tap.
        requireView().findViewById<ImageButton>(R.id.btnHideToolsFilter)?.setOnClickListener {
            CommonUtils.boundView(it) {
                requireView().findViewById<Group>(R.id.groupEffect)?.let {
                    toVisible(it)
                }
                requireView().findViewById<Group>(R.id.groupFilter)?.let {
                    toGone(it)
                }
            }
        }

        requireView().findViewById<ImageButton>(R.id.btnShowToolsFilter)?.setOnClickListener {
            CommonUtils.boundView(it) {
                requireView().findViewById<Group>(R.id.groupEffect)?.let {
                    toGone(it)
                }
                requireView().findViewById<Group>(R.id.groupFilter)?.let {
                    toVisible(it)
                }
            }
        }
    }

    /**
     * Any successful API call restores the create button, whatever the method.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        hideLoadingCreatePost()
    }

    /**
     * The current seek bar progress is applied at once, and after that only when the user releases
     * the thumb, not during dragging. Each run starts from the base bitmap, so a chosen filter is
     * replaced by the brightness-adjusted original. A missing seek bar makes value null and the !!
     * throws.
     */
    fun modeBrightness() {
        requireView().findViewById<View>(R.id.toolsFilter)?.let {
            toGone(it)
        }
        requireView().findViewById<View>(R.id.toolsBrightness)?.let {
            toVisible(it)
        }
        var value = requireView().findViewById<SeekBar>(R.id.sk_brightness_mode)?.progress
        applyBrightness(value!!)
        requireView().findViewById<SeekBar>(R.id.sk_brightness_mode)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, p1: Int, b: Boolean) {

                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    value = seekBar?.progress
                    applyBrightness(value!!)
                }

            })
    }

    /**
     * The seek bar progress goes straight in as the BrightnessSubFilter amount, so the bar's range
     * in the layout sets the range of adjustment. Filtering happens on the calling thread between
     * showing and hiding the progress bar.
     */
    private fun applyBrightness(value: Int) {
        val brightFilter = Filter()
        brightFilter.addSubFilter(BrightnessSubFilter(value))
        val bitmap =
            (getCurrentLocalData(KEY_BITMAP_MEDIA) as? Bitmap)?.copy(Bitmap.Config.ARGB_8888, true)
        showProgressBar()
        requireView().findViewById<ImageView>(R.id.im_cropped_photo)?.setImageBitmap(null)
        requireView().findViewById<ImageView>(R.id.im_cropped_photo)
            ?.setImageBitmap(brightFilter.processFilter(bitmap))
        hideProgressBar()
    }

    /**
     * This only swaps the panels back; the image keeps any brightness already applied until a
     * filter is tapped.
     */
    fun modeFilter() {
        requireView().findViewById<View>(R.id.toolsFilter)?.let {
            toVisible(it)
        }
        requireView().findViewById<View>(R.id.toolsBrightness)?.let {
            toGone(it)
        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initMenuTop() {

    }

    override fun getInflateView(): Int = R.layout.view_filter_photo_camera

    companion object {
        /**
         * TAG names the fragment for getTagFragment and for the edit-post navigation; the keys
         * below each name one slot in the local-data map.
         */
        val TAG = "CameraFragment"
        private const val KEY_URI_MEDIA = "KEY_URI_MEDIA"
        private const val KEY_IS_FROM_LIBRARY = "KEY_IS_FROM_LIBRARY"
        private const val KEY_BITMAP_MEDIA = "KEY_BITMAP_MEDIA"
        private const val KEY_BITMAP_MEDIA_FILTERED = "KEY_BITMAP_MEDIA_FILTERED"
        private const val KEY_SAVE_BITMAP_MEDIA_TASK = "KEY_SAVE_BITMAP_MEDIA_TASK"

        fun newInstance(): CameraFragment = CameraFragment()
    }
}
