/*
 * Shows one photo in a GPU filter view, lets the user pick a filter from a horizontal list and
 * tune it with a seek bar, then passes the result on to the post flow. The image path comes from
 * the fragment arguments, and refreshLayout decodes it, rotates it by its EXIF tag, scales it down
 * and shows it. The chosen filter, its type data and the generated file name are kept in the
 * fragment's local data store through updateCurrentData and read back through computed properties,
 * so every read sees the latest stored value. Posting either reuses the original path for the
 * DEFAULT type or captures the rendered view and saves it as a PNG on the IO dispatcher. Both
 * routes record the path with AppConstants.updateFilePhotoUpload, after which startPost releases
 * the view and navigates according to AppConstants.currentTypeUpload.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UploadImageChild
import app.deli.com.snapble.data.network.response.UploadImageData
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.services.image_filter.GPUImageFilterAdjuster
import app.deli.com.snapble.services.image_filter.GPUImageFilterData
import app.deli.com.snapble.services.image_filter.GPUImageFilterType
import app.deli.com.snapble.services.image_filter.GPUImageView
import app.deli.com.snapble.services.image_filter.filter.GPUImageFilter
import app.deli.com.snapble.services.image_filter.util.ImageFilterUtils
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.act_main.main_extensions.startPost as startMainPost
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.fr_preview_image.adapter.FilterImageAdapter
import app.deli.com.snapble.ui.main.fr_preview_image.contract.IPreviewImageContract
import app.deli.com.snapble.ui.main.fr_preview_image.presenter.PreviewImagePresenter
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope

import java.io.IOException
import java.util.Random

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements IPreviewImageView so that the injected presenter can be attached in initPresenter and
 * detached in removePresenter.
 */
class PreviewImageFragment : CoreFragment(), IPreviewImageView {

    companion object {
        const val TAG = "PreviewImageFragment"

        /**
         * Keys into the fragment's local data store; the getters below read them back and fall
         * back to a default when nothing is stored.
         */
        private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
        private const val KEY_IMAGE_NAME = "KEY_IMAGE_NAME"
        private const val KEY_IS_FROM_LIBRARY = "KEY_IS_FROM_LIBRARY"
        private const val KEY_FILTER = "KEY_FILTER"
        private const val KEY_SELECT_TYPE = "KEY_SELECT_TYPE"

        fun newInstance(): PreviewImageFragment {
            return PreviewImageFragment()
        }
    }

    @Inject
    lateinit var presenter: PreviewImagePresenter<IPreviewImageView, IPreviewImageContract>

    /**
     * Stays null until a filter is first chosen; until then, and whenever canAdjust is false, seek
     * bar moves change nothing.
     */
    private var adjuster: GPUImageFilterAdjuster? = null

    private val covertImageName: String get() = getCurrentLocalData(KEY_IMAGE_NAME) as? String ?: ""
    private val imageUrl: String get() = getCurrentLocalData(KEY_IMAGE_URL) as? String ?: ""
    /**
     * When no filter is stored, each read builds a new GPUImageFilter, so reads before
     * switchFilter do not return the same object twice.
     */
    private val filter: GPUImageFilter
        get() = getCurrentLocalData(KEY_FILTER) as? GPUImageFilter
            ?: GPUImageFilter()
    private val filterType: GPUImageFilterData
        get() = getCurrentLocalData(KEY_SELECT_TYPE) as? GPUImageFilterData
            ?: GPUImageFilterData()

