/*
 * Plays a local video in a loop through a GL-backed player view, lets the user pick a filter from
 * a horizontal list and tune it with a seek bar, then passes either the original file or a
 * filtered copy on to post creation. The video path and the chosen filter are kept in the base
 * fragment's local data store under the companion keys, and are read back through getVideoUrl,
 * getFilter and getFilterType. initPresenter builds the ExoPlayer, and setUpGlPlayerView wraps it
 * in an EPlayerView, so the player must exist before the layout is refreshed. Choosing a filter
 * swaps the view's GL filter. The create button either hands the path straight to createPost or
 * first renders with GPUMp4Composer off the main thread. onPause releases the player and flags it,
 * so initializePlayer builds a new one next time.
 */
package app.deli.com.snapble.ui.main.fr_preview_video.view

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UploadData
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.services.video_filter.composer.FillMode
import app.deli.com.snapble.services.video_filter.composer.GPUMp4Composer
import app.deli.com.snapble.services.video_filter.egl.GIFilterAdjuster
import app.deli.com.snapble.services.video_filter.egl.GLFilterType
import app.deli.com.snapble.services.video_filter.egl.filter.GLFilterTypeDataJ
import app.deli.com.snapble.services.video_filter.egl.filter.GlFilter
import app.deli.com.snapble.services.video_filter.player.ComponentVideoListener
import app.deli.com.snapble.services.video_filter.player.EPlayerView
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.fr_preview_video.adapter.FilterVideoAdapter
import app.deli.com.snapble.ui.main.fr_preview_video.contract.IPreviewVideoContract
import app.deli.com.snapble.ui.main.fr_preview_video.presenter.PreviewVideoPresenter
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.FileDataSourceFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

class PreviewVideoFragment : CoreFragment(), IPreviewVideoView {

    @Inject
    lateinit var presenter: PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>

    /**
     * Nullable because releasePlayer drops it; only setUpGlPlayerView creates a new one.
     */
    private var gpuPlayerView: EPlayerView? = null

    /**
     * Never built when initializePlayer gets an empty URL, which is why onPause checks
     * isInitialized before releasing.
     */
    private lateinit var player: SimpleExoPlayer

    private var componentListener: ComponentVideoListener? = null

    /**
     * Null when the chosen filter type has no adjuster; the seek bar is then hidden and its
     * callback passes nothing on.
     */
    private var adjuster: GIFilterAdjuster? = null

    /**
     * Subscription to the running render, disposed in onDestroyView so its results no longer reach
     * a torn-down view.
     */
    private var composerDisposable: Disposable? = null

    /**
     * A lateinit property cannot be reset, so this flag tells initializePlayer that the existing
     * instance is released and must be rebuilt.
     */
    private var isPlayerReleased = false

    override fun onDestroyView() {
        composerDisposable?.dispose()
        composerDisposable = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (::player.isInitialized) {
            releasePlayer()
        }
    }

