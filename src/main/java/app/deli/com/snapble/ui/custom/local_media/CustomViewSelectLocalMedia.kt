/*
 * Shows a picker for on-device images and videos: a vertical list of group rows (by time window,
 * month, year or album, chosen in the filter view) and a three-column see-more grid overlay for
 * one group, with single or multi selection. The host sets isSingle, limitSelect, selectType and
 * isShowCamera, calls initMediaLocalView with a lifecycle scope and a callback, then calls
 * refreshGroup to load. Events from both adapters, the filter view and the scroll triggers go into
 * handelInnerAction, which either forwards them to the host or drives loading, selection and zoom.
 * Each load runs in a coroutine kept in fetchDataJob, and the scroll triggers only load another
 * page once that job has completed or been cancelled. Multi-selection lives in the companion
 * selectMedia list, which every instance shares.
 */
package app.deli.com.snapble.ui.custom.local_media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.local_media.adapter.CusSelectGroupMediaLocalAdapter
import app.deli.com.snapble.ui.custom.local_media.adapter.CusSelectMediaLocalAdapter
import app.deli.com.snapble.ui.custom.local_media.view_holder.CusItemHolderGroupMediaLocal
import app.deli.com.snapble.ui.custom.local_media.view_holder.CusItemHolderMediaLocal
import app.deli.com.snapble.ui.custom.recyclerview_fastscroll.views.FastScrollRecyclerView
import app.deli.com.snapble.ui.main.data.GroupLocalMediaData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.FileKUtilsExt
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.addOnLoadMoreListener
import app.deli.com.snapble.util.addOnPageChangedListener
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.ConstantsValue.FileType
import app.deli.com.snapble.util.constants.ConstantsValue.MediaSelectType
import app.deli.com.snapble.util.constants.ConstantsValue.TimeInSecond.DAY
import app.deli.com.snapble.util.constants.ConstantsValue.TimeInSecond.MONTH
import app.deli.com.snapble.util.constants.ConstantsValue.TimeInSecond.YEAR

