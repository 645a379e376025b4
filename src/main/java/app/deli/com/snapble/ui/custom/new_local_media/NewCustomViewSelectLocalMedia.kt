/*
 * Shows a picker for local images and videos that the user can open by album, and reports picks,
 * camera requests, back presses and the finished selection to the caller through one listener.
 * initMediaLocalView must run after the mode setters, because it stores the coroutine scope and
 * listener and sets the header buttons from the mode once. The album header toggles an album list,
 * and choosing an album loads its first page into a three-column grid whose scroll listener asks
 * for later pages. Item callbacks from both lists go through handleInnerAction, which updates the
 * selection state and redraws only the holders currently laid out.
 */
package app.deli.com.snapble.ui.custom.new_local_media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.new_local_media.adapter.NewCusSelectGroupMediaLocalAdapter
import app.deli.com.snapble.ui.custom.new_local_media.adapter.NewCusSelectMediaLocalAdapter
import app.deli.com.snapble.ui.custom.new_local_media.view_holder.NewCusItemHolderGroupMediaLocal
import app.deli.com.snapble.ui.custom.new_local_media.view_holder.NewCusItemHolderMediaLocal
import app.deli.com.snapble.ui.main.data.GroupLocalMediaData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.FileKUtilsExt
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.addOnLoadMoreListener
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.github.dhl.linkablelog.Log
import com.hardik.clickshrinkeffect.applyClickShrink
import kotlinx.android.synthetic.main.view_media_local_select_media_new.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewCustomViewSelectLocalMedia : FrameLayout {

    companion object {
        private const val TAG = "CustomViewSelectLocalMedia"
        /**
         * Declared in the companion, so every instance of this view in the process shares this one
         * list; resetAll replaces it with a new empty list.
         */
        var selectMedia: MutableList<LocalMediaData> = arrayListOf()
    }

    /**
     * Positions sent with the last single-mode pick: index 0 locates the item and index 1 the row
     * in the album list; empty until the first pick.
     */
    private var lastSelectPosition: Array<Int> = arrayOf()
    /**
     * Media type of the group open in the see-more grid, read by the grid's load-more trigger.
     */
    private var groupDetailType: Int = -1
    @JvmField
    var selectType: ConstantsValue.MediaSelectType = ConstantsValue.MediaSelectType.IMAGE
    @JvmField
    var isShowCamera: Boolean = false
    /**
     * -1 means no cap on multi-select; any other value is compared with selectMedia.size before an
     * add.
     */
    @JvmField
    var limitSelect: Int = -1
    @JvmField
    var isSingle: Boolean = false

    /**
     * These setters only store the value; the header buttons read isSingle and isShowCamera in
     * initMediaLocalView, so they need to be set before that call.
     */
    fun setSelectType(type: ConstantsValue.MediaSelectType) { selectType = type }
    fun setShowCamera(show: Boolean) { isShowCamera = show }
    fun setLimitSelect(limit: Int) { limitSelect = limit }
    fun setSingle(single: Boolean) { isSingle = single }


    /**
     * Gate for the grid's load-more: cleared when a page is requested and set again only when a
     * fetched page comes back full.
     */
    private var isGroupDetailLoadMore: Boolean = true

    // Param
    private var groupDetailPage: Int = 0
    /**
     * -1 means no album, and the detail queries then fall back to the latest media of the chosen
     * type.
     */
    private var albumId: Long = -1

    // Param for detail
    private var lastSelectData: LocalMediaData? = null

    private var outListener: ((View, CallBackData?, ActionClick) -> Unit)? = null
    private var scope: LifecycleCoroutineScope? = null

    private var groupDate: Long = 0

    private var groupPage: Int = 0
    /**
     * Last fetch launched; the grid's load-more waits until it has finished or been cancelled.
     */
    private var fetchDataJob: Job? = null


    /**
     * Each constructor inflates the same layout into this view, which the synthetic view
     * references below depend on.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_media_local_select_media_new, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_media_local_select_media_new, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.view_media_local_select_media_new, this)
    }

    /**
     * Without frgScope no fetch can start, since every launch goes through scope?.launch and does
     * nothing while it is null.
     */
    fun initMediaLocalView(
        frgScope: LifecycleCoroutineScope,
        listener: (View, CallBackData?, ActionClick) -> Unit
    ) {
        scope = frgScope
        outListener = listener
        // Single mode and camera mode both start with the camera icon; only multi-select without
        // camera shows Done from the start, and in camera mode updateSelectData swaps the two as
        // the selection fills and empties.
        if (isSingle) {
            imgMediaLocalCar?.toVisible()
            tvMediaLocalDone?.toGone()
        } else if (!isShowCamera) {
            tvMediaLocalDone?.toVisible()
            imgMediaLocalCar?.toGone()
        } else {
            imgMediaLocalCar?.toVisible()
            tvMediaLocalDone?.toGone()
        }

        tvMediaLocalBack?.setOnClickListener {
            it.applyClickShrink()
            handleActionBack()
        }

        imgMediaLocalCar?.setOnClickListener {
            imgMediaLocalCar?.applyClickShrink()
            // Notify for out side to handle
            outListener?.invoke(imgMediaLocalCar, null, ActionClick.ACTION_OPEN_CAMERA)
        }

        tvMediaLocalDone?.setOnClickListener {
            it.applyClickShrink()
            // Check single or multi
            if (isSingle) {
                if (lastSelectData == null) return@setOnClickListener
                outListener?.invoke(
                    it,
                    CallBackData(data = lastSelectData),
                    ActionClick.REQUEST_LOCAL_MEDIA_DONE
                )
                return@setOnClickListener
            } else if (selectMedia.isEmpty()) {
                return@setOnClickListener
            }
            outListener?.invoke(
                it,
                CallBackData(data = selectMedia),
                ActionClick.REQUEST_LOCAL_MEDIA_DONE
            )
        }

        ctViewModeHeaderAlbum.setOnClickListener {
            refreshAlbumList()
        }
    }

    /**
     * Toggles the album list; the arrow turns 180 degrees on every call, so its direction follows
     * the open and closed state.
     */
    private fun refreshAlbumList() {
        imgAlbumDown?.animate()?.rotationBy(180f)?.start()
        if (rvMediaLocalLocal?.isVisible == true) {
            rvMediaLocalLocal?.slideUpInVisible(vMediaLocalContainer)
        } else {
            rvMediaLocalLocal?.slideUpVisible(
                vMediaLocalContainer,
                ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION,
                null
            )

            // Each opening starts a new album query and builds a new adapter, so the list reflects
            // the media present at that moment; the query runs on the scope's own dispatcher, as
            // launch is given none.
            fetchDataJob = scope?.launch {
                // get list Album
                val listAlbum = getAlbumList(selectType)

                // set adapter
                rvMediaLocalLocal?.run {
                    setRecycledViewPool(recycledViewPool)

                    layoutManager =
                        LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                        )

                    adapter = NewCusSelectGroupMediaLocalAdapter(
                        listAlbum.toMutableList()
                    ) { view, callBackData, actionClick ->
                        handleInnerAction(view, callBackData, actionClick)
                    }

                    // reduce animation
                    itemAnimator = null
                }
            }
        }
    }

    /**
     * Shows the grid with the first page of an album and wires load-more to page through the same
     * album by type.
     */
    private fun refreshSeeMoreList(
        name: String,
        type: Int,
        data: MutableList<LocalMediaData>
    ) {

        vListSeeMore?.toVisible()
        lbMediaLocalGroupDateDetail?.text = name
        groupDetailType = type

        rvMediaLocalLocalGroupDate?.run {
            setRecycledViewPool(recycledViewPool)

            layoutManager =
                GridLayoutManager(
                    context,
                    3,
                    GridLayoutManager.VERTICAL,
                    false
                )
            itemAnimator = null

            adapter = NewCusSelectMediaLocalAdapter(
                name,
                data,
                isSingle,
                0
            ) { view, callBackData, actionClick ->
                handleInnerAction(view, callBackData, actionClick)
            }

            // Load more items, through one listener: the grid shown before, e.g. the previous
            // album's, takes its listener with it.
            clearOnScrollListeners()
            addOnLoadMoreListener {
                // check call
                if ((fetchDataJob?.isCompleted != true && fetchDataJob?.isCancelled != true)) {
                    return@addOnLoadMoreListener
                }

                // Example: page 0 came back full, so the gate is open; reaching the end closes it,
                // moves to page 1 and fetches, and later triggers return until that fetch fills a
                // page again.
                if (!isGroupDetailLoadMore) return@addOnLoadMoreListener

                isGroupDetailLoadMore = false
                groupDetailPage += 1

                Log.d(
                    TAG,
                    "addOnLoadMoreListener :: $groupDetailPage"
                )
                handleInnerAction(this, CallBackData(type = groupDetailType),
                    ActionClick.REQUEST_LOCAL_MEDIA_LOAD_MORE_DETAIL)
            }
        }
    }

    /**
     * Opens the grid on the latest media of the current type rather than on an album, using -1 for
     * both id and type.
     */
    fun refreshGroup() {
        refreshGroupDetail(LocalMediaData(_id = -1L, type = -1))
    }

    private fun refreshGroupDetail(album: LocalMediaData) {
        // The grid starts again from page 0, so load-more goes on from there and not from the
        // page the previous grid had reached.
        groupDetailPage = 0
        // Fetches page 0 for the album's own id, while loadMoreGroupDetail reads the albumId
        // field, so a caller choosing an album sets that field first.
        fetchDataJob = scope?.launch {
            // get list date
            val listImage = getDataGroupDetail(
                selectType,
                album._id,
                0,
                album.type
            )

            // An album with a blank name is titled with the generic photos label.
            val name = if (album.name.isBlank())
                context.getString(R.string.lb_photos_slide_profile)
            else
                album.name

            // show detail list
            refreshSeeMoreList(name, album.type, listImage)
        }
    }

    /**
     * Fetches the page already advanced by the load-more listener and appends it to the grid's
     * current adapter; if the grid has no such adapter the page is dropped.
     */
    private fun loadMoreGroupDetail(innerItemCallBackType: Int) {
        fetchDataJob = scope?.launch {
            // get list date
            val listImage = getDataGroupDetail(
                selectType,
                albumId,
                groupDetailPage,
                innerItemCallBackType
            )

            (rvMediaLocalLocalGroupDate?.adapter as? NewCusSelectMediaLocalAdapter)?.updateList(
                listImage
            )
        }
    }

    /**
     * Drops the grid's adapter and resets paging, so the next grid starts at page 0 with load-more
     * open and, until an album is chosen again, queries the latest media.
     */
    private fun closeSeeMore() {
        vListSeeMore?.toGone()
        isGroupDetailLoadMore = true
        albumId = -1
        groupDetailPage = 0
        lbMediaLocalGroupDateDetail?.text = ""
        rvMediaLocalLocalGroupDate?.adapter = null
    }

    fun hideBack() {
        tvMediaLocalBack?.toGone()
    }

    /**
     * Returns the mode settings to their defaults but leaves selectType as it is, and does not
     * redo the header button setup from initMediaLocalView.
     */
    fun resetAll() {
        closeSeeMore()
        fetchDataJob?.cancel()
        isSingle = false
        limitSelect = -1
        isShowCamera = false
        selectMedia = arrayListOf()
        lastSelectPosition = arrayOf()
        groupDate = 0
        groupPage = 0
    }

    fun now(): Long = System.currentTimeMillis()

    /**
     * region Logic
     */

    private fun handleInnerAction(
        view: View, callBackData: CallBackData?,
        actionClick: ActionClick
    ) {

        Log.d(
            TAG,
            "handelInnerAction ::  $actionClick"
        )
        // Routes callbacks from the album-list and grid adapters.
        when (actionClick) {
            // Select or unselect
            ActionClick.REQUEST_LOCAL_MEDIA_TOUCH -> {
                // In single mode the caller hears of the pick before the holders are redrawn; a
                // null callBackData throws at the !! in either mode.
                if (isSingle) {
                    // if is single will auto close and return select
                    outListener?.invoke(
                        this,
                        callBackData,
                        ActionClick.REQUEST_LOCAL_MEDIA_SINGLE_SELECT
                    ) // send for activity
                    updateSingleSelect(callBackData!!)
                } else updateSelectData(callBackData!!)
            }
            // Open Slide Media
            ActionClick.OPEN_FULL_SLIDESHOW -> {
                // zoom
                val media = callBackData?.data as LocalMediaData
                // The cast is unchecked, so data that is not a LocalMediaData throws here;
                // REQUEST_LOCAL_MEDIA_RELEASE_TOUCH calls zoomInImage with the same container and
                // image view.
                ViewExt.zoomOutImage(view, vMediaLocalContainer, imgExtMediaLocal, media.path)
            }
            // Load more
            ActionClick.REQUEST_LOCAL_MEDIA_LOAD_MORE_DETAIL -> {
                // Type -1 is used when the callback carries none.
                loadMoreGroupDetail(callBackData?.type ?: -1)
            }

            ActionClick.REQUEST_LOCAL_MEDIA_RELEASE_TOUCH -> {
                ViewExt.zoomInImage(view, vMediaLocalContainer, imgExtMediaLocal)
            }

            ActionClick.ACTION_CHOOSE_ALBUM_CLICK -> {
                // Data that is not a GroupLocalMediaData ends the handling here.
                val data = callBackData?.data as? GroupLocalMediaData ?: return // can't cast
                // Stored before the refresh so that load-more in the new grid queries this album.
                albumId = data._id
                tvFilterAlbumName?.text = data.title
                refreshGroupDetail(
                    LocalMediaData(
                        _id = albumId,
                        name = data.title,
                        type = data.type
                    )
                )
                // The album list is visible at this point, so this call closes it and turns the
                // arrow back.
                refreshAlbumList()
                // reset ui
                lastSelectData = null
                selectMedia.clear()
            }

            else -> {}
        }
    }

    /**
     * Moves the single-select mark: clears the previous item unless the same positions are picked
     * again, then marks the new one. Holders not laid out are skipped, since
     * findViewHolderForAdapterPosition gives null for them.
     */
    private fun updateSingleSelect(callBackData: CallBackData) {
        val media = callBackData.data as LocalMediaData

        // unselect last select
        if (lastSelectPosition.isNotEmpty() && !lastSelectPosition.contentEquals(callBackData.listPosition)) {
            // The previous mark is looked up in whichever list is visible now, with index 0 in the
            // grid and index 1 as the album-list row.
            if (vListSeeMore.isVisible) {
                val holder =
                    rvMediaLocalLocalGroupDate?.findViewHolderForAdapterPosition(lastSelectPosition[0])
                val cusViewHolder = holder as? NewCusItemHolderMediaLocal
                cusViewHolder?.updateSelect(false)

            } else {
                val holder =
                    rvMediaLocalLocal?.findViewHolderForAdapterPosition(lastSelectPosition[1])
                val cusViewHolder = holder as? NewCusItemHolderGroupMediaLocal
                cusViewHolder?.updateItemSelect(lastSelectPosition[0], false)
            }
        }

        // Update data
        lastSelectPosition = callBackData.listPosition
        // Kept for the Done button, which sends this item in single mode.
        lastSelectData = media

        // Update ui button done
        if (media != null) {
            tvMediaLocalDone?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.branding_2_color
                )
            )
        } else tvMediaLocalDone?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.second_text_color
            )
        )

        // update select
        if (vListSeeMore.isVisible) {
            // In the grid, index 0 is the adapter position; in the album list, index 1 picks the
            // row and index 0 the item within it.
            val holder =
                rvMediaLocalLocalGroupDate?.findViewHolderForAdapterPosition(callBackData.listPosition[0])
            val cusViewHolder = holder as? NewCusItemHolderMediaLocal
            // update background
            cusViewHolder?.updateSelect(true)
        } else {
            val holder =
                rvMediaLocalLocal?.findViewHolderForAdapterPosition(callBackData.listPosition[1])
            val cusViewHolder = holder as? NewCusItemHolderGroupMediaLocal
            // update background
            cusViewHolder?.updateItemSelect(callBackData.listPosition[0], true)
        }
    }

    /**
     * Adds a checked item or removes an unchecked one, then updates the header buttons and the
     * selection badges.
     */
    private fun updateSelectData(callBackData: CallBackData) {
        val media = callBackData.data as LocalMediaData
        if (media.isChecked) {
            // Example: with limitSelect 3 and three items held, a fourth check is reported as
            // REQUEST_LOCAL_MEDIA_MAX and returns before the list or any view changes.
            if (limitSelect != -1 && selectMedia.size >= limitSelect) {

                outListener?.invoke(
                    this,
                    callBackData,
                    ActionClick.REQUEST_LOCAL_MEDIA_MAX
                ) // send for activity
                return
            }
            // add
            selectMedia.add(media)
        } else {
            // remove
            selectMedia.removeIf {
                it._id == media._id
            }
        }

        // Can take another
        if (isShowCamera) {
            // In camera mode, Done replaces the camera icon while anything is selected and gives
            // way to it again when the list is empty.
            if (selectMedia.size > 0) {

                tvMediaLocalDone?.toVisible()
                imgMediaLocalCar?.toGone()
            } else {

                tvMediaLocalDone?.toGone()
                imgMediaLocalCar?.toVisible()
            }
        }

        // update ui number select
        if (selectMedia.size > 0)
            // The Done text is highlighted while at least one item is selected and greyed
            // otherwise.
            tvMediaLocalDone?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.branding_2_color
                )
            )
        else tvMediaLocalDone?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.second_text_color
            )
        )

        // Sync select media group date
        if (vListSeeMore.isVisible) {
            // Both lookups use the same position, so getCurrentIndex is read from the holder being
            // updated before it is redrawn.
            val holder =
                rvMediaLocalLocalGroupDate?.findViewHolderForAdapterPosition(callBackData.listPosition[0])
            val cusViewHolder = holder as? NewCusItemHolderMediaLocal

            val currentIndex = cusViewHolder?.getCurrentIndex()

            val cusViewHolderChecked =
                rvMediaLocalLocalGroupDate?.findViewHolderForAdapterPosition(callBackData.listPosition[0])
            val cusViewHolderCheck = cusViewHolderChecked as? NewCusItemHolderMediaLocal

            // update select
            cusViewHolderCheck?.updateMultiSelect(media.isChecked, selectMedia.size)

            // handle other
            if (!media.isChecked && selectMedia.isNotEmpty()) {
                // After a removal, each remaining selected item is found in the grid's data by _id
                // and, if laid out, redrawn; items that are missing or not laid out, or an unknown
                // current index, are skipped.
                selectMedia.forEach { localData ->
                    // Firstly we need to know old select + index real
                    val selectedAdapter =
                        rvMediaLocalLocalGroupDate.adapter as? NewCusSelectMediaLocalAdapter
                    val index =
                        selectedAdapter?.data
                            ?.indexOfFirst { it._id == localData._id }
                    if (index == null || index == -1 || currentIndex == null || currentIndex == -1) return@forEach

                    // Now find with view holder
                    val holder =
                        rvMediaLocalLocalGroupDate?.findViewHolderForAdapterPosition(index)
                    val cusViewHolder = holder as? NewCusItemHolderMediaLocal ?: return@forEach
                    // On-selected
                    cusViewHolder.updateMultiSelect(localData.isChecked, currentIndex)
                }
            }
        } else {
            // In the album list only the touched row is redrawn, with the new selection size.
            val holder =
                rvMediaLocalLocal?.findViewHolderForAdapterPosition(callBackData.listPosition[1])
            val cusViewHolder = holder as? NewCusItemHolderGroupMediaLocal
            // update select
            cusViewHolder?.updateItem(
                callBackData.listPosition[0],
                media.isChecked,
                selectMedia.size
            )
        }
    }

    /**
     * Back first closes the album list if it is open, and only otherwise reports ON_CLICK_BACK to
     * the caller.
     */
    private fun handleActionBack() {
        if (rvMediaLocalLocal?.isVisible == true)
            refreshAlbumList()
        else outListener?.invoke(this, null, ActionClick.ON_CLICK_BACK) // send for activity
    }
    // endregion

    // region "Get local data List
    private fun getAlbumList(select: ConstantsValue.MediaSelectType): List<GroupLocalMediaData> {
        // VIDEO and ALL have their own album queries; every other type uses the image albums.
        return when (select) {
            ConstantsValue.MediaSelectType.VIDEO -> FileKUtilsExt.getVideoGroupByAlbumNew(context)

            ConstantsValue.MediaSelectType.ALL -> FileKUtilsExt.getImageVideoGroupByAlbumNew(
                context
            )

            else -> FileKUtilsExt.getImageGroupByAlbumNew(context)
        }
    }
    // endregion


    // region GetDataGroupDetailReal
    private fun getDataGroupDetail(
        select: ConstantsValue.MediaSelectType,
        l: Long,
        page: Int,
        seeMoreType: Int
    ): MutableList<LocalMediaData> {
        // The page size is FILE_LIMIT, and page selects which block of that size is returned.
        val listData = when (select) {
            ConstantsValue.MediaSelectType.VIDEO -> getVideoGroupDetail(l, page)
            ConstantsValue.MediaSelectType.ALL -> getMediaGroupDetail(l, page, seeMoreType)
            else -> getImageGroupDetail(l, page)
        }

        // need release lock
        if (listData.size >= FileKUtils.FILE_LIMIT)
            // If FILE_LIMIT were 30, a page of 30 reopens load-more and a page of 12 leaves it
            // closed until the next refresh or closeSeeMore.
            isGroupDetailLoadMore = true

        return listData
    }

    /**
     * For mixed media the album type chooses the query: only ALBUM_IMAGE reads images, and any
     * other type, -1 included, reads videos.
     */
    private fun getMediaGroupDetail(
        albumId: Long,
        page: Int,
        type: Int
    ): MutableList<LocalMediaData> {
        // fetch for latest
        if (albumId == -1L)
            // With no album, images and videos are read together and the type is not used.
            return FileKUtils.getImageVideoWithLimit(
                context,
                FileKUtils.FILE_LIMIT,
                page
            )

        // Base on album type
        return if (type == ConstantsValue.FileType.ALBUM_IMAGE.value) {
            FileKUtils.getImageWithAlbumId(
                context,
                albumId,
                FileKUtils.FILE_LIMIT,
                page
            )
        } else {
            FileKUtils.getVideoWithAlbumId(
                context,
                albumId,
                FileKUtils.FILE_LIMIT,
                page
            )
        }
    }

    /**
     * Images for an album, or the latest images when albumId is -1, one page of FILE_LIMIT at a
     * time.
     */
    private fun getImageGroupDetail(
        albumId: Long,
        page: Int
    ): MutableList<LocalMediaData> {

        // fetch for latest
        if (albumId == -1L)
            return FileKUtils.getImageWithLimit(
                context,
                FileKUtils.FILE_LIMIT,
                page
            )

        // Base on album
        return FileKUtils.getImageWithAlbumId(
            context,
            albumId,
            FileKUtils.FILE_LIMIT,
            page
        )

    }

    /**
     * Videos for an album, or the latest videos when albumId is -1, one page of FILE_LIMIT at a
     * time.
     */
    private fun getVideoGroupDetail(
        albumId: Long,
        page: Int
    ): MutableList<LocalMediaData> {
        // fetch for latest
        if (albumId == -1L)
            return FileKUtils.getVideoWithLimit(
                context,
                FileKUtils.FILE_LIMIT,
                page
            )

        // Base on album
        return FileKUtils.getVideoWithAlbumId(
            context,
            albumId,
            FileKUtils.FILE_LIMIT,
            page
        )
    }

    // endregion
}
