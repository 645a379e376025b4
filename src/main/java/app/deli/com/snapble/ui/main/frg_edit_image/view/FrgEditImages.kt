/*
 * Drives an image editor screen that works through a list of image paths or web URLs, passed in
 * the fragment arguments, one image at a time. Each image is loaded into both a crop view and a
 * GPU filter view. The option bar switches between crop, a filter list, dust overlays and single
 * adjustments such as brightness, and each mode shows one of the two views and its own panel.
 * Choosing a filter builds a filter for the view plus an adjuster that the seek bars drive. The
 * selected filter type and the image list live in the fragment's local store under two string
 * keys. Pressing save writes the visible result as a PNG on the IO dispatcher, then moves to the
 * next image, and the screen closes after the last image or when none is left.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import app.deli.com.snapble.R
import app.deli.com.snapble.services.image_filter.GPUImageBlendFilterType
import app.deli.com.snapble.services.image_filter.GPUImageFilterAdjuster
import app.deli.com.snapble.services.image_filter.GPUImageFilterData
import app.deli.com.snapble.services.image_filter.GPUImageFilterType
import app.deli.com.snapble.services.image_filter.GPUImageView
import app.deli.com.snapble.services.image_filter.filter.GPUImageFilter
import app.deli.com.snapble.services.video_filter.egl.GLFilterType
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.frg_edit_image.adapter.AdapterEditImageDustOption
import app.deli.com.snapble.ui.main.frg_edit_image.adapter.AdapterEditImageFilter
import app.deli.com.snapble.ui.main.frg_edit_image.adapter.AdapterEditImageOption
import app.deli.com.snapble.ui.main.frg_edit_image.contract.IFrgEditImagesContract
import app.deli.com.snapble.ui.main.frg_edit_image.data.EditImageOption
import app.deli.com.snapble.ui.main.frg_edit_image.presenter.IFrgEditImagesPresenter
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

import com.bumptech.glide.Glide
import com.github.dhl.linkablelog.Log
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import com.theartofdev.edmodo.cropper.CropImageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.layout_edit_images.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FrgEditImages : CoreFragment(), IFrgEditImagesView {
  companion object {
    const val TAG = "FrgEditImages"
    fun newInstance(): FrgEditImages {
      return FrgEditImages()
    }
  }

  @Inject lateinit var presenter: IFrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>

  /**
   * Both lists are built once in initData and kept while non-empty, so later initData calls reuse
   * them.
   */
  private var dustOptions: List<EditImageOption> = ArrayList()
  private var filtes: List<GPUImageFilterData> = ArrayList()
  private var mBitMap: Bitmap? = null
  /**
   * Replaced on every filter switch and set to null for the "No Dust" choice; the seek bar
   * listeners adjust only when it reports it can.
   */
  private var adjuster: GPUImageFilterAdjuster? = null
  /**
   * Evaluates to "FrgEditImages_KEY_EDIT_IMAGES", the key the image list is stored under.
   */
  private val keyEditImages = StringBuffer().append(TAG).append("_").append(
    "KEY_EDIT_IMAGES").toString()
  /**
   * Read from the local store on each access; if nothing is stored, or the stored value isn't a
   * MutableList, a fresh empty list comes back, so size checks see zero.
   */
  private val images: MutableList<String>
    get() = getCurrentLocalList(keyEditImages) as? MutableList<String> ?: ArrayList()

  /**
   * Index into images of the one being edited; it only moves forward, in setupEdit when a load
   * fails and in handleNextImage.
   */
  private var imgPos: Int = 0
  /**
   * Evaluates to "FrgEditImages_KEY_SELECT_TYPE".
   */
  private val keyFilterType = StringBuffer().append(TAG).append("_").append(
    "KEY_SELECT_TYPE").toString()
  /**
   * The last stored filter type, or DEFAULT when none is stored; switchFilter, switchOptionFilter
   * and convertImage all read it back after storing.
   */
  private val filterType: GPUImageFilterType
    get() = getCurrentLocalData(keyFilterType) as? GPUImageFilterType
      ?: GPUImageFilterType.DEFAULT

  override fun getPassData() {
    arguments?.let {
      // A missing string array stores an empty list; with no arguments at all nothing is stored
      // and the getter yields an empty list.
      updateCurrentLocal(keyEditImages,
        it.getStringArray(AppConstants.KeyPassData.KEY_EDIT_IMAGES.name)?.toMutableList() ?: ArrayList<String>())
      Log.d(TAG, "size :: ${images.size}")
    }
    // With no images there is nothing to edit, so the screen closes.
    if (images.size <= 0) {
      vOnClickedBack()
    }
  }

  override fun initListener() {
    vFrgEditImgClick?.setOnClickListener { vOnClickedBack() }
    // Save both stores the current result and moves on; see handleNextImage.
    tvFrgEditImgSave?.setOnClickListener { handleNextImage() }

    lbFilterReset?.setOnClickListener {
      // Setting progress fires onProgressChanged when the value actually changes, which applies
      // the adjustment and updates the label.
      filterSeekBar.progress = 50
    }

    // Drives the adjustment options panel; requestRender redraws the filter view with the new
    // value.
    filterSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (adjuster?.canAdjust() == true) {
          adjuster?.adjust(progress)
          pvEditImage.requestRender()
          lbFilterValue?.text = progress.toString()
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {
      }

      override fun onStopTrackingTouch(seekBar: SeekBar?) {
      }
    })

    // Same as the listener above, for the filter and dust panel, without a value label.
    seekEditImageFilter?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (adjuster?.canAdjust() == true) {
          adjuster?.adjust(progress)
          pvEditImage.requestRender()
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {
      }

      override fun onStopTrackingTouch(seekBar: SeekBar?) {
      }
    })
  }

  override fun initData() {
    if (filtes.isEmpty()) {
      filtes = createFilters()
    }
    if (dustOptions.isEmpty()) {
      dustOptions = createDusList()
    }
    // setupEdit loads the first image, then showCrop makes crop the starting mode.
    setupEdit()
    showCrop()
  }

  override fun refreshLayout() {
    // One image gives Done and three give Next; setupEdit and handleNextImage switch the label to
    // Done on reaching the last index.
    if (images.size <= 1) {
      tvFrgEditImgSave?.text = getString(R.string.lb_done)
    }
    else {
      tvFrgEditImgSave?.text = getString(R.string.lb_next)
    }

    rcvFrgEditImgOptions?.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      adapter = AdapterEditImageOption(createEditOption()) { _, data, action ->
        doingActionClick(data, action)
      }
      itemAnimator = null
    }
  }

  override fun removePresenter() {
    presenter.onDetach()
  }

  override fun initPresenter() {
    presenter.onAttach(this)
  }

  /**
   * Routes clicks from the option bar, the filter list and the dust list. Filter list data is cast
   * without a check, so it has to be a GPUImageFilterData.
   */
  override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
    when (action) {
      ActionClick.ACTION_SELECT_EDIT_IMAGE_OPTION -> {
        handChangeOption(callback?.data as? EditImageOption)
      }
      ActionClick.CHOOSE_ITEM -> {
        callback?.data?.let {
          switchFilter(it as GPUImageFilterData)
          pvEditImage.requestRender()
        }
      }
      ActionClick.ACTION_SELECT_DUST_OPTION -> {
        callback?.let {
          (it.data as? EditImageOption)?.let { option ->
            switchFilter(option)
          }
        }
      }
      else -> {
      }
    }
  }

  // Option types: 0 = crop, 1 = filter, 5 = dust, others are adjustable filters
  private fun handChangeOption(editOption: EditImageOption?) {
    editOption?.let {
      when (it.type) {
        0 -> {
          showCrop()
        }
        1 -> {
          showFilter()
        }
        5 -> {
          showDustFilter()
        }
        else -> {
          showOtherOption()
          actionChangeOption(it)
        }
      }
    }
  }

  /**
   * A new filter list adapter is built each time the Filter option is chosen.
   */
  private fun showFilters() {
    val filters =
      AdapterEditImageFilter(filtes) { _, data, type ->
        doingActionClick(data, type)
      }
    rcvEditImageFilter.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      adapter = filters
    }
  }

  private fun showDustOptions() {
    // The strength bar stays hidden until a dust choice that can be adjusted is made.
    seekEditImageFilter?.toGone()
    rcvEditImageFilter.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      adapter = AdapterEditImageDustOption(dustOptions) { _, data, action ->
        doingActionClick(data, action)
      }
      itemAnimator = null
    }
  }

  /**
   * Crop mode shows only the crop view; handleNextImage and setupEdit tell the modes apart by
   * which of the two image views is visible.
   */
  private fun showCrop() {
    cropEditImageView?.toVisible()
    pvEditImage?.toInvisible()
    vCropOption?.toGone()
    vToolFilter?.toGone()
    vFilterSeekBar?.toGone()
  }

  /**
   * Filter mode shows the filter view with the filter list panel, hiding the adjustment bar and
   * crop panel.
   */
  private fun showFilter() {
    cropEditImageView?.toGone()
    if (pvEditImage!!.visibility != View.VISIBLE) {
      pvEditImage?.toVisible()
    }
    showFilters()
    vToolFilter?.toVisible()
    vFilterSeekBar?.toGone()
    vCropOption?.toGone()
  }

  /**
   * Dust mode shares the tool panel with filter mode but fills its list with dust choices.
   */
  private fun showDustFilter(){
    cropEditImageView?.toGone()
    if (pvEditImage!!.visibility != View.VISIBLE) {
      pvEditImage?.toVisible()
    }
    vToolFilter?.toVisible()
    showDustOptions()
    vFilterSeekBar?.toGone()
    vCropOption?.toGone()
  }

  /**
   * Used for every adjustment option; it shows the seek bar panel that switchOptionFilter then
   * configures.
   */
  private fun showOtherOption() {
    cropEditImageView?.toGone()
    if (pvEditImage!!.visibility != View.VISIBLE) {
      pvEditImage?.toVisible()
    }
    vFilterSeekBar?.toVisible()
    vToolFilter?.toGone()
    vCropOption?.toGone()
  }

  /**
   * Loads images[imgPos] into both the filter view and the crop view. An unreadable image is
   * skipped by advancing to the next one without saving, so this can recurse.
   */
  private fun setupEdit(){
    val bitmap = createBitmapFromUrl(images[imgPos])
    if (bitmap == null) {
      ++imgPos
      // Example with three images: an unreadable image at index 2 moves to 3, past the end, so the
      // screen closes; one at index 1 moves to 2, the last index, so the button reads Done.
      if (imgPos > images.size - 1) {
        vOnClickedBack()
        return
      }
      else if (imgPos == images.size - 1) {
        tvFrgEditImgSave?.text = getString(R.string.lb_done)
      }
      setupEdit()
      return
    }
    pvEditImage.toVisible()
    val set = ConstraintSet()
    set.clone(framEditImage)
    // Sizes the filter view to the bitmap's aspect, e.g. a 1080x1920 image gives "1080:1920".
    set.setDimensionRatio(pvEditImage.id, "${bitmap.width}:${bitmap.height}")
    set.applyTo(framEditImage)

    pvEditImage.setImage(bitmap)

    // The filter view was just made visible, so crop mode is reapplied to keep only the crop view
    // showing.
    if (cropEditImageView.isVisible){
      showCrop()
    }

    cropEditImageView.setImageBitmap(bitmap)
    // The listener is set again for each image; crop results go to cropImage, which saves them.
    cropEditImageView.setOnCropImageCompleteListener { _, result -> cropImage(result)}

  }

  private fun switchFilter(filterType: GPUImageFilterData) {
    // Picking the already selected non-default type does nothing, while DEFAULT is always
    // reapplied. The parameter shadows the property, so this.filterType is the stored type.
    if (this.filterType != GPUImageFilterType.DEFAULT && this.filterType == filterType.type) {
      return
    }
    Log.d(TAG, "SWiCH Filter ${filterType.type.name}")
    // After storing, this.filterType reads back the new type, which the filter below is built
    // from.
    updateCurrentData(keyFilterType, filterType.type)
    val filter = GPUImageFilterType.createFilterForType(context, this.filterType)
    pvEditImage.setFilter(filter)
    adjuster =
      GPUImageFilterAdjuster(filterType.type, filter)
    if (adjuster?.canAdjust() == true) {
      seekEditImageFilter.toVisible()
      // Changing the bar to 50 applies that value through the seek bar listener.
      seekEditImageFilter.progress = 50
    }
    else {
      seekEditImageFilter.toGone()
    }
  }

  /**
   * Builds a dissolve blend with the chosen dust drawable. An option whose drwableId is -1 gets
   * the default filter and no adjuster, which hides the seek bar. The stored filter type is left
   * unchanged.
   */
  private fun switchFilter(dust: EditImageOption) {
    var filter: GPUImageFilter =
      GPUImageFilterType.createFilterForType(context, GPUImageFilterType.DEFAULT)
    adjuster = null
    if (dust.drwableId != -1) {
      filter =
        GPUImageBlendFilterType.createFilterForType(context,
          GPUImageBlendFilterType.BLEND_DISSOLVE,
          BitmapFactory.decodeResource(resources, dust.drwableId))

      adjuster =
        GPUImageFilterAdjuster(GPUImageBlendFilterType.BLEND_DISSOLVE, filter)
    }
    pvEditImage.setFilter(filter)
    if (adjuster?.canAdjust() == true) {
      seekEditImageFilter?.toVisible()
      seekEditImageFilter?.progress = 50
    }
    else {
      seekEditImageFilter?.toGone()
    }

    pvEditImage.requestRender()
  }

  /**
   * Unlike switchFilter, this always rebuilds, even for the same type, and it drives filterSeekBar
   * instead of seekEditImageFilter.
   */
  private fun switchOptionFilter(filterType: GPUImageFilterType) {
    updateCurrentData(keyFilterType, filterType)
    Log.d(TAG, "SWiCH Filter ${filterType.name}")
    val filter = GPUImageFilterType.createFilterForType(context, this.filterType)
    pvEditImage.setFilter(filter)
    adjuster = GPUImageFilterAdjuster(filterType, filter)
    if (adjuster?.canAdjust() == true) {
      filterSeekBar?.toVisible()
      filterSeekBar?.progress = 50
    }
    else {
      filterSeekBar?.toGone()
    }
  }

  private fun actionChangeOption(option: EditImageOption) {
    // Types 0, 1 and 5 never get here, because handChangeOption handles them. Example:
    // Temperature, type 6, selects TEMPERATURE; an unlisted type keeps the current filter.
    when (option.type) {
      2 -> {
        switchOptionFilter(GPUImageFilterType.BRIGHTNESS)
      }
      3 -> {
        switchOptionFilter(GPUImageFilterType.CONTRAST)
      }
      4 -> {
        switchOptionFilter(GPUImageFilterType.SATURATION)
      }
      6 -> {
        switchOptionFilter(GPUImageFilterType.TEMPERATURE)
      }
      7 -> {
        switchOptionFilter(GPUImageFilterType.GRAIN)
      }
      8 -> {
        switchOptionFilter(GPUImageFilterType.HIGHLIGHT)
      }
      9 -> {
        switchOptionFilter(GPUImageFilterType.SHADOW)
      }
      else -> {
      }
    }
  }

  /**
   * imgPos advances before saving, but the saves read the views, which still hold the current
   * image until setupEdit at the end loads the next one. With three images, presses go from 0 to
   * 1, then 1 to 2 (the label becomes Done), then 2 to 3, which is past the end and finishes.
   */
  private fun handleNextImage() {
    ++imgPos
    if (imgPos > images.size - 1) {
      handleDoneEdit()
      return
    }
    else if (imgPos == images.size - 1) {
      tvFrgEditImgSave?.text = getString(R.string.lb_done)
    }

    // Crop mode leaves the filter view invisible and the other modes hide the crop view, so
    // normally only one of the two saves runs. The crop save completes later, through cropImage.
    if (pvEditImage.isVisible) {
      convertImage()
    }

    if (cropEditImageView.isVisible) {
      cropEditImageView.getCroppedImageAsync()
    }

    setupEdit()
  }

  /**
   * Saves the last image the same way, then closes the screen without waiting for the saves.
   */
  private fun handleDoneEdit() {
    if (pvEditImage.isVisible) {
      convertImage()
    }

    if (cropEditImageView.isVisible) {
      cropEditImageView?.getCroppedImageAsync()
    }
    vOnClickedBack()
  }

  private fun convertImage() {
    // The screenshot is saved from its callback on the IO dispatcher, under a name such as
    // "Image_BRIGHTNESS_<millis>.png"; a null screenshot is skipped.
    pvEditImage.takeScreenShoot { bitmap ->
      bitmap?.let { btm ->
        autoDisposeScope.launch(Dispatchers.IO) {
          val result = FileKUtils.saveImageAsync(requireContext(), createImageName(filterType.name), btm, Bitmap.CompressFormat.PNG).await()
          result?.let {
            Log.d(TAG, "EDIT IMAGE :: $result")
          }
        }
      }
    }

    // A fresh filter of the stored type and a new adjuster replace the current ones, so the next
    // image gets the same filter type on a new instance.
    val filter = GPUImageFilterType.createFilterForType(context, filterType)
    pvEditImage.setFilter(filter)
    adjuster = GPUImageFilterAdjuster(filterType, filter)
    pvEditImage.requestRender()
  }

  private fun cropImage(result: CropImageView.CropResult?) {
    // Only results that have no error and do have a bitmap are saved, under a name such as
    // "Image_crop_<millis>.png".
    result?.takeIf {it.error == null}?.bitmap?.let {bitmap ->
      autoDisposeScope.launch(Dispatchers.IO) {
        val result = FileKUtils.saveImageAsync(requireContext(), createImageName("crop"), bitmap, Bitmap.CompressFormat.PNG).await()
        result?.let {
          Log.d(TAG, "EDIT IMAGE CROP:: $result")
        }
      }
    }
  }



  /**
   * The type numbers here are the values that handChangeOption and actionChangeOption switch on.
   */
  private fun createEditOption(): MutableList<EditImageOption> {
    val list = ArrayList<EditImageOption>()
    list.add(
      EditImageOption(0,
        "Crop",
        R.drawable.ic_edit_img_crop,
        true))
    list.add(
      EditImageOption(1,
        "Filter",
        R.drawable.ic_edit_img_filter,
        false))

    list.add(
      EditImageOption(2,
        "Brightness",
        R.drawable.ic_edit_img_brightness,
        false))

    list.add(
      EditImageOption(3,
        "Contrast",
        R.drawable.ic_edit_img_contract,
        false))

    list.add(
      EditImageOption(4,
        "Saturation",
        R.drawable.ic_edit_img_saturation,
        false))

    list.add(
      EditImageOption(5,
        "Dust",
        R.drawable.ic_edit_img_dust,
        false))

    list.add(
      EditImageOption(6,
        "Temperature",
        R.drawable.ic_edit_img_temperature,
        false))

    list.add(
      EditImageOption(7,
        "Grain",
        R.drawable.ic_edit_img_grain,
        false))

    list.add(
      EditImageOption(8,
        "HighLight",
        R.drawable.ic_edit_img_hight_light,
        false))


    list.add(
      EditImageOption(9,
        "Shadow",
        R.drawable.ic_edit_img_shadow,
        false))
    return list
  }

  override fun initMenuTop() {
  }

  override fun initShrinkClick() {
  }

  override fun getInflateView(): Int {
    return R.layout.layout_edit_images
  }

  override fun getTagFragment(): String {
    return TAG
  }

  private fun createFilters(): List<GPUImageFilterData> {
    val list = ArrayList<GPUImageFilterData>()
    // Labels come from position: index 2 becomes "F2". The type whose name matches
    // GLFilterType.DEFAULT becomes "No Filter", compared by name because the two enums differ. A
    // type with no sample image gets 0.
    GPUImageFilterType.createFilterList().forEachIndexed { index, type ->
      list.add(
        GPUImageFilterData(type,
          GPUImageFilterData.imageFilterSample[type] ?: 0,
          if (type.name == GLFilterType.DEFAULT.name) "No Filter" else "F$index"))
    }
    return list
  }

  private fun createDusList(): List<EditImageOption> {
    val list = ArrayList<EditImageOption>()
    // The "No Dust" entry passes -1 where the others pass a drawable id, and switchFilter compares
    // drwableId with -1 to mean no overlay.
    list.add(EditImageOption(-1,
      "No Dust",
      -1,
      true))

    list.add(EditImageOption(R.drawable.img_dust_1,
      "Dust 1",
      R.drawable.img_dust_1,
      false))

    list.add(EditImageOption(R.drawable.img_dust_2,
      "Dust 2",
      R.drawable.img_dust_2,
      false))
    return list
  }

  internal fun createImageName(type: String): String {
    // The type goes into the name unchanged, between fixed text and the current time in
    // milliseconds.
    return "Image_${type}_${System.currentTimeMillis()}.png"
  }

  private fun createBitmapFromUrl(url: String?): Bitmap? {
    Log.d(TAG, "Input image :: $url")
    // Only strings that pass both URL checks go through Glide, which loads them on the IO
    // dispatcher while this waits; a failed load yields null. Everything else is treated as a
    // file path, and decodeFile yields null when the file can't be decoded.
    return if (URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url!!).matches()) {
      // runBlocking holds the calling thread, here setupEdit's, until Glide's get returns;
      // runCatching turns anything it throws into null.
      runCatching { runBlocking(Dispatchers.IO) { Glide.with(requireContext()).asBitmap().load(url).submit().get() } }.getOrNull()
    }
    else {
      BitmapFactory.decodeFile(url)
    }
  }
}
