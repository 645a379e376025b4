/*
 * Runs a photo editing screen for the first image path passed in its arguments. Committed edits
 * are kept as bitmaps in a stack, newest first, and getBitmap feeds the newest one (or the
 * original) to one of three mutually exclusive views: a GPU preview for filters and adjustments, a
 * crop view, and an overlay editor for text, emoji, stickers, brush and skin smoothing. Picking an
 * option in the tool list stores its type number and PhotoFilter mode and opens a bottom bar. Done
 * then bakes that tool's output into a new bitmap on the stack, and close discards the pending
 * work. Save writes the newest bitmap to a PNG and hands the path on according to the current
 * upload type.
 */
package app.deli.com.snapble.ui.editorphoto.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UploadImageChild
import app.deli.com.snapble.data.network.response.UploadImageData
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.services.image_filter.GPUImageBlendFilterType
import app.deli.com.snapble.services.image_filter.GPUImageFilterAdjuster
import app.deli.com.snapble.services.image_filter.GPUImageFilterData
import app.deli.com.snapble.services.image_filter.GPUImageFilterType
import app.deli.com.snapble.services.image_filter.GPUImageView
import app.deli.com.snapble.services.video_filter.egl.GLFilterType
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact
import app.deli.com.snapble.ui.editorphoto.dialog.AddTextDialog
import app.deli.com.snapble.ui.editorphoto.dialog.EditorBrushBottomSheet
import app.deli.com.snapble.ui.editorphoto.dialog.EmojiBottomSheet
import app.deli.com.snapble.ui.editorphoto.dialog.StickerBottomSheet
import app.deli.com.snapble.ui.editorphoto.lib.editor.OnPhotoEditorListener
import app.deli.com.snapble.ui.editorphoto.lib.editor.OnSaveBitmap
import app.deli.com.snapble.ui.editorphoto.lib.editor.PhotoEditor
import app.deli.com.snapble.ui.editorphoto.lib.editor.PhotoEditorView
import app.deli.com.snapble.ui.editorphoto.lib.editor.PhotoFilter
import app.deli.com.snapble.ui.editorphoto.lib.editor.TextStyleBuilder
import app.deli.com.snapble.ui.editorphoto.lib.editor.ViewType
import app.deli.com.snapble.ui.editorphoto.lib.editor.shape.ShapeBuilder
import app.deli.com.snapble.ui.editorphoto.lib.smooth.AmniXSkinSmooth
import app.deli.com.snapble.ui.editorphoto.presenter.EditorPhotoPresenter
import app.deli.com.snapble.ui.main.act_main.main_extensions.startPost
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.frg_edit_image.adapter.AdapterEditImageDustOption
import app.deli.com.snapble.ui.main.frg_edit_image.adapter.AdapterEditImageFilter
import app.deli.com.snapble.ui.main.frg_edit_image.adapter.AdapterEditImageOption
import app.deli.com.snapble.ui.main.frg_edit_image.data.EditImageOption
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.theartofdev.edmodo.cropper.CropImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the presenter's view, as the overlay editor's listener for text edits, and as the brush
 * sheet's listener for color, opacity and size changes.
 */