    override fun initListener() {
        requireView().findViewById<CustomTouchableView>(R.id.btnBackCreateVideoPost)?.setOnClickListener {
            closePreview()
        }
        requireView().findViewById<AppCompatImageButton>(R.id.btnCreateVideoPost)?.setOnClickListener {
            applyEffect()
        }
        requireView().findViewById<AppCompatImageButton>(R.id.btnShowVideoFilter)?.setOnClickListener {
            showHideEffect(it, true)
        }
        requireView().findViewById<AppCompatImageButton>(R.id.btnHideToolsFilter)?.setOnClickListener {
            showHideEffect(it, false)
        }
        requireView().findViewById<SeekBar>(R.id.filterSeekBar)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Every change, from the user or from code, goes to the adjuster with the current
                // filter; previewVideo resetting progress to 0 also lands here when the value
                // actually changes.
                adjuster?.adjust(getFilter(), progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    /**
     * The caller passes the video path under the KEY_URI_IMAGE name, and it is copied to this
     * fragment's own key; a missing value becomes "" and makes the fragment go back at once.
     */
    override fun getPassData() {
        arguments?.let {
            val keyVideoUrl =
                KEY_VIDEO_URL
            updateCurrentData(
                keyVideoUrl,
                it.getString(AppConstants.KeyPassData.KEY_URI_IMAGE.name).orEmpty()
            )
            updateCurrentData(
                KEY_IS_FROM_LIBRARY,
                it.getBoolean(AppConstants.KeyPassData.KEY_IS_FROM_LIBRARY.name)
            )
            Log.d(TAG, "CameraFragment KEY_VIDEO_URL= ${getCurrentLocalData(keyVideoUrl)}")
            if (getVideoUrl().isEmpty()) {
                vOnClickedBack()
            }
        }
    }

    /**
     * Falls back to "" when nothing, or something other than a String, is stored; callers treat
     * that as having no video.
     */
    private fun getVideoUrl(): String {
        return getCurrentLocalData(
            KEY_VIDEO_URL
        ) as? String ?: ""
    }

    private fun getFilter(): GlFilter? {
        return getCurrentLocalData(KEY_FILTER) as? GlFilter
    }

    /**
     * Returns a fresh GLFilterTypeDataJ when nothing was picked; applyEffect relies on its type to
     * choose between the original file and a render.
     */
    private fun getFilterType(): GLFilterTypeDataJ {
        return getCurrentLocalData(KEY_SELECT_TYPE) as? GLFilterTypeDataJ ?: GLFilterTypeDataJ()
    }

    override fun initData() {
        // One entry per filter type, with image resource 0 where filterImage has no entry, and the
        // name lookup passed through as is.
        val listFilters = mutableListOf<GLFilterTypeDataJ>()
        for (it in GLFilterType.createFilterList()) {
            listFilters.add(
                GLFilterTypeDataJ(
                    it,
                    GLFilterTypeDataJ.filterImage[it] ?: 0,
                    GLFilterTypeDataJ.filterName[it]
                )
            )
        }
        // Item taps go to onActionCallBack; the adapter's first callback argument is ignored.
        val filterAdapter =
            FilterVideoAdapter(listFilters) { _, data, action ->
                onActionCallBack(data, action)
            }
        requireView().findViewById<RecyclerView>(R.id.rcVideoFilter).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
        }
    }

    override fun refreshLayout() {
        setUpGlPlayerView()
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
        // Created before initializePlayer, because the player registers this listener when it is
        // built.
        componentListener =
            ComponentVideoListener()
        initializePlayer(getVideoUrl())
    }

    override fun getInflateView(): Int {
        return R.layout.layout_preview_video
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initMenuTop() {
    }

    override fun initShrinkClick() {
    }

    companion object {
        const val TAG: String = "PreviewVideoFragment"

        /**
         * Keys are prefixed with TAG to keep them apart from other keys in the local data store.
         */
        private val KEY_VIDEO_URL =
            "${TAG}_KEY_VIDEO_URL"

        private val KEY_IS_FROM_LIBRARY =
            "${TAG}_KEY_IS_FROM_LIBRARY"

        private val KEY_FILTER =
            "${TAG}_KEY_FILTER"

        private val KEY_SELECT_TYPE =
            "${TAG}_KEY_SELECT_TYPE"

        fun newInstance(): PreviewVideoFragment {
            return PreviewVideoFragment()
        }

    }


    private fun onActionCallBack(data: CallBackData?, type: ActionClick) {
        when (type) {
            ActionClick.CHOOSE_ITEM -> {
                // A null payload returns without changing anything; the cast assumes the adapter
                // sends GLFilterTypeDataJ for CHOOSE_ITEM.
                previewVideo((data?.data ?: return) as GLFilterTypeDataJ)
            }
            else -> {

            }
        }
    }


    /**
     * Stores the type and a newly created GlFilter, then looks up an adjuster for that type. With
     * an adjuster, the seek bar is shown and set to 0, the filter is set on the view, and the
     * filter is then tuned once to 50. Without one, the seek bar is gone and the filter is only
     * set on the view.
     */
    private fun previewVideo(filterType: GLFilterTypeDataJ) {
        updateCurrentData(KEY_SELECT_TYPE, filterType)
        updateCurrentData(KEY_FILTER, GLFilterType.createGlFilter(filterType.type, context))
        adjuster = GLFilterType.createFilterAdjuster(filterType.type)
        if (adjuster != null) {
            requireView().findViewById<SeekBar>(R.id.filterSeekBar).toVisible()
            requireView().findViewById<SeekBar>(R.id.filterSeekBar).progress = 0
        } else {
            requireView().findViewById<SeekBar>(R.id.filterSeekBar).toGone()
        }
        getFilter()?.let {
            gpuPlayerView?.setGlFilter(it)
            adjuster?.adjust(getFilter(), 50)
        }

    }

    private fun applyEffect() {
        // Shows the spinner and hides the create button, then stops playback and the GL view
        // before exporting.
        showHideLoading(false)
        player.playWhenReady = false
        gpuPlayerView?.onPause()
        if (getFilterType().type == GLFilterType.DEFAULT) {
            createPost(getVideoUrl())
        } else {
            // Renders to a new mp4 named after the filter type; the result handler runs on the
            // main thread. State 0 restores the button, state 2 hands the produced path (or "") to
            // createPost, and other states are ignored.
            composerDisposable = GPUMp4Composer(
                getVideoUrl(),
                createDestination(getFilterType().typeName.lowercase(Locale.getDefault()))
            ).fillMode(
                FillMode.PRESERVE_ASPECT_FIT
            ).filter(getFilter())
                .start()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { data ->
                    when (data.state) {
                        0 -> {
                            showHideLoading(true)
                        }
                        2 -> {
                            createPost(data.data ?: "")
                        }
                        else -> {

                        }
                    }
                }
        }


    }

    /**
     * Records the path as the video to upload and restores the button, then routes on the current
     * upload type. The edit types set a flag under TAG in local data and go back; the new-post
     * types go back and open the create-post screen; any other type only records the file.
     */
    private fun createPost(filePath: String) {
        AppConstants.updateFileVideoUpload(
            UploadResponse(
                UploadData(null, filePath)
            )
        )
        showHideLoading(true)
        when (AppConstants.currentTypeUpload) {
            AppConstants.TypeUploadApi.EDIT_POST_VIDEO_ONLY,
            AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO -> {
                updateCurrentData(TAG, true)
                vOnClickedBack()
            }
            AppConstants.TypeUploadApi.NEW_POST_VIDEO_ONLY,
            AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO -> {
                vOnClickedBack()
                vOpenCreatePostScreen("CreatePostNewDesign")
            }
            else -> {

            }
        }
    }

    /**
     * Each call creates a new EPlayerView bound to the current player and adds it to the pvPreview
     * frame, filling it. It requires the player to be initialized first.
     */
    private fun setUpGlPlayerView() {
        gpuPlayerView = EPlayerView(requireContext())
        gpuPlayerView?.setSimpleExoPlayer(player)
        gpuPlayerView?.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        requireView().findViewById<FrameLayout>(R.id.pvPreview)
            .addView(gpuPlayerView)
        gpuPlayerView?.onResume()
    }

    /**
     * An empty URL leaves the player untouched. The player is built again only after it has been
     * released; otherwise later calls just re-prepare it with a new source.
     */
    private fun initializePlayer(url: String) {
        if (url.isEmpty()) return
        if (!::player.isInitialized || isPlayerReleased) {
            isPlayerReleased = false
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()
            player = ExoPlayerFactory.newSimpleInstance(
                context,
                DefaultRenderersFactory(context),
                DefaultTrackSelector(trackSelectionFactory),
                DefaultLoadControl()
            )
            player.addListener(componentListener)
            player.addAnalyticsListener(componentListener)
            player.addAnalyticsListener(componentListener)
        }

        // Reads through a file data source, so url must name a file on the device.
        val mediaSource = ProgressiveMediaSource.Factory(
            FileDataSourceFactory()
        )
            .createMediaSource(Uri.parse(url))
        // Resets the position to the start but keeps the player state; playback then starts and
        // repeats the single item.
        player.prepare(mediaSource, true, false)
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_ONE
    }

    /**
     * Releases the current GL filter, pauses and drops the GL view, detaches the listeners and
     * releases the player. Setting the flag makes the next initializePlayer build a new instance.
     * Callers must ensure the player was initialized; onPause checks this.
     */
    private fun releasePlayer() {
        getFilter()?.release()
        gpuPlayerView?.onPause()
        gpuPlayerView = null
        player.removeListener(componentListener)
        player.addVideoListener(null)
        player.removeAnalyticsListener(componentListener)
        player.release()
        isPlayerReleased = true
    }

    /**
     * The back button releases the player and continues with the original, unfiltered path, like
     * the DEFAULT branch of applyEffect.
     */
    private fun closePreview() {
        releasePlayer()
        createPost(getVideoUrl())
    }

    private fun showHideEffect(view: View, isShow: Boolean) {
        // Showing swaps the effect group for the filter group and hiding reverses it; both changes
        // run through CommonUtils.boundView with the tapped button.
        if (isShow) {
            CommonUtils.boundView(view) {
                requireView().findViewById<Group>(R.id.groupEffect)?.toGone()
                requireView().findViewById<Group>(R.id.groupFilter)?.toVisible()
            }
        } else {
            CommonUtils.boundView(view) {
                requireView().findViewById<Group>(R.id.groupEffect)?.toVisible()
                requireView().findViewById<Group>(R.id.groupFilter)?.toGone()
            }
        }

    }

    private fun showHideLoading(isHide: Boolean) {
        // Invisible keeps the layout space, and an invisible button takes no taps, so the create
        // button cannot be pressed again while an export is running.
        if (isHide) {
            requireView().findViewById<ProgressBar>(R.id.loadingCreatePost).toInvisible()
            requireView().findViewById<AppCompatImageButton>(R.id.btnCreateVideoPost).toVisible()
        } else {
            requireView().findViewById<ProgressBar>(R.id.loadingCreatePost).toVisible()
            requireView().findViewById<AppCompatImageButton>(R.id.btnCreateVideoPost).toInvisible()
        }
    }

    /**
     * Example: typeName "X" is lowercased to "x", and at time 123456 ms the result is "<video
     * dir>/Video_x_123456.mp4"; the millisecond time keeps names apart between exports.
     */
    private fun createDestination(type: String): String {
        return "${FileKUtils.getGetVideoPath(requireContext())}/Video_${type}_${System.currentTimeMillis()}.mp4"
    }
}