    override fun getInflateView(): Int {
        return R.layout.layout_preview_image
    }

    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * Stores the image path, or an empty string when the argument is absent, along with the
     * library flag; the path feeds refreshLayout, closePreview and applyEffect.
     */
    override fun getPassData() {
        arguments?.apply {
            updateCurrentData(KEY_IMAGE_URL, getString(AppConstants.KeyPassData.KEY_URI_IMAGE.name) ?: "")
            updateCurrentData(KEY_IS_FROM_LIBRARY, getBoolean(AppConstants.KeyPassData.KEY_IS_FROM_LIBRARY.name))
            Log.d(TAG, "CameraFragment KEY_IMAGE_URL= ${getCurrentLocalData(KEY_IMAGE_URL)}")
        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initShrinkClick() {

    }

    override fun initMenuTop() {

    }


    /**
     * Builds one GPUImageFilterData per filter type, with its sample image (0 when the map has
     * none) and its name, and sends the adapter's click callbacks to onActionCallBack.
     */
    override fun initData() {
        val listFilter = arrayListOf<GPUImageFilterData>()
        val filterTypes = GPUImageFilterType.createFilterList()
        for (filterTypeItem in filterTypes) {
            listFilter.add(
                GPUImageFilterData(
                    filterTypeItem,
                    GPUImageFilterData.imageFilterSample[filterTypeItem] ?: 0,
                    GPUImageFilterData.imageFilterName[filterTypeItem]
                )
            )
        }

        Log.e(TAG, "List Filter Size :: ${listFilter.size}")
        val adapter = FilterImageAdapter(listFilter) { _, data, type ->
            onActionCallBack(data, type)
        }

        requireView().findViewById<RecyclerView>(R.id.rcVideoFilter).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            this.adapter = adapter
        }
    }

    /**
     * An IOException from reading the EXIF data propagates to the caller.
     */
    @Throws(IOException::class)
    override fun refreshLayout() {
        setUpGIImageView()
    }

    override fun initListener() {
        // Runs the same path as pressing the show button, so the screen opens with the filter
        // group visible and the effect group gone.
        requireView().findViewById<ImageButton>(R.id.btnShowImageFilter).apply {
            showHideEffect(this, true)
        }
        requireView().findViewById<CustomTouchableView>(R.id.btnBackCreateImagePost)?.setOnClickListener {
            closePreview()
        }
        requireView().findViewById<ImageButton>(R.id.btnCreateImagePostPost)?.setOnClickListener {
            applyEffect()
        }
        requireView().findViewById<ImageButton>(R.id.btnShowImageFilter)?.setOnClickListener { v ->
            showHideEffect(v, true)
        }
        requireView().findViewById<ImageButton>(R.id.btnHideToolsImageFilter)?.setOnClickListener { v ->
            showHideEffect(v, false)
        }
        requireView().findViewById<SeekBar>(R.id.filterSeekBar)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // The new progress goes to the adjuster, and requestRender redraws the preview
                // with the changed filter value.
                if (adjuster?.canAdjust() == true) {
                    adjuster?.adjust(progress)
                    requireView().findViewById<GPUImageView>(R.id.pvPreviewImage).requestRender()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    private fun onActionCallBack(data: CallBackData?, type: ActionClick) {
        when (type) {
            ActionClick.CHOOSE_ITEM -> {
                // Only CHOOSE_ITEM is handled; a null payload returns before anything changes, and
                // the payload is cast to GPUImageFilterData.
                switchFilter((data?.data ?: return) as GPUImageFilterData)
                requireView().findViewById<GPUImageView>(R.id.pvPreviewImage).requestRender()
            }
            else -> {
            }
        }
    }

    @Throws(IOException::class)
    private fun setUpGIImageView() {
        val path = imageUrl
        val matrix = android.graphics.Matrix()

        // The orientation is read from the same file path that BitmapFactory decodes below, so the
        // rotation matches those pixels.
        val exifInterface = androidx.exifinterface.media.ExifInterface(path)
        val orientation =
            exifInterface.getAttribute(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION)
        // Only 90, 180 and 270 degrees are rotated; every other EXIF value, or a missing tag, leaves
        // the pixels as decoded.
        when (orientation?.toInt()) {
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(
                270f
            )
            else -> matrix.postRotate(0f)
        }

        // The matrix holds the EXIF rotation, and createBitmap applies it with filtering on, so a
        // 90 or 270 degree rotation swaps width and height.
        val bitmap = BitmapFactory.decodeFile(path)
        val rotatedBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        var tw = rotatedBitmap.width
        var th = rotatedBitmap.height
        val metrics = android.util.DisplayMetrics()
        activity?.display?.getRealMetrics(metrics)
        // Limit the preview to half of the screen height
        val validHeight = metrics.heightPixels / 2
        // Only images taller than the limit are scaled, and both sides keep the ratio: on a 2400
        // px tall display the limit is 1200, so a 3000x4000 bitmap gets percent 0.3 and becomes
        // 900x1200, while smaller images keep their size.
        if (rotatedBitmap.height > validHeight) {
            val percent = validHeight / rotatedBitmap.height.toFloat()
            Log.d("FileKUtils", "setUpGIImageView :: percent= $percent")
            tw = (rotatedBitmap.width * percent).toInt()
            th = (rotatedBitmap.height * percent).toInt()
        }
        val newBitmap = Bitmap.createScaledBitmap(rotatedBitmap, tw, th, true)
        Log.d("FileKUtils", "setUpGIImageView :: $tw:$th")
        Log.d("FileKUtils", "setUpGIImageView :: validHeight= $validHeight")
        // Sets the preview view's dimension ratio to the scaled size, for example "900:1200", so
        // the GPU view has the image's aspect ratio inside containerFilter.
        ConstraintSet().apply {
            clone(requireView().findViewById<ConstraintLayout>(R.id.containerFilter))
            setDimensionRatio(
                requireView().findViewById<GPUImageView>(R.id.pvPreviewImage).id,
                "$tw:$th"
            )
            applyTo(requireView().findViewById<ConstraintLayout>(R.id.containerFilter))
        }
        requireView().findViewById<GPUImageView>(R.id.pvPreviewImage).setImage(newBitmap)

    }


    /**
     * Records the unfiltered original path on the IO dispatcher, then switches to Main for
     * startPost, which touches views.
     */
    private fun closePreview() {
        autoDisposeScope.launch(Dispatchers.IO) {
            val data = UploadImageData(local = imageUrl)
            AppConstants.updateFilePhotoUpload(UploadImageResponse(UploadImageChild(data)))
            launch(Dispatchers.Main) {
                startPost()
            }
        }

    }

    /**
     * The loading indicator is shown first and is hidden again by startPost through
     * updateDoneWriteFile. The DEFAULT type skips capturing and posts the original path straight
     * away on the calling thread.
     */
    private fun applyEffect() {
        showLoading()
        if (filterType.type == GPUImageFilterType.DEFAULT) {
            val data = UploadImageData(local = imageUrl)
            AppConstants.updateFilePhotoUpload(UploadImageResponse(UploadImageChild(data)))
            startPost()
            return
        }
        // Only a non-null bitmap that is saved to a path reaches startPost; otherwise the loading
        // indicator is hidden again here.
        captureBitmap { bitmap ->
            if (bitmap != null) {
                autoDisposeScope.launch(Dispatchers.IO) {
                    // The file name comes from createImageName using the current filter's type
                    // name, and the save is awaited on the IO dispatcher before the result is
                    // checked.
                    val savedUrl = FileKUtils.saveImageAsync(
                        context = context!!,
                        fName = createImageName(filterType.typeName),
                        bitmap = bitmap,
                        compress = Bitmap.CompressFormat.PNG
                    ).await()
                    if (savedUrl != null) {
                        val data = UploadImageData(local = savedUrl)
                        AppConstants.updateFilePhotoUpload(UploadImageResponse(UploadImageChild(data)))
                        launch(Dispatchers.Main) {
                            startPost()
                        }
                    } else {
                        launch(Dispatchers.Main) {
                            hideLoading()
                        }
                    }
                }
            } else {
                hideLoading()
            }
        }
    }


    /**
     * Passing true hides the effect group and shows the filter group, and false does the reverse;
     * both run inside CommonUtils.boundView with the clicked view.
     */
    private fun showHideEffect(v: View, isEffect: Boolean) {
        if (isEffect) {
            CommonUtils.boundView(v) {
                requireView().findViewById<Group>(R.id.groupImageEffect)?.toGone()
                requireView().findViewById<Group>(R.id.groupImageFilter)?.toVisible()
            }
        } else {
            CommonUtils.boundView(v) {
                requireView().findViewById<Group>(R.id.groupImageEffect)?.toVisible()
                requireView().findViewById<Group>(R.id.groupImageFilter)?.toGone()
            }
        }
    }

    /**
     * Picking the same non-default type again returns early, while DEFAULT is always applied
     * again. The type data is stored before the filter, and setFilter and the adjuster both read
     * the filter getter after it is stored, so they get the new instance.
     */
    private fun switchFilter(filterType: GPUImageFilterData) {
        if (this.filterType.type != GPUImageFilterType.DEFAULT && this.filterType.type == filterType.type) {
            return
        }
        updateCurrentData(KEY_SELECT_TYPE, filterType)
        updateCurrentData(KEY_FILTER, GPUImageFilterType.createFilterForType(context, filterType.type))
        requireView().findViewById<GPUImageView>(R.id.pvPreviewImage).apply {
            setFilter(this@PreviewImageFragment.filter)
        }
        adjuster = GPUImageFilterAdjuster(filterType.type, filter)
        if (adjuster?.canAdjust() == true) {
            requireView().findViewById<SeekBar>(R.id.filterSeekBar).apply {
                toVisible()
            }
            // Sets a random starting value from 0 to 99; if the value changes, SeekBar calls
            // onProgressChanged, which applies it through the new adjuster.
            requireView().findViewById<SeekBar>(R.id.filterSeekBar).progress =
                Random().nextInt(100)
        } else {
            requireView().findViewById<SeekBar>(R.id.filterSeekBar).apply {
                toGone()
            }
        }

    }

    /**
     * Hides the loading indicator before releasing the preview, so the post button is visible
     * again when leaving this screen.
     */
    private fun updateDoneWriteFile() {
        hideLoading()
        releaseAll()
    }

    /**
     * Destroys the filter that is currently stored and pauses the GPU view; startPost calls this
     * before any navigation.
     */
    private fun releaseAll() {
        requireView().findViewById<GPUImageView>(R.id.pvPreviewImage).apply {
            if (filter != null) {
                filter.destroy()
            }
            onPause()
        }

    }

    /**
     * For new-post upload types this goes back and opens the main post screen. For edit types it
     * stores true under TAG and then goes back. For any other type it only releases the preview.
     */
    fun startPost() {
        updateDoneWriteFile()
        when (AppConstants.currentTypeUpload) {
            AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO, AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO, AppConstants.TypeUploadApi.NEW_POST_VIDEO_ONLY, AppConstants.TypeUploadApi.NEW_POST_NONE_MEDIA -> {
                vOnClickedBack()
                (activity as? MainActivity)?.startMainPost()
            }
            AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO, AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO, AppConstants.TypeUploadApi.EDIT_POST_VIDEO_ONLY, AppConstants.TypeUploadApi.EDIT_POST_NONE_MEDIA -> {
                updateCurrentData(TAG, true)
                vOnClickedBack()
            }
            else -> {
            }
        }
    }

    /**
     * Swaps the post button for the progress bar, and hideLoading swaps them back; the button
     * stays laid out because it is made invisible, not gone.
     */
    private fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.loadingCreatePost).apply {
            toVisible()
        }
        requireView().findViewById<ImageButton>(R.id.btnCreateImagePostPost).apply {
            toInvisible()
        }
    }

    private fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.loadingCreatePost).apply {
            toInvisible()
        }
        requireView().findViewById<ImageButton>(R.id.btnCreateImagePostPost).apply {
            toVisible()
        }
    }

    /**
     * The screenshot callback is set before the filter is set again and a render is requested, so
     * that next render makes the capture. The bitmap is delivered on the UI thread through the
     * activity.
     */
    private fun captureBitmap(bitmapReadyCallbacks: ImageFilterUtils.BitmapReadyCallbacks) {
        requireView().findViewById<GPUImageView>(R.id.pvPreviewImage).apply {
            takeScreenShoot { bitmap ->
                activity?.runOnUiThread {
                    bitmapReadyCallbacks.onBitmapReady(bitmap)
                }
            }
        }
        requireView().findViewById<GPUImageView>(R.id.pvPreviewImage).apply {
            setFilter(this@PreviewImageFragment.filter)
            requestRender()
        }
    }

    /**
     * Stores a name such as "Image_X_<millis>.png" for type "X" and returns it through the
     * covertImageName getter, which reads the stored value back.
     */
    internal fun createImageName(type: String): String {
        updateCurrentData(KEY_IMAGE_NAME, "Image_${type}_" + System.currentTimeMillis() + ".png")
        return covertImageName
    }
}