import com.github.dhl.linkablelog.Log
import com.hardik.clickshrinkeffect.applyClickShrink
import com.makeramen.roundedimageview.RoundedImageView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomViewSelectLocalMedia: FrameLayout {

    companion object {
        private const val TAG = "CustomViewSelectLocalMedia"
        /**
         * Shared by every instance because it sits in the companion. It holds the multi-select
         * picks in the order they were checked, is handed to the host as is on Done, and is
         * replaced by a new empty list in resetAll.
         */
        var selectMedia = mutableListOf<LocalMediaData>()
    }

    /**
     * Host callback set in initMediaLocalView; it receives camera, done, back, single-select and
     * max-reached events.
     */
    private var outListener: ((view: View, data: CallBackData?, action: ActionClick) -> Unit)? = null

    /**
     * Every data load is launched in this host scope and the latest job is kept in fetchDataJob.
     * While fetchDataJob is null, no load-more trigger fires, because both gate checks compare
     * against true.
     */
    private var scope: LifecycleCoroutineScope? = null
    private var fetchDataJob: Job? = null

    /**
     * Positions of the last single-select pick, as sent in CallBackData.listPosition. Index 0 is
     * the item position (the grid position in see-more, otherwise the index inside its row) and
     * index 1 is the row position in the group list.
     */
    private var lastSelectPosition = emptyArray<Int>()
    private var lastSelectData: LocalMediaData? = null

    /**
     * Page of the group list and the anchor time in milliseconds it counts back from. refreshGroup
     * sets groupDate from the first media item's date times 1000.
     */
    private var groupPage = 0
    private var groupDate: Long = 0

    /**
     * Paging state of the see-more grid. groupDetailDate is -1 when no group is open, which the
     * detail queries treat as no date range. For the album filter it carries the album id taken
     * from the tapped group.
     */
    private var groupDetailPage = 0
    private var groupDetailDate: Long = -1

    private var filterType: TypeFilterLocalMedia = TypeFilterLocalMedia.FilterNone
    /**
     * Cleared when the grid's load-more fires and set again only when a page comes back full (see
     * getDataGroupDetail) or the grid closes, so one short page ends paging.
     */
    private var isGroupDetailLoadMore: Boolean = true
    /**
     * Media type of the group open in the see-more grid, read by the grid's load-more trigger.
     */
    private var groupDetailType: Int = -1

    /**
     * Read by initMediaLocalView, the adapters and the loaders, so set these before
     * initMediaLocalView: the buttons and the group adapter take isSingle at that point. A
     * limitSelect of -1 means no cap.
     */
    var isSingle: Boolean = false
    var limitSelect: Int = -1
    var selectType: MediaSelectType = MediaSelectType.IMAGE
    var isShowCamera = false

    /**
     * Each constructor inflates the same layout into this frame, so the child views looked up by
     * id exist right after construction.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_media_local_select_media, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(getContext(), R.layout.view_media_local_select_media, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(getContext(), R.layout.view_media_local_select_media, this)
    }

    /**
     * Wires the buttons and the group list but loads no data; the first load comes from
     * refreshGroup or a filter change.
     */
    fun initMediaLocalView(frgScope: LifecycleCoroutineScope, listener: (view: View, data: CallBackData?, action: ActionClick) -> Unit) {
        this.scope = frgScope
        this.outListener = listener

        // Single mode shows the camera icon and hides Done. Multi mode shows Done unless
        // isShowCamera is set; in that case the camera shows until something is picked, and
        // updateSelectData swaps the two.
        if (isSingle) {
            findViewById<ViewIconTouch>(R.id.imgMediaLocalCar)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvMediaLocalDone)?.toGone()
        } else {
            if (!isShowCamera) {
                findViewById<AppCompatTextView>(R.id.tvMediaLocalDone)?.toVisible()
                findViewById<ViewIconTouch>(R.id.imgMediaLocalCar)?.toGone()
            } else {
                findViewById<ViewIconTouch>(R.id.imgMediaLocalCar)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvMediaLocalDone)?.toGone()
            }
        }

        findViewById<AppCompatTextView>(R.id.tvMediaLocalBack)?.setOnClickListener {
            it.applyClickShrink()
            handleActionBack()
        }

        findViewById<ViewIconTouch>(R.id.imgMediaLocalCar)?.setOnClickListener {
            findViewById<ViewIconTouch>(R.id.imgMediaLocalCar)?.applyClickShrink()
            outListener?.invoke(findViewById<ViewIconTouch>(R.id.imgMediaLocalCar), null, ActionClick.ACTION_OPEN_CAMERA)
        }

        // Single mode returns only lastSelectData, which is null if nothing was picked. Multi mode
        // returns the shared selectMedia list itself, not a copy.
        findViewById<AppCompatTextView>(R.id.tvMediaLocalDone)?.setOnClickListener {
            it.applyClickShrink()
            if (isSingle) {
                outListener?.invoke(
                    it,
                    CallBackData(data = lastSelectData),
                    ActionClick.REQUEST_LOCAL_MEDIA_DONE
                )
            } else {
                outListener?.invoke(
                    it,
                    CallBackData(data = selectMedia),
                    ActionClick.REQUEST_LOCAL_MEDIA_DONE
                )
            }
        }


        findViewById<RecyclerView>(R.id.rvMediaLocalLocal)?.let { it ->
            it.setRecycledViewPool(it.recycledViewPool)
            // Outer list of group rows, starting empty. Item animations are off so that rows
            // updated in place do not animate.
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = CusSelectGroupMediaLocalAdapter(
                mutableListOf(),
                isSingle,
                this::handelInnerAction
            )
            it.itemAnimator = null

            // Paging trigger for group rows. It fires only after the previous fetch has ended, so
            // at most one load is in flight, and groupPage advances before the request is sent.
            it.addOnPageChangedListener {
                if (fetchDataJob?.isCompleted == true || fetchDataJob?.isCancelled == true) {
                    ++groupPage
                    Log.d(TAG, "addOnLoadMoreListener :: $groupPage")
                    handelInnerAction(
                        this, CallBackData(type = groupPage),
                        ActionClick.REQUEST_LOCAL_MEDIA_LOAD_MORE_GROUP
                    )
                }
            }
        }

        // Filter changes come back as REQUEST_LOCAL_MEDIA_CHANGE_FILTER through handelInnerAction.
        findViewById<ViewOptionFilterGroup>(R.id.viewMediaLocalGroup)?.let {
            it.initCallbackChangedFilter { view, data, action ->
                handelInnerAction(view, data, action)
            }
        }


    }

    /**
     * Opens the see-more overlay with a new three-column adapter over list. type is kept in
     * groupDetailType so that later pages query the same kind of media.
     */
    private fun refreshSeeMoreList(title: String?, time: Long?, type: Int, list: MutableList<LocalMediaData>) {
        findViewById<View>(R.id.vListSeeMore)?.toVisible()
        findViewById<AppCompatTextView>(R.id.lbMediaLocalGroupDateDetail)?.text = title
        groupDetailType = type

        findViewById<FastScrollRecyclerView>(R.id.rvMediaLocalLocalGroupDate)?.let { it ->
            it.setRecycledViewPool(it.recycledViewPool)
            it.layoutManager = GridLayoutManager(it.context, 3, RecyclerView.VERTICAL, false)
            it.itemAnimator = null
            it.adapter = CusSelectMediaLocalAdapter(
                title ?: "",
                list,
                isSingle,
                parentPos = 0,
                onClick = this::handelInnerAction
            )

            // Needs both an ended fetch and isGroupDetailLoadMore. The flag is cleared here before
            // the request, so repeated scroll callbacks cannot queue the same page twice.
            it.addOnLoadMoreListener { _ ->
                if (fetchDataJob?.isCompleted == true || fetchDataJob?.isCancelled == true) {
                    if (isGroupDetailLoadMore) {
                        isGroupDetailLoadMore = false
                        ++groupDetailPage
                        Log.d(TAG, "addOnLoadMoreListener :: $groupDetailPage")
                        handelInnerAction(
                            it, CallBackData(type = groupDetailType),
                            ActionClick.REQUEST_LOCAL_MEDIA_LOAD_MORE_DETAIL
                        )
                    }
                }
            }
        }
    }

    /**
     * FilterNone has no groups, so the grid opens at once on a placeholder. Its date of -1 makes
     * the detail loaders return plain pages with no date range.
     */
    fun refreshGroup() {
        if (filterType == TypeFilterLocalMedia.FilterNone) {
            refreshGroupDetail(LocalMediaData(-1, date = -1, type = -1))
        } else {
            // For other filters, the first item from a query with limit 1 and offset 0 anchors the
            // time windows. If there is no media, the job cancels itself, which still lets the
            // load-more gates pass later.
            fetchDataJob = scope?.launch {
                val first = getFirstMedia(selectType)
                if (first.isNullOrEmpty()) {
                    fetchDataJob?.cancel()
                    return@launch
                }

                // date is multiplied by 1000, so it is read as seconds and groupDate ends up in
                // milliseconds; for example, a date of 1700000000 gives a groupDate of
                // 1700000000000.
                groupDate = first[0].date.times(1000)
                // Page 0 replaces the whole row list; later pages are appended by loadMoreGroup.
                val data = getDataGroup(selectType, filterType, 0)
                val adt =
                    findViewById<RecyclerView>(R.id.rvMediaLocalLocal)?.adapter as? CusSelectGroupMediaLocalAdapter
                adt?.refreshList(data)
            }
        }

    }

    /**
     * Album grouping returns every album in one call with no page, so paging is skipped for it.
     */
    private fun loadMoreGroup() {
        if (filterType == TypeFilterLocalMedia.FilterViaGroup) return
        fetchDataJob = scope?.launch {
            val moreData = getDataGroup(selectType, filterType, groupPage)
            val adt =
                findViewById<RecyclerView>(R.id.rvMediaLocalLocal)?.adapter as? CusSelectGroupMediaLocalAdapter
            adt?.addMoreList(moreData.toMutableList())
        }
    }

    /**
     * Loads page 0 of one group for the grid. In multi mode, the checked flags of the matching row
     * (looked up by groupDetailDate) are copied by index onto the new list, which relies on both
     * lists holding the same items in the same order.
     */
    private fun refreshGroupDetail(media: LocalMediaData) {
        fetchDataJob = scope?.launch {
            val list = getDataGroupDetail(selectType, filterType, media.date, 0, media.type)

            if (!isSingle) {
                val adt =
                    findViewById<RecyclerView>(R.id.rvMediaLocalLocal)?.adapter as? CusSelectGroupMediaLocalAdapter
                adt?.getItem(groupDetailDate)?.let { data ->
                    for (i in 0 until data.mutableList.size - 1) {
                        list[i].isChecked = data.mutableList[i].isChecked
                    }
                }
            }

            // A blank group name falls back to a string resource for the overlay title.
            val title = if (media.name.isBlank()) {
                context.getString(R.string.lb_photos_slide_profile)
            } else {
                media.name
            }
            refreshSeeMoreList(title, media.date, media.type, list)
        }
    }

    /**
     * Appends page groupDetailPage of the open group. groupDetailDate serves as the range anchor
     * or album id, and type comes from groupDetailType.
     */
    private fun loadMoreGroupDetail(type: Int) {
        fetchDataJob = scope?.launch {
            val moreData = getDataGroupDetail(
                selectType,
                filterType,
                groupDetailDate,
                groupDetailPage,
                type
            )
            val adt =
                findViewById<FastScrollRecyclerView>(R.id.rvMediaLocalLocalGroupDate)?.adapter as? CusSelectMediaLocalAdapter
            adt?.updateList(moreData)
        }
    }

    /**
     * Hides the overlay and resets the detail paging state to its defaults. Setting the adapter to
     * null drops the grid's list until the next refreshSeeMoreList.
     */
    private fun closeSeeMore() {
        findViewById<View>(R.id.vListSeeMore)?.toGone()

        isGroupDetailLoadMore = true
        groupDetailDate = -1
        groupDetailPage = 0
        findViewById<AppCompatTextView>(R.id.lbMediaLocalGroupDateDetail)?.text = ""
        findViewById<FastScrollRecyclerView>(R.id.rvMediaLocalLocalGroupDate)?.adapter = null
    }

    fun hideBack() {
        findViewById<AppCompatTextView>(R.id.tvMediaLocalBack)?.toGone()
    }

    /**
     * Returns the picker to its defaults for reuse; the running fetch is cancelled after
     * closeSeeMore. selectMedia gets a new list, so a list already passed to the host keeps its
     * items.
     */
    fun resetAll() {
        findViewById<ViewOptionFilterGroup>(R.id.viewMediaLocalGroup)?.reset()

        closeSeeMore()
        fetchDataJob?.cancel()
        isSingle = false
        limitSelect = -1
        filterType = TypeFilterLocalMedia.FilterNone
        isShowCamera = false
        selectMedia = mutableListOf()
        lastSelectPosition = emptyArray()

        groupPage = 0
        groupDate = 0
    }


    /**
     * Single dispatcher for events from both adapters, the filter view and the scroll triggers;
     * any action not listed is ignored.
     */
    private fun handelInnerAction(view: View, data: CallBackData?, action: ActionClick) {
        Log.d(TAG, "handelInnerAction ::  $action")
        when (action) {
            // A tap on an item, whose isChecked flag is read as the new state. data must be
            // non-null here. Single mode tells the host first and then moves the highlight; multi
            // mode updates selectMedia.
            ActionClick.REQUEST_LOCAL_MEDIA_TOUCH -> {
                if (isSingle) {
                    outListener?.let {
                        it.invoke(
                            this,
                            data,
                            ActionClick.REQUEST_LOCAL_MEDIA_SINGLE_SELECT
                        )
                    }

                    updateSingleSelect(data!!)
                } else {
                    updateSelectData(data!!)
                }
            }

            // Zooms from the touched view into the full-size image inside the container;
            // REQUEST_LOCAL_MEDIA_RELEASE_TOUCH reverses it.
            ActionClick.OPEN_FULL_SLIDESHOW -> {
                val itemData = data?.data as LocalMediaData
                val vContainer = findViewById<ConstraintLayout>(R.id.vMediaLocalContainer)
                val imageFull = findViewById<RoundedImageView>(R.id.imgExtMediaLocal)
                ViewExt.zoomOutImage(view, vContainer, imageFull, itemData.path)
            }

            // Ignored unless sharingData is a TypeFilterLocalMedia. An open grid is closed before
            // the filter switches, and refreshGroup then reloads.
            ActionClick.REQUEST_LOCAL_MEDIA_CHANGE_FILTER -> {
                (data?.sharingData as? TypeFilterLocalMedia)?.let {
                    if (findViewById<View>(R.id.vListSeeMore).isVisible) {
                        closeSeeMore()
                    }
                    filterType = it
                    refreshGroup()
                }
            }

            ActionClick.REQUEST_LOCAL_MEDIA_LOAD_MORE_GROUP -> {
                loadMoreGroup()
            }

            ActionClick.REQUEST_LOCAL_MEDIA_LOAD_MORE_DETAIL -> {
                loadMoreGroupDetail(data?.type ?: -1)
            }

            // Stores the group's date as the grid key before loading, because handleActionBack and
            // later pages read it.
            ActionClick.REQUEST_LOCAL_MEDIA_SEE_ALL -> {
                (data?.data as? LocalMediaData)?.let { itemData ->
                    groupDetailDate = itemData.date
                    refreshGroupDetail(itemData)
                }
            }

            ActionClick.REQUEST_LOCAL_MEDIA_RELEASE_TOUCH -> {
                val vContainer = findViewById<ConstraintLayout>(R.id.vMediaLocalContainer)
                val imageFull = findViewById<RoundedImageView>(R.id.imgExtMediaLocal)
                ViewExt.zoomInImage(view, vContainer, imageFull)
            }

            else -> {}
        }
    }


    /**
     * Moves the single-select highlight. Nothing is unmarked on the first pick or when the same
     * position is tapped again. Otherwise the previous position is unmarked in whichever list is
     * visible now, and then the new one is marked. findViewHolderForAdapterPosition returns null
     * for items that are not laid out, so items scrolled off screen get no holder update here.
     */
    private fun updateSingleSelect(data: CallBackData) {
        val localMedia = data.data as LocalMediaData
        if (lastSelectPosition.isEmpty() || lastSelectPosition.contentEquals(data.listPosition)) {

        } else {
            if (findViewById<View>(R.id.vListSeeMore).isVisible) {
                val holder =
                    findViewById<FastScrollRecyclerView>(R.id.rvMediaLocalLocalGroupDate)?.findViewHolderForAdapterPosition(
                        lastSelectPosition[0]!!
                    ) as? CusItemHolderMediaLocal
                holder?.updateSelect(false)
            } else {
                // In the row list, index 1 picks the row and index 0 the item inside it; for
                // example, listPosition [4, 2] means the fifth item of the third row.
                val holder =
                    findViewById<RecyclerView>(R.id.rvMediaLocalLocal)?.findViewHolderForAdapterPosition(
                        lastSelectPosition[1]!!
                    ) as? CusItemHolderGroupMediaLocal
                holder?.updateItemSelect(lastSelectPosition[0]!!, false)
            }
        }

        lastSelectPosition = data.listPosition
        lastSelectData = localMedia

        if (findViewById<View>(R.id.vListSeeMore).isVisible) {
            val holder =
                findViewById<FastScrollRecyclerView>(R.id.rvMediaLocalLocalGroupDate)?.findViewHolderForAdapterPosition(
                    data.listPosition[0]!!
                ) as? CusItemHolderMediaLocal
            holder?.updateSelect(true)
        } else {
            val holder =
                findViewById<RecyclerView>(R.id.rvMediaLocalLocal)?.findViewHolderForAdapterPosition(
                    data.listPosition[1]!!
                ) as? CusItemHolderGroupMediaLocal
            holder?.updateItemSelect(data.listPosition[0]!!, true)
        }


    }

    /**
     * Adds or removes the item according to its isChecked flag. When adding, a limitSelect of -1
     * allows any count. Otherwise, with a limit of 3 and 3 picks already made,
     * REQUEST_LOCAL_MEDIA_MAX goes to the host and the method returns before any view update.
     * Removal drops every entry with the same _id.
     */
    private fun updateSelectData(data: CallBackData) {
        val localMedia = data.data as LocalMediaData
        if (localMedia.isChecked) {
            if (limitSelect == -1 || !(selectMedia.size >= limitSelect)) {
                selectMedia.add(localMedia)
            } else {
                outListener?.invoke(this, data, ActionClick.REQUEST_LOCAL_MEDIA_MAX)
                return
            }
        } else {
            selectMedia.removeIf { it._id == localMedia._id }
        }

        // In camera mode the Done button replaces the camera icon while at least one item is
        // picked, and the icon returns when the list empties.
        if (isShowCamera) {
            if (selectMedia.size > 0) {
                findViewById<AppCompatTextView>(R.id.tvMediaLocalDone)?.toVisible()
                findViewById<ViewIconTouch>(R.id.imgMediaLocalCar)?.toGone()
            } else {
                findViewById<AppCompatTextView>(R.id.tvMediaLocalDone)?.toGone()
                findViewById<ViewIconTouch>(R.id.imgMediaLocalCar)?.toVisible()
            }
        }

        // The holder gets the new flag and the total pick count.
        if (findViewById<View>(R.id.vListSeeMore).isVisible) {
            val holder =
                findViewById<FastScrollRecyclerView>(R.id.rvMediaLocalLocalGroupDate)?.findViewHolderForAdapterPosition(
                    data.listPosition[0]!!
                ) as? CusItemHolderMediaLocal
            holder?.updateMultiSelect(localMedia.isChecked, selectMedia.size)
        } else {
            val holder =
                findViewById<RecyclerView>(R.id.rvMediaLocalLocal)?.findViewHolderForAdapterPosition(
                    data.listPosition[1]!!
                ) as? CusItemHolderGroupMediaLocal
            holder?.updateItem(data.listPosition[0]!!, localMedia.isChecked, selectMedia.size)
        }
    }


    /**
     * Back from the grid returns to the rows only when a filter is active. With FilterNone the
     * grid is the whole view, so back goes to the host as ON_CLICK_BACK.
     */
    private fun handleActionBack() {
        val isSeeMore = findViewById<View>(R.id.vListSeeMore).isVisible
        if (isSeeMore && filterType != TypeFilterLocalMedia.FilterNone) {
            // In multi mode, row items missing from selectMedia are unchecked so that deselections
            // made in the grid show in the row, and the row is redrawn through refreshItem.
            if (!isSingle) {
                val data = (findViewById<RecyclerView>(R.id.rvMediaLocalLocal)?.adapter as? CusSelectGroupMediaLocalAdapter)?.getItem(
                    groupDetailDate
                )
                if (data != null) {
                    for (i in 0 until data.mutableList.size - 1) {
                        if (selectMedia.firstOrNull { it._id == data.mutableList[i]._id } == null) {
                            data.mutableList[i].isChecked = false
                        }
                    }
                }
                (findViewById<RecyclerView>(R.id.rvMediaLocalLocal)?.adapter as? CusSelectGroupMediaLocalAdapter)?.refreshItem(
                    data
                )
            }

            closeSeeMore()
        } else {
            outListener?.invoke(this, null, ActionClick.ON_CLICK_BACK)
        }
    }

    /**
     * Current wall-clock time in epoch milliseconds.
     */
    fun now(): Long {
        return System.currentTimeMillis()
    }


    /////////////////////////// handle data ///////////////////////////////////
    private suspend fun getFirstMedia(select: MediaSelectType) =
        when (select) {
            // Only one item at offset 0 is fetched; refreshGroup reads nothing but its date.
            MediaSelectType.VIDEO -> {
                FileKUtils.getVideoWithLimit(context, 1, 0)
            }

            MediaSelectType.ALL -> {
                FileKUtils.getImageVideoWithLimitByOffset(context, 1, 0)
            }

            else -> {
                // IMAGE and any other select type use the image query.
                FileKUtils.getImageWithLimitByOffset(context, 1, 0)
            }
        }

    /**
     * Each page moves the window further back from groupDate: 12 MONTH units per page for months,
     * 7 YEAR units for years, and 14 DAY units otherwise. Each TimeInSecond value is multiplied by
     * 1000 to match groupDate's milliseconds. For example, page 2 of the month filter passes
     * groupDate minus 24 MONTH units. Album grouping ignores both page and groupDate.
     */
    private fun getImageGroup(filter: TypeFilterLocalMedia, page: Int): List<GroupLocalMediaData> {
        return when {
            filter == TypeFilterLocalMedia.FilterViaMonth -> {
                FileKUtilsExt.getImageGroupMonth(
                    context,
                    groupDate.minus(page.times(12).times(MONTH.value * 1000))
                )
            }

            filter == TypeFilterLocalMedia.FilterViaYear -> {
                FileKUtilsExt.getImageGroupYear(
                    context,
                    groupDate.minus(page.times(7).times(YEAR.value * 1000))
                )
            }

            filter == TypeFilterLocalMedia.FilterViaGroup -> {
                FileKUtilsExt.getImageGroupByAlbum(context)
            }

            else -> {
                FileKUtilsExt.getImageInOneWeekGroupDate(
                    context,
                    groupDate.minus(page.times(14).times(DAY.value * 1000))
                )
            }
        }
    }

    /**
     * Same windows as getImageGroup, querying videos.
     */
    private fun getVideoGroup(filter: TypeFilterLocalMedia, page: Int): List<GroupLocalMediaData> {
        return when {
            filter == TypeFilterLocalMedia.FilterViaMonth -> {
                FileKUtilsExt.getVideoGroupMonth(
                    context,
                    groupDate.minus(page.times(12).times(MONTH.value * 1000))
                )
            }

            filter == TypeFilterLocalMedia.FilterViaYear -> {
                FileKUtilsExt.getVideoGroupYear(
                    context,
                    groupDate.minus(page.times(7).times(YEAR.value * 1000))
                )
            }

            filter == TypeFilterLocalMedia.FilterViaGroup -> {
                FileKUtilsExt.getVideoGroupByAlbum(context)
            }

            else -> {
                FileKUtilsExt.getVideoInOneWeekGroupDate(
                    context,
                    groupDate.minus(page.times(14).times(DAY.value * 1000))
                )
            }
        }
    }

    /**
     * Same windows as getImageGroup, querying images and videos together.
     */
    private fun getMediaGroup(filter: TypeFilterLocalMedia, page: Int): List<GroupLocalMediaData> {
        return when {
            filter == TypeFilterLocalMedia.FilterViaMonth -> {
                FileKUtilsExt.getImageVideoGroupMonth(
                    context,
                    groupDate.minus(page.times(12).times(MONTH.value * 1000))
                )
            }

            filter == TypeFilterLocalMedia.FilterViaYear -> {
                FileKUtilsExt.getImageVideoGroupYear(
                    context,
                    groupDate.minus(page.times(7).times(YEAR.value * 1000))
                )
            }

            filter == TypeFilterLocalMedia.FilterViaGroup -> {
                FileKUtilsExt.getImageVideoGroupByAlbum(context)
            }

            else -> {
                FileKUtilsExt.getImageVideoInOneWeekGroupDate(
                    context,
                    groupDate.minus(page.times(14).times(DAY.value * 1000))
                )
            }
        }
    }

    /**
     * Picks the group query by selectType; IMAGE and any other value use images.
     */
    private fun getDataGroup(
        select: MediaSelectType,
        filter: TypeFilterLocalMedia,
        page: Int
    ): List<GroupLocalMediaData> =
        when (select) {
            MediaSelectType.VIDEO -> {
                getVideoGroup(filter, page)
            }

            MediaSelectType.ALL -> {
                getMediaGroup(filter, page)
            }

            else -> {
                getImageGroup(filter, page)
            }
        }

    /**
     * Fetches one page of a group for the grid. A page of at least FILE_LIMIT items sets
     * isGroupDetailLoadMore again, so another page may be requested. A shorter page leaves it
     * false and paging stops.
     */
    private fun getDataGroupDetail(
        select: MediaSelectType,
        filter: TypeFilterLocalMedia,
        time: Long,
        page: Int,
        seeMoreType: Int
    ): MutableList<LocalMediaData> {
        val list = when (select) {
            MediaSelectType.VIDEO -> {
                getVideoGroupDetail(time, filter, page)
            }

            MediaSelectType.ALL -> {
                getMediaGroupDetail(time, filter, page, seeMoreType)
            }

            else -> {
                getImageGroupDetail(time, filter, page)
            }
        }

        if (list.size >= FileKUtils.FILE_LIMIT) isGroupDetailLoadMore = true
        return list
    }

    /**
     * A time of -1 means no group, which gives plain pages of all images and videos. The month and
     * year filters turn time (milliseconds) into the first and last date of its month or year,
     * then divide by 1000 to get the query's seconds.
     */
    private fun getMediaGroupDetail(
        time: Long,
        filter: TypeFilterLocalMedia,
        page: Int,
        seeMoreType: Int
    ): MutableList<LocalMediaData> {
        return when {
            time == -1L -> FileKUtils.getImageVideoWithLimit(context, FileKUtils.FILE_LIMIT, page)
            filter == TypeFilterLocalMedia.FilterViaMonth -> {
                FileKUtils.getImageVideoWithDate(
                    context,
                    DateKUtils.getFirstDateOfMonth(time).div(1000),
                    DateKUtils.getLastDateOfMonth(time).div(1000),
                    FileKUtils.FILE_LIMIT, page
                )
            }

            filter == TypeFilterLocalMedia.FilterViaYear -> {
                FileKUtils.getImageVideoWithDate(
                    context,
                    DateKUtils.getFirstDateOfYear(time).div(1000),
                    DateKUtils.getLastDateOfYear(time).div(1000),
                    FileKUtils.FILE_LIMIT, page
                )
            }

            // Here time is the album id. seeMoreType tells an image album from a video album, so
            // an album in ALL mode lists only one kind of media.
            filter == TypeFilterLocalMedia.FilterViaGroup -> {
                if (seeMoreType == FileType.ALBUM_IMAGE.value) {
                    FileKUtils.getImageWithAlbumId(context, time, FileKUtils.FILE_LIMIT, page)
                } else {
                    FileKUtils.getVideoWithAlbumId(context, time, FileKUtils.FILE_LIMIT, page)
                }
            }

            else -> {
                // Default filter: the range that DateKUtils.getStartDate and getEndDate give for
                // time, converted to seconds.
                FileKUtils.getImageVideoWithDate(
                    context,
                    DateKUtils.getStartDate(time).div(1000),
                    DateKUtils.getEndDate(time).div(1000), FileKUtils.FILE_LIMIT, page
                )
            }
        }
    }

    /**
     * Image-only counterpart of getMediaGroupDetail with the same branches; the album branch
     * queries images only.
     */
    private fun getImageGroupDetail(
        time: Long,
        filter: TypeFilterLocalMedia,
        page: Int
    ): MutableList<LocalMediaData> {
        return when {
            time == -1L -> FileKUtils.getImageWithLimit(context, FileKUtils.FILE_LIMIT, page)
            filter == TypeFilterLocalMedia.FilterViaMonth -> {
                FileKUtils.getImageWithLimitDate(
                    context,
                    DateKUtils.getFirstDateOfMonth(time).div(1000),
                    DateKUtils.getLastDateOfMonth(time).div(1000),
                    FileKUtils.FILE_LIMIT, page
                )
            }

            filter == TypeFilterLocalMedia.FilterViaYear -> {
                FileKUtils.getImageWithLimitDate(
                    context,
                    DateKUtils.getFirstDateOfYear(time).div(1000),
                    DateKUtils.getLastDateOfYear(time).div(1000),
                    FileKUtils.FILE_LIMIT, page
                )
            }

            filter == TypeFilterLocalMedia.FilterViaGroup -> {
                FileKUtils.getImageWithAlbumId(context, time, FileKUtils.FILE_LIMIT, page)
            }

            else -> {
                FileKUtils.getImageWithLimitDate(
                    context,
                    DateKUtils.getStartDate(time).div(1000),
                    DateKUtils.getEndDate(time).div(1000), FileKUtils.FILE_LIMIT, page
                )
            }
        }
    }

    /**
     * Video-only counterpart of getMediaGroupDetail; the album branch queries videos only.
     */
    private fun getVideoGroupDetail(
        time: Long,
        filter: TypeFilterLocalMedia,
        page: Int
    ): MutableList<LocalMediaData> {
        return when {
            time == -1L -> FileKUtils.getVideoWithLimit(context, FileKUtils.FILE_LIMIT, page)
            filter == TypeFilterLocalMedia.FilterViaMonth -> {
                FileKUtils.getVideoWithLimitDate(
                    context,
                    DateKUtils.getFirstDateOfMonth(time).div(1000),
                    DateKUtils.getLastDateOfMonth(time).div(1000),
                    FileKUtils.FILE_LIMIT, page
                )
            }

            filter == TypeFilterLocalMedia.FilterViaYear -> {
                FileKUtils.getVideoWithLimitDate(
                    context,
                    DateKUtils.getFirstDateOfYear(time).div(1000),
                    DateKUtils.getLastDateOfYear(time).div(1000),
                    FileKUtils.FILE_LIMIT, page
                )
            }

            filter == TypeFilterLocalMedia.FilterViaGroup -> {
                FileKUtils.getVideoWithAlbumId(context, time, FileKUtils.FILE_LIMIT, page)
            }

            filter == TypeFilterLocalMedia.FilterViaGroup -> {
                FileKUtils.getVideoWithAlbumId(context, time, FileKUtils.FILE_LIMIT, page)
            }

            else -> {
                FileKUtils.getVideoWithLimitDate(
                    context,
                    DateKUtils.getStartDate(time).div(1000),
                    DateKUtils.getEndDate(time).div(1000), FileKUtils.FILE_LIMIT, page
                )
            }
        }
    }

}