class EditorPhotoFragment : CoreFragment(), IEditorPhotoView, OnPhotoEditorListener,
    EditorBrushBottomSheet.Properties {

    /**
     * Attached in initPresenter; nothing else in this class calls the presenter.
     */
    @Inject
    lateinit var presenter: EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact>
    //region MEMBER
    private val amniXSkinSmooth: AmniXSkinSmooth = AmniXSkinSmooth.getInstance()
    /**
     * Reused by showBottomAction, which re-clones the bottom container's current constraints on
     * every call, so no edits carry over between calls.
     */
    private val mConstraintSet = ConstraintSet()
    /**
     * Holds work that a newer choice replaces and that close cancels: a pending filter choice,
     * skin slider handling and the smoothing pass. Each of these clears it before adding its own
     * subscription.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds work that close does not cancel: the delayed overlay save started from Done and the
     * subscriptions from switchOptionFilter. It is cleared only in onDestroyView.
     */
    private val viewDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The decoded original image. getBitmap falls back to it while no edit has been committed, and
     * initView closes the screen when it is null.
     */
    private var bitmapCurrent: Bitmap? = null
    /**
     * Committed results, with the newest always inserted at index 0. getBitmap reads only index 0,
     * and older entries are kept in the list.
     */
    private var stackBitmap = ArrayList<Bitmap>()
    /**
     * The latest smoothing result waiting for Done. Entering skin mode resets it to null, so a
     * result from an earlier session is never committed.
     */
    private var bitmapSkin: Bitmap? = null

    /**
     * Rebuilt by setPhotoEditor each time an overlay tool opens or close is pressed. The sheet and
     * brush callbacks read this field when they fire, so they act on whichever instance is current
     * and do nothing while it is null.
     */
    var mPhotoEditor: PhotoEditor? = null

    /**
     * listDust, listSticker and listEmoji are filled once in initView, only while they are still
     * null. listFilter is rebuilt on every initView call.
     */
    private var listDust: java.util.ArrayList<EditImageOption>? = null
    private var listFilter: List<GPUImageFilterData>? = null
    private var listPathImage: Array<String>? = null
    private var listSticker: java.util.ArrayList<String>? = null
    private var listEmoji: java.util.ArrayList<String>? = null

    /**
     * The type number from createEditOption for the tool currently open. The Done handler branches
     * on it, and it is set again only when another option is chosen.
     */
    private var currentEditCurrent: Int? = null
    /**
     * The mode the seek bar handlers and the option container branch on. Filter picks and tool
     * selection both overwrite it.
     */
    private var filterCurrent: PhotoFilter? = null
    private var adapterFilter: AdapterEditImageFilter? = null
    private var adapterDust: AdapterEditImageDustOption? = null
    private var stickerDialog: StickerBottomSheet? = null
    private var emojiDialog: EmojiBottomSheet? = null
    private var brushDialog: EditorBrushBottomSheet? = null
    private var mShapeBuilder: ShapeBuilder? = null
    /**
     * Set by close and cleared when a tool opens. While it is true, changeSeekBarFilter ignores
     * slider values, so programmatic progress resets during close apply nothing.
     */
    private var isClose = false
    /**
     * Read from the arguments. In processAfterEdit it selects the cover/avatar branch instead of
     * the upload flow.
     */
    private var isEditCoverAvatar = false
    /**
     * Maps slider progress onto the GPU filter now shown. It is replaced by switchFilter,
     * switchOptionFilter and switchDust. When it is null or cannot adjust, both sliders leave the
     * image unchanged.
     */
    private var adjuster: GPUImageFilterAdjuster? = null
    //endregion

    //region CONST
    private val keyFilterType = StringBuffer().append("FrgEditImages").append("_").append("KEY_SELECT_TYPE").toString()
    /**
     * The type passed to createImageName when saving, which gives names such as
     * Image_Photo_editor_ followed by the current milliseconds and .png.
     */
    private val DEFAULT_FILE_NAME = "Photo_editor"
    /**
     * Key under which createImageName stores the generated name. covertImageName reads it back and
     * yields an empty string when the stored value is not a String.
     */
    private val KEY_IMAGE_NAME = "KEY_IMAGE_NAME"
    /**
     * Starting value for both seek bars and their labels whenever a tool or filter is (re)applied
     * or reset.
     */
    private val DEFAULT_SEEK_BAR_VALUE = 50
    //endregion


    private val covertImageName: String
        get() = getCurrentLocalData(KEY_IMAGE_NAME) as? String ?: ""
    /**
     * Reads the type last stored under keyFilterType. Anything that is not a GPUImageFilterType,
     * including no stored value, reads as DEFAULT.
     */
    private val filterType: GPUImageFilterType
        get() = getCurrentLocalData(keyFilterType) as? GPUImageFilterType ?: GPUImageFilterType.DEFAULT

    /**
     * Pulls the image paths and the cover/avatar flag from the arguments, then builds the view
     * state. Only the first path is ever edited.
     */
    override fun initData() {
        arguments?.let {
            listPathImage = it.getStringArray(AppConstants.KeyPassData.KEY_EDIT_IMAGES.name)
            isEditCoverAvatar = it.getBoolean(AppConstants.KeyPassData.KEY_EDIT_IMAGES_AVATAR_COVER.name, false)
        }
        initView()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_editor_photo
    }

    /**
     * The type numbers here, not list positions, drive the when branches in doingActionClick and
     * in the Done handler. A new entry needs matching branches in both, and 10 to 15 are unused.
     * The trailing false is passed for every entry.
     */
    private fun createEditOption(): List<EditImageOption> {
        val listEdit = arrayListOf<EditImageOption>()
        listEdit.add(EditImageOption(0, "Crop", R.drawable.ic_edit_img_crop, false))
        listEdit.add(EditImageOption(1, "Filter", R.drawable.ic_edit_img_filter, false))
        listEdit.add(EditImageOption(2, "Brightness", R.drawable.ic_edit_img_brightness, false))
        listEdit.add(EditImageOption(3, "Contrast", R.drawable.ic_edit_img_contract, false))
        listEdit.add(EditImageOption(4, "Saturation", R.drawable.ic_edit_img_saturation, false))
        listEdit.add(EditImageOption(5, "Dust", R.drawable.ic_edit_img_dust, false))
        listEdit.add(EditImageOption(6, "Temperature", R.drawable.ic_edit_img_temperature, false))
        listEdit.add(EditImageOption(7, "Grain", R.drawable.ic_edit_img_grain, false))
        listEdit.add(EditImageOption(8, "HighLight", R.drawable.ic_edit_img_hight_light, false))
        listEdit.add(EditImageOption(9, "Shadow", R.drawable.ic_edit_img_shadow, false))

        listEdit.add(EditImageOption(16, "Text", R.drawable.ic_text, false))
        listEdit.add(EditImageOption(17, "Emoji", R.drawable.ic_insert_emoticon, false))
        listEdit.add(EditImageOption(18, "Sticker", R.drawable.ic_sticker, false))
        listEdit.add(EditImageOption(19, "Brush", R.drawable.ic_brush, false))

        listEdit.add(EditImageOption(20, "Skin", R.drawable.ic_skin, false))
        return listEdit
    }

    /**
     * Pairs each filter type with its sample image resource, or 0 when the map has none. The entry
     * whose name matches GLFilterType.DEFAULT is labelled No Filter, and every other one is
     * labelled F plus its index; for example, the entry at index 2 becomes F2. A null type list
     * yields an empty list.
     */
    private fun createFilter(): List<GPUImageFilterData> {
        val list = arrayListOf<GPUImageFilterData>()
        val filterTypes = GPUImageFilterType.createFilterList()
        filterTypes?.forEachIndexed { index, gpuImageFilterType ->
            list.add(
                GPUImageFilterData(
                    gpuImageFilterType, GPUImageFilterData.imageFilterSample[gpuImageFilterType]
                        ?: 0, if (gpuImageFilterType.name == GLFilterType.DEFAULT.name) "No Filter" else "F$index"
                )
            )

        }
        return list
    }

    /**
     * Must finish with a non-null bitmapCurrent before any handler runs, because getBitmap
     * force-unwraps it when the stack is empty.
     */
    private fun initView() {
        listFilter = createFilter()
        bitmapCurrent = createBitmapFormPath(listPathImage?.get(0))
        // A missing or unreadable image leaves nothing to edit, so the screen closes.
        if (bitmapCurrent == null) {
            vOnClickedBack()
            return
        }
        // Fits the GPU preview to the image's proportions and shows it before any tool is chosen.
        setResizeCpu()
        requireView().findViewById<RecyclerView>(R.id.rcvEditImageFilter)?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.rcvFrgEditImgOptions)?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            val listEditOption = createEditOption()
            // Option taps are routed into doingActionClick with ACTION_SELECT_EDIT_IMAGE_OPTION,
            // where the tool is opened.
            val adapter = AdapterEditImageOption(listEditOption) { _, data, action ->
                doingActionClick(data, action)
            }
            it.adapter = adapter
            it.itemAnimator = null
        }

        // init Data Dust
        if (listDust == null) listDust = createDusList()
        // listSticker holds asset paths from createEmoji, while listEmoji holds characters decoded
        // from a string array. The sticker and emoji sheets below are built from these two lists
        // respectively.
        if (listSticker == null) listSticker = createEmoji()
        if (listEmoji == null) listEmoji = getEmojis(context)

        // Each sheet is created once and reopened on every later visit.
        // showBottomSheetDialogFragment skips a sheet that is already added, so repeated taps
        // never stack copies.
        brushDialog = EditorBrushBottomSheet()
        brushDialog?.setPropertiesChangeListener(this)
        // A chosen sticker bitmap is added to the overlay editor that is current at that moment.
        stickerDialog = StickerBottomSheet(listSticker!!) { bitmap ->
            mPhotoEditor?.addImage(bitmap)
        }
        emojiDialog = EmojiBottomSheet(listEmoji!!) {
            mPhotoEditor?.addEmoji(it)
        }
    }

    /**
     * Returns the newest committed bitmap, or the original when nothing has been committed yet.
     * Every tool starts from this value, so edits build on one another.
     */
    private fun getBitmap() = if (stackBitmap.size == 0) bitmapCurrent!! else stackBitmap[0]
    /**
     * Pushes a committed result onto the front of the stack so getBitmap returns it next. A null
     * result is ignored, which leaves the previous image current.
     */
    internal fun addBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            stackBitmap.add(0, it)
        }
    }

    override fun initListener() {
        super.initListener()
        // Reopens the input sheet or dialog for the overlay mode now open. Other modes ignore the
        // tap. Selecting an option disables this container, and only the emoji, sticker and brush
        // branches enable it again.
        requireView().findViewById<LinearLayoutCompat>(R.id.containerOption)?.setOnClickListener {
            when (filterCurrent) {
                PhotoFilter.STICKER -> showBottomSheetDialogFragment(stickerDialog)
                PhotoFilter.EMOJI -> showBottomSheetDialogFragment(emojiDialog)
                PhotoFilter.BRUSH -> showBottomSheetDialogFragment(brushDialog)
                PhotoFilter.TEXT -> showDialogText()
                else -> null
            }
        }

        // Abandons the open tool without pushing anything onto the stack. It cancels pending work
        // in disposable and re-enables Done in case a smoothing pass had disabled it. It then
        // restores the option list and GPU preview and resets the GPU filter to DEFAULT, so a
        // previewed filter or dust layer disappears.
        requireView().findViewById<AppCompatImageView>(R.id.imgClose)?.setOnClickListener {
            isClose = true
            disposable.clear()
            enableClickButton(requireView().findViewById<AppCompatImageView>(R.id.imgDone), true)
            showBottomAction(false)
            requireView().findViewById<RecyclerView>(R.id.rcvFrgEditImgOptions)?.toVisible()
            // Replaces the overlay editor with a fresh one bound to the same view.
            setPhotoEditor()
            requireView().findViewById<View>(R.id.vToolFilter)?.toGone()
            requireView().findViewById<View>(R.id.vCropOption)?.toGone()
            requireView().findViewById<CropImageView>(R.id.cropEditImageView)?.toGone()
            viewImageSeekbar(false)
            showGpu()
            switchOptionFilter(GPUImageFilterType.DEFAULT)
            requireView().findViewById<AppCompatTextView>(R.id.tvFrgEditImgSave)?.toVisible()
        }

        requireView().findViewById<View>(R.id.vFrgEditImgClick)?.setOnClickListener {
           vOnClickedBack()
        }

        // Commits the open tool's output. There are three groups: overlay tools save the editor
        // view as a bitmap, skin and crop push a ready bitmap, and GPU tools capture the rendered
        // frame. Every group then falls through to the shared UI reset at the end.
        requireView().findViewById<AppCompatImageView>(R.id.imgDone)?.setOnClickListener {
            //region Text, Sticker, Emoji Editor
            when (currentEditCurrent) {
                // Text, emoji, sticker and brush. The progress overlay stays up until the saved
                // bitmap arrives or the save fails.
                16, 18, 17, 19 -> {
                    requireView().findViewById<FrameLayout>(R.id.viewProgressbar)?.toVisible()
                    mPhotoEditor?.clearHelperBox()
                    // This subscription is kept out of the disposable that close clears, so close
                    // does not cancel a save already in progress.
                    viewDisposable.add(Observable.timer(100, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // When the bitmap is ready it is pushed and loaded into the GPU
                                // preview, so the overlays become part of the base image for later
                                // tools. On failure only the progress overlay is hidden.
                                mPhotoEditor?.saveAsBitmap(object : OnSaveBitmap {
                                    override fun onBitmapReady(saveBitmap: Bitmap?) {
                                        addBitmap(saveBitmap)
                                        showGpu()
                                        setBitmapGpu()
                                        requireView().findViewById<FrameLayout>(R.id.viewProgressbar)?.toGone()
                                    }

                                    override fun onFailure(e: Exception?) {
                                        requireView().findViewById<FrameLayout>(R.id.viewProgressbar)?.toGone()
                                    }
                                })
                            })
                }
            }
            //endregion

            //region Skin, Crop Editor
            when (currentEditCurrent) {
                // Pushes the last smoothing result. If no pass finished, bitmapSkin is null,
                // addBitmap ignores it, and the preview reloads the unchanged image.
                20 -> {
                    addBitmap(bitmapSkin)
                    setBitmapGpu()
                    showGpu()
                    requireView().findViewById<FrameLayout>(R.id.viewProgressbar)?.toGone()
                }

                // The cropped area becomes the new base image. setResizeCpu then refits the
                // preview, because a crop or rotation can change the proportions, for example from
                // 4:3 to 1:1.
                0 -> {
                    requireView().findViewById<CropImageView>(R.id.cropEditImageView).getCroppedImage()?.let {
                        addBitmap(it)
                    }
                    setResizeCpu()
                    showGpu()
                    requireView().findViewById<FrameLayout>(R.id.viewProgressbar)?.toGone()
                }
            }
            //endregion

            //region Filter, Adjust, Dust Option
            when (currentEditCurrent) {
                // Filter, dust and all slider adjustments. The capture holds the effect as
                // rendered, so it becomes the new base image.
                1, 8, 9, 5, 2, 3, 4, 6, 7 -> {
                    requireView().findViewById<GPUImageView>(R.id.gpuEditImage)
                        ?.takeScreenShoot({
                            // Posted to the UI thread because it touches views. The filter is
                            // reset to DEFAULT before the captured bitmap is shown, so the effect
                            // already baked into it is not drawn a second time.
                            activity?.runOnUiThread {
                                addBitmap(it)
                                switchOptionFilter(GPUImageFilterType.DEFAULT)
                                requireView().findViewById<GPUImageView>(R.id.gpuEditImage)
                                    ?.setImage(it)
                            }
                        })
                    requireView().findViewById<GPUImageView>(R.id.gpuEditImage)?.requestRender()

                }
            }
            //endregion

            showBottomAction(false)
            // Shared exit for every tool: slide the bottom bar away, hide the slider and tool
            // panels, and bring back the option list and the save button.
            viewImageSeekbar(false)
            requireView().findViewById<RecyclerView>(R.id.rcvFrgEditImgOptions)?.toVisible()
            requireView().findViewById<View>(R.id.vToolFilter)?.toGone()
            requireView().findViewById<View>(R.id.vCropOption)?.toGone()
            requireView().findViewById<AppCompatTextView>(R.id.tvFrgEditImgSave)?.toVisible()
        }

        // Slider for adjustments and skin smoothing. Its label lbFilterValue follows the progress.
        requireView().findViewById<AppCompatSeekBar>(R.id.filterSeekBar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Adjustments are applied on every progress change. Skin is skipped here because each
            // value starts a full smoothing pass over the bitmap.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                /**update UI value*/
                requireView().findViewById<AppCompatTextView>(R.id.lbFilterValue)?.text = progress.toString()

                /**update bitmap value*/
                if (filterCurrent != PhotoFilter.SKIN) changeSeekBarFilter(progress, filterCurrent)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Skin smoothing runs once, when the finger lifts, using the final progress.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (filterCurrent == PhotoFilter.SKIN) changeSeekBarFilter(seekBar?.progress, filterCurrent)
            }
        })

        // Slider for filters and dust. Its label txtValueSeek is only updated when the current
        // adjuster can adjust.
        requireView().findViewById<AppCompatSeekBar>(R.id.seekEditImageFilter)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (adjuster != null && adjuster!!.canAdjust()) {
                    adjuster?.adjust(progress)
                    requireView().findViewById<GPUImageView>(R.id.gpuEditImage).requestRender()
                    activity?.runOnUiThread {
                        val textView = requireView().findViewById<AppCompatTextView>(R.id.txtValueSeek)
                        textView?.text = progress.toString()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Frees the crop frame from any fixed ratio.
        requireView().findViewById<ViewIconTouch>(R.id.imgActCropFull)?.setOnClickListener {
            requireView().findViewById<CropImageView>(R.id.cropEditImageView)?.setFixedAspectRatio(false)
        }
        requireView().findViewById<ViewIconTouch>(R.id.imgActCropOne)?.setOnClickListener {
            requireView().findViewById<CropImageView>(R.id.cropEditImageView)?.setAspectRatio(1, 1)
        }
        // Fixes the crop frame at 3:4. The button above fixes it at 1:1.
        requireView().findViewById<ViewIconTouch>(R.id.imgActCropThee)?.setOnClickListener {
            requireView().findViewById<CropImageView>(R.id.cropEditImageView)?.setAspectRatio(3, 4)
        }
        // Save for the whole edit session, shown only while no tool is open.
        requireView().findViewById<AppCompatTextView>(R.id.tvFrgEditImgSave)?.setOnClickListener {
           nextImage()
        }

        // Each tap rotates the crop view's image by a further 90 degrees.
        requireView().findViewById<ViewIconTouch>(R.id.imgActRotate)?.setOnClickListener {
            requireView().findViewById<CropImageView>(R.id.cropEditImageView)?.rotateImage(90)
        }


        // Puts filterSeekBar back at 50. When that changes the progress, its listener applies the
        // value as if the user had moved it.
        requireView().findViewById<AppCompatTextView>(R.id.lbFilterReset)?.setOnClickListener {
            defaultSeekbarImage()
        }

    }

    /**
     * Handles three kinds of event: a tool chosen from the option list, a filter chosen from the
     * filter list, and a dust layer chosen from the dust list.
     */
    override fun doingActionClick(data: CallBackData?, action: ActionClick?) {
        super.doingActionClick(data, action)
        when (action) {
            ActionClick.ACTION_SELECT_EDIT_IMAGE_OPTION -> {
                // Hides the save button while a tool is open and disables the option container.
                // The emoji, sticker and brush branches enable it again.
                requireView().findViewById<AppCompatTextView>(R.id.tvFrgEditImgSave)?.toGone()
                requireView().findViewById<LinearLayoutCompat>(R.id.containerOption)?.let {
                    setEnableClick(it, false)
                }

                // Events whose payload is not an EditImageOption are ignored.
                val option = if (data?.data is EditImageOption) data.data else null
                option?.let {
                    when (it.type) {
                        // Crop starts from the newest committed bitmap and shows only the crop
                        // view and its ratio buttons.
                        0 -> {
                            requireView().findViewById<CropImageView>(R.id.cropEditImageView).setImageBitmap(getBitmap())
                            showCrop()
                        }
                        // Filter opens the filter list panel. Choosing a filter then arrives here
                        // as CHOOSE_ITEM.
                        1 -> {
                            showFilter()
                            showGpu()
                        }
                        // Each adjustment reloads the newest bitmap into the GPU view, shows the
                        // slider and installs its filter type. Saturation and the types after it
                        // also reset the slider to 50, and switchOptionFilter does the same once
                        // its filter is ready.
                        2 -> {
                            showGpu()
                            setBitmapGpu()
                            viewImageSeekbar(true)
                            switchOptionFilter(GPUImageFilterType.BRIGHTNESS)
                            filterCurrent = PhotoFilter.BRIGHTNESS
                        }
                        3 -> {
                            showGpu()
                            setBitmapGpu()
                            viewImageSeekbar(true)
                            switchOptionFilter(GPUImageFilterType.CONTRAST)
                            filterCurrent = PhotoFilter.CONTRAST
                        }
                        4 -> {
                            showGpu()
                            setBitmapGpu()
                            viewImageSeekbar(true)
                            switchOptionFilter(GPUImageFilterType.SATURATION)
                            filterCurrent = PhotoFilter.SATURATE
                            defaultSeekbarImage()
                        }
                        // Dust opens its option list and reloads the base image. The chosen dust
                        // layer arrives here later as ACTION_SELECT_DUST_OPTION.
                        5 -> {
                            setPhotoEditor()
                            showOptionDust()
                            showGpu()
                            setBitmapGpu()
                            filterCurrent = PhotoFilter.DUST
                        }
                        6 -> {
                            showGpu()
                            setBitmapGpu()
                            viewImageSeekbar(true)
                            switchOptionFilter(GPUImageFilterType.TEMPERATURE)
                            filterCurrent = PhotoFilter.TEMPERATURE
                            defaultSeekbarImage()
                        }
                        7 -> {
                            showGpu()
                            setBitmapGpu()
                            viewImageSeekbar(true)
                            switchOptionFilter(GPUImageFilterType.GRAIN)
                            filterCurrent = PhotoFilter.GRAIN
                            defaultSeekbarImage()
                        }
                        8 -> {
                            showGpu()
                            setBitmapGpu()
                            viewImageSeekbar(true)
                            switchOptionFilter(GPUImageFilterType.HIGHLIGHT)
                            filterCurrent = PhotoFilter.HIGHLIGHT
                            defaultSeekbarImage()
                        }
                        9 -> {
                            showGpu()
                            setBitmapGpu()
                            viewImageSeekbar(true)
                            filterCurrent = PhotoFilter.SHADOW
                            switchOptionFilter(GPUImageFilterType.SHADOW)
                            defaultSeekbarImage()
                        }
                        // Text loads the base image into the overlay editor and opens the text
                        // dialog at once.
                        16 -> {
                            showEditor()
                            requireView().findViewById<PhotoEditorView>(R.id.pvEditImage)?.source?.setImageBitmap(getBitmap())
                            setPhotoEditor()
                            filterCurrent = PhotoFilter.TEXT
                            showDialogText()

                        }
                        // The emoji branch, like the brush and skin branches, loads the base image
                        // into the overlay view.
                        17 -> {
                            showEditor()
                            requireView().findViewById<PhotoEditorView>(R.id.pvEditImage)?.source?.setImageBitmap(getBitmap())
                            setPhotoEditor()
                            requireView().findViewById<LinearLayoutCompat>(R.id.containerOption)?.let {
                                setEnableClick(it, true)
                            }
                            showBottomSheetDialogFragment(emojiDialog)
                            filterCurrent = PhotoFilter.EMOJI
                        }
                        // Sticker uses setResizeEditor, which also sets the overlay view's ratio
                        // to the image before loading it.
                        18 -> {
                            requireView().findViewById<LinearLayoutCompat>(R.id.containerOption)?.let {
                                setEnableClick(it, true)
                            }
                            showEditor()
                            setPhotoEditor()
                            setResizeEditor()
                            showBottomSheetDialogFragment(stickerDialog)
                            filterCurrent = PhotoFilter.STICKER
                        }
                        // Starts a new shape builder with brush drawing on. The brush sheet's
                        // color, opacity and size callbacks then update this builder.
                        19 -> {
                            showEditor()
                            requireView().findViewById<PhotoEditorView>(R.id.pvEditImage)?.source?.setImageBitmap(getBitmap())
                            requireView().findViewById<LinearLayoutCompat>(R.id.containerOption)?.let {
                                setEnableClick(it, true)
                            }
                            setPhotoEditor()
                            this.mShapeBuilder = ShapeBuilder()
                            mPhotoEditor?.setBrushDrawingMode(true)
                            mPhotoEditor?.setShape(mShapeBuilder)
                            showBottomSheetDialogFragment(brushDialog)
                            filterCurrent = PhotoFilter.BRUSH
                        }
                        // Skin shows the base image in the overlay view and clears any earlier
                        // result. Smoothing starts only when the slider is released.
                        20 -> {
                            showEditor()
                            requireView().findViewById<PhotoEditorView>(R.id.pvEditImage)?.source?.setImageBitmap(getBitmap())
                            viewImageSeekbar(true)
                            filterCurrent = PhotoFilter.SKIN
                            bitmapSkin = null
                            requireView().findViewById<AppCompatSeekBar>(R.id.filterSeekBar).toVisible()
                            defaultSeekbarImage()
                        }
                    }

                    // Swaps the option list for the bottom bar showing the chosen tool's icon and
                    // title. Done and close then use the stored type and the cleared isClose.
                    requireView().findViewById<RecyclerView>(R.id.rcvFrgEditImgOptions)?.toInvisible()
                    setIconBottomAction(it)
                    showBottomAction(true)
                    currentEditCurrent = it.type
                    isClose = false
                }
            }

            // Clears disposable so that a filter choice still pending is dropped in favor of the
            // new one. Only the last choice reaches switchFilter.
            ActionClick.CHOOSE_ITEM -> {
                val filterData = data?.data as GPUImageFilterData
                disposable.clear()
                disposable.add(Observable.just(filterData)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .map { data ->
                            filterCurrent = PhotoFilter.FILTER
                            data
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            switchFilter(it)
                            requireView().findViewById<GPUImageView>(R.id.gpuEditImage)?.requestRender()
                        })
            }

            // Applies the chosen dust layer. Payloads that are not an EditImageOption are ignored.
            ActionClick.ACTION_SELECT_DUST_OPTION -> {
                data?.data?.let {
                    val dust = if (it is EditImageOption) it else null
                    dust?.let { option ->
                        switchDust(option)
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Adds the entered text in the chosen color to the overlay editor that is current when the
     * dialog finishes.
     */
    private fun showDialogText() {
        AddTextDialog.show(activity as AppCompatActivity).setOnTextEditorListener(object : AddTextDialog.TextEditorListener {
            override fun onDone(inputText: String?, colorCode: Int) {
                val styleBuilder = TextStyleBuilder()
                styleBuilder.withTextColor(colorCode)
                mPhotoEditor?.addText(inputText, styleBuilder)
            }
        })
    }

    /**
     * Reloads the GPU preview with the newest committed bitmap, without changing its proportions.
     */
    internal fun setBitmapGpu() {
        val bitmap = getBitmap()
        requireView().findViewById<GPUImageView>(R.id.gpuEditImage).setImage(bitmap)
    }

    /**
     * Builds a ratio string from the bitmap size; for example, 1080 by 1920 gives 1080:1920. It
     * applies that ratio to the GPU view's constraints and sets the GPU ratio to width over
     * height, 0.5625 in that example, before loading the image.
     */
    private fun setResizeCpu() {
        val bitmap = getBitmap()
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.framEditImage))
        constraintSet.setDimensionRatio(requireView().findViewById<GPUImageView>(R.id.gpuEditImage).id, StringBuffer().append(bitmap.width).append(":").append(bitmap.height).toString())
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.framEditImage))
        requireView().findViewById<GPUImageView>(R.id.gpuEditImage).setRatio(bitmap.width * 1f / bitmap.height)
        requireView().findViewById<GPUImageView>(R.id.gpuEditImage).setImage(bitmap)
    }

    /**
     * Same sizing as setResizeCpu, but for the overlay view, whose source image is set instead of
     * a GPU image.
     */
    private fun setResizeEditor() {
        val bitmap = getBitmap()
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.framEditImage))
        constraintSet.setDimensionRatio(requireView().findViewById<PhotoEditorView>(R.id.pvEditImage).id, StringBuffer().append(bitmap.width).append(":").append(bitmap.height).toString())
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.framEditImage))
        requireView().findViewById<PhotoEditorView>(R.id.pvEditImage).source?.setImageBitmap(bitmap)
    }

    /**
     * showCrop, showGpu and showEditor each leave exactly one of the three image views shown. The
     * crop ratio bar is shown only by showCrop.
     */
    private fun showCrop() {
        requireView().findViewById<CropImageView>(R.id.cropEditImageView)?.toVisible()
        requireView().findViewById<PhotoEditorView>(R.id.pvEditImage)?.toGone()
        requireView().findViewById<GPUImageView>(R.id.gpuEditImage)?.toGone()

        //Bottom option
        requireView().findViewById<View>(R.id.vCropOption)?.toVisible()
    }

    internal fun showGpu() {
        requireView().findViewById<PhotoEditorView>(R.id.pvEditImage)?.toGone()
        requireView().findViewById<CropImageView>(R.id.cropEditImageView)?.toGone()
        requireView().findViewById<View>(R.id.vCropOption)?.toGone()
        requireView().findViewById<GPUImageView>(R.id.gpuEditImage)?.toVisible()
    }

    private fun showEditor() {
        requireView().findViewById<PhotoEditorView>(R.id.pvEditImage)?.toVisible()
        requireView().findViewById<CropImageView>(R.id.cropEditImageView)?.toGone()
        requireView().findViewById<View>(R.id.vCropOption)?.toGone()
        requireView().findViewById<GPUImageView>(R.id.gpuEditImage)?.toGone()
    }

    /**
     * Sets the label directly as well, because the listener may not run when the progress is
     * already 50.
     */
    private fun defaultSeekbarImage() {
        requireView().findViewById<AppCompatTextView>(R.id.lbFilterValue).text = DEFAULT_SEEK_BAR_VALUE.toString()
        requireView().findViewById<AppCompatSeekBar>(R.id.filterSeekBar).progress = DEFAULT_SEEK_BAR_VALUE
    }

    /**
     * Drops the old editor reference and builds a new one on the overlay view with pinch-scalable
     * text. It registers this fragment so text taps reach onEditTextChangeListener. If the view is
     * missing, the field stays null.
     */
    private fun setPhotoEditor() {
        mPhotoEditor = null
        mPhotoEditor = requireView().findViewById<PhotoEditorView>(R.id.pvEditImage)?.let {
            PhotoEditor.Builder(it.context, it).setPinchTextScalable(true).build()
        }
        mPhotoEditor?.setOnPhotoEditorListener(this)
    }

    private fun viewImageSeekbar(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<View>(R.id.vImageSeekBar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.vImageSeekBar).visibility = View.GONE
        }
    }

    /**
     * Shows the chosen tool's icon and title in the bottom bar. The data is force-unwrapped, so
     * the caller must pass a non-null option.
     */
    private fun setIconBottomAction(data: EditImageOption?) {
        requireView().findViewById<AppCompatImageView>(R.id.ivOptionIcon)?.loadImage(data!!.drwableId) { }
        requireView().findViewById<AppCompatTextView>(R.id.ivOptionTitle)?.text = data?.title
    }

    /**
     * Slides the bottom action bar in or out by re-anchoring it. It throws
     * IllegalArgumentException when that bar is absent from the layout.
     */
    private fun showBottomAction(isVisible: Boolean) {
        mConstraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.containerBottom))
        val rv =
                (requireView().findViewById<ConstraintLayout>(R.id.containerBottomAction)?.id
                        ?: throw IllegalArgumentException("RV Filter ID Expected"));

        // Shown: the bar is anchored start-to-start and end-to-end with the parent, so it spans
        // the container.
        if (isVisible) {
            mConstraintSet.clear(rv, ConstraintSet.START);
            mConstraintSet.connect(rv, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            mConstraintSet.connect(rv, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            // Hidden: the bar's start is pinned to the parent's end and its end is released, so it
            // sits past the right edge.
            mConstraintSet.connect(rv, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
            mConstraintSet.clear(rv, ConstraintSet.END)
        }

        // Animates the bounds change over 350 ms with an anticipate-overshoot curve. The
        // transition must be armed before applyTo so the constraint change is animated.
        val visibility = ChangeBounds()
        visibility.duration = 350
        visibility.interpolator = AnticipateOvershootInterpolator(1.0f)
        requireView().findViewById<ConstraintLayout>(R.id.viewAll)?.let {
            TransitionManager.beginDelayedTransition(it, visibility)
        }
        mConstraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.containerBottom));
    }

    /**
     * Builds the filter adapter once and reuses it. The filter and dust lists share the same
     * RecyclerView, so each call re-attaches its own adapter.
     */
    private fun showFilter() {
        if (adapterFilter == null) {
            adapterFilter = AdapterEditImageFilter(listFilter!!) { _, data, type ->
                doingActionClick(data, type)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rcvEditImageFilter)?.adapter = adapterFilter
        requireView().findViewById<View>(R.id.vToolFilter)?.toVisible()
    }

    /**
     * Builds the dust adapter once, then attaches it to the shared RecyclerView, taking it over
     * from the filter list.
     */
    private fun showOptionDust() {
        if (adapterDust == null) {
            adapterDust = AdapterEditImageDustOption(listDust!!) { _, data, action ->
                doingActionClick(data, action)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rcvEditImageFilter)?.adapter = adapterDust
        requireView().findViewById<View>(R.id.vToolFilter)?.toVisible()
    }

    /**
     * Does nothing for a null value or while close is in effect. GPU modes go through the adjuster
     * when it can adjust. Skin disables Done and schedules a smoothing pass, and every other mode
     * is ignored.
     */
    private fun changeSeekBarFilter(value: Int?, filter: PhotoFilter?) {
        value ?: return
        if (isClose) return
        when (filter) {
            PhotoFilter.HIGHLIGHT, PhotoFilter.SHADOW, PhotoFilter.BRIGHTNESS, PhotoFilter.CONTRAST,
            PhotoFilter.SATURATE, PhotoFilter.TEMPERATURE, PhotoFilter.GRAIN, PhotoFilter.DUST -> {
                //region GpuImageFilter
                if (adjuster != null && adjuster!!.canAdjust()) {
                    adjuster?.adjust(value)
                    requireView().findViewById<GPUImageView>(R.id.gpuEditImage).requestRender()
                }
                //endregion
            }
            PhotoFilter.SKIN -> {
                disposable.clear()
                val imgDone = requireView().findViewById<AppCompatImageView>(R.id.imgDone)
                enableClickButton(imgDone, false)
                // The progress is scaled by 2.5 into the smoothing strength; the default 50 gives
                // 125. Clearing disposable first drops any pass still pending from an earlier
                // release.
                disposable.add(Observable.just(value).flatMap { Observable.just(it) }
                        .subscribeOn(Schedulers.io())
                        .subscribe {
                            renderHardness((it * 2.5).toFloat(), getBitmap())
                        })
            }
            else -> {
            }
        }
    }

    /**
     * setEnableClick below does the same work. Both set enabled and clickable together.
     */
    private fun enableClickButton(view: View, enable: Boolean) {
        view.isEnabled = enable
        view.isClickable = enable
    }

    /**
     * Decodes the whole file at full size. A null path or a file that does not decode yields null.
     */
    private fun createBitmapFormPath(path: String?): Bitmap? = BitmapFactory.decodeFile(path)

    /**
     * Reopens the text dialog prefilled with the tapped text and its color. On done it restyles
     * that same view in place, and nothing is changed when the view is null.
     */
    override fun onEditTextChangeListener(rootView: View?, text: String?, colorCode: Int) {
        AddTextDialog.show(activity as AppCompatActivity, text.toString(), colorCode)
                .setOnTextEditorListener(object : AddTextDialog.TextEditorListener {
                    override fun onDone(inputText: String?, colorCode: Int) {
                        val styleBuilder = TextStyleBuilder()
                        styleBuilder.withTextColor(colorCode)
                        if (rootView != null) {
                            mPhotoEditor?.editText(rootView, inputText, styleBuilder)
                        }
                    }
                })
    }

    /**
     * Stores the requested type on an IO thread and creates the filter from the stored value. On
     * the main thread it installs the filter and a new adjuster, then shows filterSeekBar at 50 or
     * hides it when the filter cannot be adjusted.
     */
    private fun switchOptionFilter(filterType: GPUImageFilterType) {
        viewDisposable.add(Observable.just(filterType)
                .subscribeOn(Schedulers.io())
                .debounce(100, TimeUnit.MILLISECONDS)
                .map { type ->
                    updateCurrentData(keyFilterType, filterType)
                    // The parameter shadows the property, so this.filterType here reads back the
                    // type just stored, not the argument.
                    GPUImageFilterType.createFilterForType(context, this.filterType)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { filter ->
                    requireView().findViewById<GPUImageView>(R.id.gpuEditImage).setFilter(filter)
                    adjuster = GPUImageFilterAdjuster(filterType, filter)
                    if (adjuster!!.canAdjust()) {
                        requireView().findViewById<AppCompatSeekBar>(R.id.filterSeekBar)?.toVisible()
                        requireView().findViewById<AppCompatSeekBar>(R.id.filterSeekBar)?.progress = DEFAULT_SEEK_BAR_VALUE
                    } else {
                        requireView().findViewById<AppCompatSeekBar>(R.id.filterSeekBar)?.toGone()
                    }
                })
    }

    /**
     * Runs the smoothing on a single background thread, one pass at a time. It stores the bitmap,
     * initializes the library and smooths at the given strength, then takes the result through
     * bitmapAndFree. Errors are swallowed, so Done stays disabled when a pass fails.
     */
    private fun renderHardness(number: Float?, bitmap: Bitmap?) {
        bitmap ?: return
        number ?: return
        try {
            disposable.clear()
            disposable.add(Observable.just(number)
                    .subscribeOn(Schedulers.single())
                    .flatMap {
                        amniXSkinSmooth.storeBitmap(bitmap, false)
                        amniXSkinSmooth.initSdk()
                        amniXSkinSmooth.startSkinSmoothness(it)
                        val bitmapResult = amniXSkinSmooth.bitmapAndFree
                        Observable.just(bitmapResult)

                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A non-null result re-enables Done, replaces the overlay preview and
                        // becomes the bitmap that Done in skin mode commits.
                        it?.let {
                            enableClickButton(requireView().findViewById<AppCompatImageView>(R.id.imgDone), true)
                            requireView().findViewById<PhotoEditorView>(R.id.pvEditImage)?.source?.setImageBitmap(it)
                            bitmapSkin = it
                        }
                    }, {
                    }))

        } catch (e: Exception) {

        }
    }

    /**
     * Each brush change goes through the builder created when the brush tool opened. The result is
     * passed to setShape, so later strokes use the new color, opacity or size.
     */
    override fun onColorChanged(colorCode: Int) {
        mPhotoEditor?.setShape(mShapeBuilder?.withShapeColor(colorCode))
    }

    override fun onOpacityChanged(opacity: Int) {
        mPhotoEditor?.setShape(mShapeBuilder?.withShapeOpacity(opacity))
    }

    override fun onShapeSizeChanged(shapeSize: Int) {
        mPhotoEditor?.setShape(mShapeBuilder?.withShapeSize(shapeSize.toFloat()))
    }

    /**
     * Skips a null sheet, or one already added, so repeated taps never show a second copy. It also
     * does nothing when the fragment has no activity.
     */
    private fun showBottomSheetDialogFragment(fragment: BottomSheetDialogFragment?) {
        if (fragment == null || fragment.isAdded) {
            return
        }
        activity?.let {
            fragment.show(it.supportFragmentManager, fragment.tag)
        }
    }

    private fun setEnableClick(view: View, isEnable: Boolean) {
        view.isClickable = isEnable
        view.isEnabled = isEnable
    }

    //region Create Dust
    private fun createDusList(): ArrayList<EditImageOption> {
        // The first entry, with -1 as both type and drawable, means no dust; switchDust checks for
        // it, and it is the only entry passed true. Every other entry uses its drawable resource
        // as its type too.
        val options = arrayListOf<EditImageOption>()
        options.add(EditImageOption(-1, "No Dust", -1, true))
        options.add(EditImageOption(R.drawable.img_dust_1, "Dust 1", R.drawable.img_dust_1, false))
        options.add(EditImageOption(R.drawable.img_dust_2, "Dust 2", R.drawable.img_dust_2, false))
        options.add(EditImageOption(R.drawable.img_dust_3, "Dust 3", R.drawable.img_dust_3, false))
        options.add(EditImageOption(R.drawable.img_dust_4, "Dust 4", R.drawable.img_dust_4, false))
        options.add(EditImageOption(R.drawable.img_dust_5, "Dust 5", R.drawable.img_dust_5, false))
        return options
    }

    private fun switchDust(dust: EditImageOption) {
        var filter = GPUImageFilterType.createFilterForType(context, GPUImageFilterType.DEFAULT)
        adjuster = null
        if (dust.drwableId != -1) {
            filter = GPUImageBlendFilterType.createFilterForType(
                    context, GPUImageBlendFilterType.BLEND_DISSOLVE,
                    BitmapFactory.decodeResource(resources, dust.drwableId))
            adjuster = GPUImageFilterAdjuster(GPUImageBlendFilterType.BLEND_DISSOLVE, filter)
        }
        requireView().findViewById<GPUImageView>(R.id.gpuEditImage).setFilter(filter)
        if (adjuster != null && adjuster!!.canAdjust()) {
            requireView().findViewById<AppCompatSeekBar>(R.id.seekEditImageFilter)?.toVisible()
            requireView().findViewById<AppCompatSeekBar>(R.id.seekEditImageFilter)?.progress = DEFAULT_SEEK_BAR_VALUE
            requireView().findViewById<AppCompatTextView>(R.id.txtValueSeek)?.toVisible()
            requireView().findViewById<AppCompatTextView>(R.id.txtValueSeek)?.text = DEFAULT_SEEK_BAR_VALUE.toString()
        } else {
            requireView().findViewById<AppCompatSeekBar>(R.id.seekEditImageFilter)?.toGone()
            requireView().findViewById<AppCompatTextView>(R.id.txtValueSeek)?.toGone()
        }
        requireView().findViewById<GPUImageView>(R.id.gpuEditImage).requestRender()
    }
    //endregion

    //region Create Sticker
    private fun createEmoji(): ArrayList<String> {
        // Asset paths used as the sticker list in initView; the sticker sheet receives these
        // paths.
        val emojis = arrayListOf<String>()
        emojis.add("emojis/img_emoji_1.png")
        emojis.add("emojis/img_emoji_2.png")
        emojis.add("emojis/img_emoji_3.png")
        emojis.add("emojis/img_emoji_4.png")
        emojis.add("emojis/img_emoji_5.png")
        emojis.add("emojis/img_emoji_6.png")
        emojis.add("emojis/img_emoji_7.png")
        emojis.add("emojis/img_emoji_8.png")
        emojis.add("emojis/img_emoji_9.png")
        emojis.add("emojis/img_emoji_10.png")
        emojis.add("emojis/img_emoji_11.png")
        emojis.add("emojis/img_emoji_12.png")
        emojis.add("emojis/img_emoji_13.png")
        emojis.add("emojis/img_emoji_14.png")
        emojis.add("emojis/img_emoji_15.png")
        emojis.add("emojis/img_emoji_16.png")
        emojis.add("emojis/img_emoji_17.png")
        emojis.add("emojis/img_emoji_18.png")
        emojis.add("emojis/img_emoji_19.png")
        emojis.add("emojis/img_emoji_20.png")
        return emojis
    }
    //endregion

    //region Create Emoji
    private fun getEmojis(context: Context?): ArrayList<String> {
        // Decodes each entry of the string array into an emoji. With no context the list is empty.
        val convertedEmojiList = arrayListOf<String>()
        val res = context?.resources
        val emojiList = res?.getStringArray(R.array.photo_editor_emoji)
        emojiList?.forEach {
            convertedEmojiList.add(convertEmoji(it))
        }
        return convertedEmojiList
    }

    /**
     * Drops the first two characters, parses the rest as a hexadecimal code point and builds its
     * character(s). For example, an entry whose remainder is 41 gives 0x41 and the single
     * character A. Text that does not parse becomes an empty string.
     */
    private fun convertEmoji(emoji: String): String {
        var returnedEmoji = ""
        try {
            val convertEmojiToInt = emoji.substring(2).toInt(16)
            returnedEmoji = String(Character.toChars(convertEmojiToInt))
        } catch (e: NumberFormatException) {
        }
        return returnedEmoji
    }
    //endregion

    private fun createImageName(type: String): String {
        // Stores a name built from the type and the current time in milliseconds, then reads it
        // back through covertImageName, which returns an empty string when the stored value is not
        // a String.
        updateCurrentData(KEY_IMAGE_NAME, StringBuffer("Image_")
                .append(type)
                .append("_")
                .append(System.currentTimeMillis())
                .append(".png")
                .toString())
        return covertImageName
    }

    /**
     * With no committed edits, the original path is passed on unchanged. Otherwise the newest
     * bitmap is written as a PNG on the IO dispatcher and its path is passed on from the main
     * thread. Nothing happens when the context is gone or the save returns no path.
     */
    private fun nextImage() {
        if (stackBitmap.isNullOrEmpty()) {
            processAfterEdit(listPathImage?.get(0))
        } else {
            val bitmap = getBitmap()
            autoDisposeScope.launch(Dispatchers.IO) {
                val context = context ?: return@launch
                FileKUtils.saveImageAsync(context, createImageName(DEFAULT_FILE_NAME), bitmap, Bitmap.CompressFormat.PNG).await()?.let {
                    launch(Dispatchers.Main) {
                        processAfterEdit(it)
                    }
                }
            }
        }
    }

    /**
     * Cover/avatar edits store the path and close. Other edits store it as the local upload file
     * and then navigate by the current upload type: new-post types close and start posting,
     * edit-post types set a preview flag and close, and any other type only stores the path.
     */
    internal fun processAfterEdit(imgPath: String?) {
        if (isEditCoverAvatar) {
            AppConstants.updatePhotoEditCoverAvatar(imgPath)
            vOnClickedBack()
        } else {
            AppConstants.updateFilePhotoUpload(UploadImageResponse(UploadImageChild(UploadImageData(local = imgPath))))
            when (AppConstants.currentTypeUpload) {
                AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO,
                AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO,
                AppConstants.TypeUploadApi.NEW_POST_VIDEO_ONLY,
                AppConstants.TypeUploadApi.NEW_POST_PHOTO_ONLY,
                AppConstants.TypeUploadApi.NEW_POST_NONE_MEDIA -> {
                    vOnClickedBack()
                    (activity as? MainActivity)?.startPost()
                }

                AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO,
                AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO,
                AppConstants.TypeUploadApi.EDIT_POST_VIDEO_ONLY,
                AppConstants.TypeUploadApi.EDIT_POST_PHOTO_ONLY,
                AppConstants.TypeUploadApi.EDIT_POST_NONE_MEDIA -> {
                    updateCurrentData("PreviewImageFragment", true)
                    vOnClickedBack()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs when nothing is stored yet (the stored type reads as DEFAULT) or when a different
     * filter is picked, so tapping the filter already applied does nothing. It installs the filter
     * and shows seekEditImageFilter at 50 only when the new adjuster can adjust.
     */
    private fun switchFilter(filterType: GPUImageFilterData) {
        if (this.filterType == GPUImageFilterType.DEFAULT || this.filterType != filterType.type) {
            Log.d("FrgEditImages", "SWiCH Filter ${filterType.type.name}")
            updateCurrentData(keyFilterType, filterType.type)
            val filter = GPUImageFilterType.createFilterForType(context, this.filterType)
            requireView().findViewById<GPUImageView>(R.id.gpuEditImage).setFilter(filter)
            adjuster = GPUImageFilterAdjuster(filterType.type, filter)
            if (adjuster!!.canAdjust()) {
                requireView().findViewById<AppCompatSeekBar>(R.id.seekEditImageFilter)?.toVisible()
                requireView().findViewById<AppCompatSeekBar>(R.id.seekEditImageFilter)?.progress = DEFAULT_SEEK_BAR_VALUE
                requireView().findViewById<AppCompatTextView>(R.id.txtValueSeek)?.toVisible()
                requireView().findViewById<AppCompatTextView>(R.id.txtValueSeek)?.text = DEFAULT_SEEK_BAR_VALUE.toString()
            } else {
                requireView().findViewById<AppCompatSeekBar>(R.id.seekEditImageFilter)?.toGone()
                requireView().findViewById<AppCompatTextView>(R.id.txtValueSeek)?.toGone()
            }

        }
    }

    /**
     * Both containers are cleared before the view goes away, because their callbacks call
     * requireView, which throws once there is no view.
     */
    override fun onDestroyView() {
        disposable.clear()
        viewDisposable.clear()
        super.onDestroyView()
    }

    /**
     * TAG is also what getTagFragment returns.
     */
    companion object {
        const val TAG = "CustomEditorPhotoFragment"
        fun newInstance() = EditorPhotoFragment()
    }

    /**
     * The lifecycle hooks below are left empty in this screen.
     */
    override fun removePresenter() {
    }

    override fun initShrinkClick() {

    }

    override fun refreshLayout() {
    }

    override fun initMenuTop() {
    }

    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * Besides text editing, the editor listener callbacks are no-ops. Overlay changes are
     * committed only through Done.
     */
    override fun onTouchSourceImage(event: MotionEvent?) {

    }

    override fun onStartViewChangeListener(viewType: ViewType?) {

    }

    override fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int) {

    }

    override fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int) {

    }

    override fun onStopViewChangeListener(viewType: ViewType?) {
    }
}
