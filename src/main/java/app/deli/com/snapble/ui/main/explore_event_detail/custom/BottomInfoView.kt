/*
 * Manages a bottom sheet that shows one paged list at a time: event locations, users who joined,
 * voted or reacted, gallery images, followings or followers. A loading layout is inflated at once
 * and the list layout follows asynchronously, so every view lookup uses a safe call and is skipped
 * while a view is not found. Each init* method fills the shared listPopUp: on the first page it
 * builds a PopUpAdapter, and on later pages it appends and notifies that adapter. showLoading
 * empties the list so the next init* call starts over, and the on*Success methods update single
 * rows after follow actions. A caller-supplied listener receives close, load-more and search
 * requests as ActionClick values.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.SentRequestFollowData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData
import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.PopUpAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListPopUpData
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

/**
 * Each init* call sets currentTypeBottom, so callers can tell which list is showing; showLoading
 * does not reset it.
 */
class BottomInfoView(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    /**
     * Rows for whichever list is showing. Its emptiness decides whether an init* call builds a new
     * adapter or appends a page, so only showLoading, and the two search methods, should clear it.
     */
    private var listPopUp: MutableList<ItemListPopUpData> = mutableListOf()
    private var adapterPopUp: PopUpAdapter? = null
    private var numFollower = 0
    private var numFollowing = 0
    /**
     * Shared by every list except the gallery, since the same RecyclerView is reused for each list
     * kind.
     */
    private val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * Two columns, used only by initGalleryData.
     */
    private val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
    var currentTypeBottom: TypeListInfoBottom? = null
    /**
     * Cache keyed by method name, read and written through getLocalData and updateLocalData; a
     * null write leaves any earlier entry in place.
     */
    private val mapData = mutableMapOf<String, Any>()

    init {
        // Inflated synchronously so the loading state shows before the list layout is ready.
        FrameLayout.inflate(context, R.layout.layout_loading_bottom, this)
        // The list layout is inflated off the main thread and attached inside containerLoading in
        // the callback below.
        AsyncLayoutInflater(context).inflate(
                R.layout.layout_view_bottom_info_list,
                findViewById<ConstraintLayout>(R.id.containerLoading) as ViewGroup
        ) { view, _, parent ->
            parent?.apply {
                // The view is added only while the container holds exactly one child, so a second
                // callback or an already-added list does not attach a duplicate.
                if (childCount == 1) {
                    addView(view)
                    invalidate()
                }
            }
        }
    }


    override fun hideAllViews() {}


    fun getLocalData(method: String): Any? {
        /**
         * 读取按 method 缓存的数据
         * */
        return mapData[method]
    }

    fun updateLocalData(method: String, data: Any?) {
        /**
         * 按 method 缓存数据，null 不存
         * */
        if (data != null) mapData[method] = data

    }


    /**
     * numLocation is the total shown in the header, while locations is just the page being added.
     */
    fun initLocationData(numLocation: Int, locations: List<LocationData>, listener: (View, CallBackData, ActionClick) -> Unit) {
        currentTypeBottom = TypeListInfoBottom.TypeListLocationView
        // Tapping the container resets the list through showLoading before asking the listener to
        // close the sheet, so reopening the sheet starts from the first page.
        findViewById<ConstraintLayout>(R.id.containerBottom)?.setOnClickListener {
            showLoading()
            listener(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        hideWebView()
        // The xxx token in the string resource is replaced by the formatted total from
        // CustomNumberFormat.formatLongNumber.
        findViewById<AppCompatTextView>(R.id.tvFilter)?.text = resources.getString(R.string.xxx_locations).replace("xxx", CustomNumberFormat.formatLongNumber(numLocation))
        // An empty list means this is the first page after construction or showLoading, so the
        // adapter and its scroll listener are built here exactly once per load.
        if (listPopUp.isEmpty()) {
            if (locations.isNotEmpty()) {
                listPopUp.addAll(locations.map { ItemListPopUpData.ItemLocation(it) })
            } else {
                // With no data, a single ItemEmpty row stands in so the adapter has something to
                // render.
                listPopUp.add(ItemListPopUpData.ItemEmpty())
            }
            adapterPopUp = PopUpAdapter(listPopUp, listener)
            findViewById<RecyclerView>(R.id.rvBottomInfoList)?.apply {
                adapter = adapterPopUp
                layoutManager = linearLayoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // canScrollVertically(1) is false once the list cannot move further down.
                        // The check runs on every scroll state change, so one gesture that ends at
                        // the bottom can send the load-more request more than once.
                        if (!recyclerView.canScrollVertically(1)) {
                            listener(this@apply, CallBackData(), ActionClick.REQUEST_LOAD_MORE_EVENT_LOCATIONS)
                        }
                    }
                })
            }
        } else {
            // Later pages are appended to the same list and the whole adapter is refreshed.
            listPopUp.addAll(locations.map { ItemListPopUpData.ItemLocation(it) })
            adapterPopUp?.notifyDataSetChanged()
        }
        // Hides the spinner that showLoading made visible.
        findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
    }

    fun initJoinData(users: List<TargetData>, listener: (View, CallBackData, ActionClick) -> Unit) {
        currentTypeBottom = TypeListInfoBottom.TypeListUserJoinedView
        findViewById<ConstraintLayout>(R.id.containerBottom)?.setOnClickListener {
            showLoading()
            listener(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        hideWebView()
        // The count is the size of this call's users list, not listPopUp.size. For example, a
        // second page of 20 users sets the header to 20.
        findViewById<AppCompatTextView>(R.id.tvFilter)?.text = resources.getString(R.string.xxx_joined).replace("xxx", users.size.toString())
        if (listPopUp.isEmpty()) {
            if (users.isNotEmpty()) {
                listPopUp.addAll(users.map { ItemListPopUpData.ItemJoin(it) })
            } else {
                listPopUp.add(ItemListPopUpData.ItemEmpty())
            }
            adapterPopUp = PopUpAdapter(listPopUp, listener)
            findViewById<RecyclerView>(R.id.rvBottomInfoList)?.apply {
                adapter = adapterPopUp
                layoutManager = linearLayoutManager
            }
        } else {
            listPopUp.addAll(users.map { ItemListPopUpData.ItemJoin(it) })
            adapterPopUp?.notifyDataSetChanged()
        }
        findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
    }

    /**
     * No scroll listener is added, so the gallery list never asks for more pages.
     */
    fun initGalleryData(galleries: List<EventGalleryData>, listener: (View, CallBackData, ActionClick) -> Unit) {
        currentTypeBottom = TypeListInfoBottom.TypeListGalleryView
        findViewById<ConstraintLayout>(R.id.containerBottom)?.setOnClickListener {
            showLoading()
            listener(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        hideWebView()
        findViewById<AppCompatTextView>(R.id.tvFilter)?.text = resources.getString(R.string.lb_galleries)
        if (listPopUp.isEmpty()) {
            if (galleries.isNotEmpty()) {
                listPopUp.addAll(galleries.map { ItemListPopUpData.ItemGallery(it) })
            } else {
                listPopUp.add(ItemListPopUpData.ItemEmpty())
            }
            adapterPopUp = PopUpAdapter(listPopUp, listener)
            findViewById<RecyclerView>(R.id.rvBottomInfoList)?.apply {
                adapter = adapterPopUp
                // Gallery rows use the two-column grid. Every other list uses the linear manager.
                layoutManager = gridLayoutManager
            }
        } else {
            listPopUp.addAll(galleries.map { ItemListPopUpData.ItemGallery(it) })
            adapterPopUp?.notifyDataSetChanged()
        }
        findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
    }

    /**
     * Built like initJoinData, with ItemVote rows and the vote label, and no load-more listener.
     */
    fun initVoteData(users: List<UserPost>, listener: (View, CallBackData, ActionClick) -> Unit) {
        currentTypeBottom = TypeListInfoBottom.TypeListUserVotedView
        findViewById<ConstraintLayout>(R.id.containerBottom)?.setOnClickListener {
            showLoading()
            listener(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        hideWebView()
        findViewById<AppCompatTextView>(R.id.tvFilter)?.text = resources.getString(R.string.lb_text_xxx_voted).replace("xxx", users.size.toString())
        if (listPopUp.isEmpty()) {
            if (users.isNotEmpty()) {
                listPopUp.addAll(users.map { ItemListPopUpData.ItemVote(it) })
            } else {
                listPopUp.add(ItemListPopUpData.ItemEmpty())
            }
            adapterPopUp = PopUpAdapter(listPopUp, listener)
            findViewById<RecyclerView>(R.id.rvBottomInfoList)?.apply {
                adapter = adapterPopUp
                layoutManager = linearLayoutManager
            }
        } else {
            listPopUp.addAll(users.map { ItemListPopUpData.ItemVote(it) })
            adapterPopUp?.notifyDataSetChanged()
        }
        findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
    }

    /**
     * The activity parameter is not used in this body.
     */
    fun initFollowingData(activity: Activity?, numFollowing: Int, followings: List<UserPost>, listener: (View, CallBackData, ActionClick) -> Unit) {
        currentTypeBottom = TypeListInfoBottom.TypeListUserFollowing
        findViewById<ConstraintLayout>(R.id.containerBottom)?.setOnClickListener {
            showLoading()
            listener(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        // Stored for the header text below.
        this.numFollowing = numFollowing
        hideWebView()
        findViewById<CustomItemSearch>(R.id.csSearch)?.toVisible()
        findViewById<CustomItemSearch>(R.id.csSearch)?.showSearch(resources.getString(R.string.lb_text_search_people), false)
        // Focusing the search tints the container with colorRGBA_3 and passes the query text to
        // the listener as value1.
        findViewById<CustomItemSearch>(R.id.csSearch)?.onFocusSearch {
            findViewById<ConstraintLayout>(R.id.containerBottom)?.setBackgroundColor(context.resources.getColor(R.color.colorRGBA_3))
            listener(this, CallBackData(value1 = it), ActionClick.ACTION_SEARCH_FOLLOWING)
        }
        // Clearing the search restores colorRGBA_5 and first replaces the list with the single
        // ItemEmpty row, then tells the listener. The full list has to be reloaded by the caller.
        findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch {
            findViewById<ConstraintLayout>(R.id.containerBottom)?.setBackgroundColor(context.resources.getColor(R.color.colorRGBA_5))
            updateSearchFollowing(emptyList())
            listener(this, CallBackData(), ActionClick.ACTION_CLEAR_SEARCH_FOLLOWING)
        }
        findViewById<AppCompatTextView>(R.id.tvFilter)?.text = "${this.numFollowing} ${resources.getString(R.string.lb_profile_following)}"
        if (listPopUp.isEmpty()) {
            if (followings.isNotEmpty()) {
                listPopUp.addAll(followings.map { ItemListPopUpData.ItemFollowing(it) })
            } else {
                listPopUp.add(ItemListPopUpData.ItemEmpty())
            }
            adapterPopUp = PopUpAdapter(listPopUp, listener)
            findViewById<RecyclerView>(R.id.rvBottomInfoList)?.apply {
                adapter = adapterPopUp
                layoutManager = linearLayoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (!recyclerView.canScrollVertically(1)) {
                            listener(this@apply, CallBackData(), ActionClick.REQUEST_LOAD_MORE_FOLLOWING)
                        }
                    }
                })
            }
        } else {
            listPopUp.addAll(followings.map { ItemListPopUpData.ItemFollowing(it) })
            adapterPopUp?.notifyDataSetChanged()
        }
        findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
    }

    /**
     * isShow is stored in every ItemFollower row, including rows added by later pages and by
     * updateSearchFollower.
     */
    fun initFollowerData(numFollower: Int, followers: List<UserPost>, isShow: Boolean, listener: (View, CallBackData, ActionClick) -> Unit) {
        currentTypeBottom = TypeListInfoBottom.TypeListUserFollower
        findViewById<ConstraintLayout>(R.id.containerBottom)?.setOnClickListener {
            showLoading()
            listener(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        this.numFollower = numFollower
        hideWebView()
        findViewById<CustomItemSearch>(R.id.csSearch)?.toVisible()
        findViewById<CustomItemSearch>(R.id.csSearch)?.showSearch(resources.getString(R.string.lb_text_search_people), false)
        findViewById<CustomItemSearch>(R.id.csSearch)?.onFocusSearch {
            findViewById<ConstraintLayout>(R.id.containerBottom)?.setBackgroundColor(context.resources.getColor(R.color.colorRGBA_3))
            listener(this, CallBackData(value1 = it), ActionClick.ACTION_SEARCH_FOLLOWER)
        }
        findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch {
            findViewById<ConstraintLayout>(R.id.containerBottom)?.setBackgroundColor(context.resources.getColor(R.color.colorRGBA_5))
            updateSearchFollower(emptyList(), isShow)
            listener(this, CallBackData(), ActionClick.ACTION_CLEAR_SEARCH_FOLLOWER)
        }
        // The header shows the stored total, e.g. numFollower 12 gives "12 " followed by the
        // followers label. onRemoveFollowerSuccess later counts down from this value.
        findViewById<AppCompatTextView>(R.id.tvFilter)?.text = "${this.numFollower} ${resources.getString(R.string.lb_profile_followers)}"
        if (listPopUp.isEmpty()) {
            if (followers.isNotEmpty()) {
                listPopUp.addAll(followers.map { ItemListPopUpData.ItemFollower(it, isShow) })
            } else {
                listPopUp.add(ItemListPopUpData.ItemEmpty())
            }
            adapterPopUp = PopUpAdapter(listPopUp, listener)
            findViewById<RecyclerView>(R.id.rvBottomInfoList)?.apply {
                adapter = adapterPopUp
                layoutManager = linearLayoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (!recyclerView.canScrollVertically(1)) {
                            listener(this@apply, CallBackData(), ActionClick.REQUEST_LOAD_MORE_FOLLOWER)
                        }
                    }
                })
            }
        } else {
            listPopUp.addAll(followers.map { ItemListPopUpData.ItemFollower(it, isShow) })
            adapterPopUp?.notifyDataSetChanged()
        }
        findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
    }

    /**
     * Unlike the other init* methods, this one neither calls hideWebView nor shows the search bar.
     * Its header uses numReact in place of the xxx token.
     */
    fun initReactData(numReact: Int, reacts: List<UserPost>, listener: (View, CallBackData, ActionClick) -> Unit) {
        currentTypeBottom = TypeListInfoBottom.TypeListUserReact
        findViewById<ConstraintLayout>(R.id.containerBottom)?.setOnClickListener {
            showLoading()
            listener(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        findViewById<AppCompatTextView>(R.id.tvFilter)?.text = resources.getString(R.string.lb_text_react).replace("xxx", numReact.toString())
        if (listPopUp.isEmpty()) {
            if (reacts.isNotEmpty()) {
                listPopUp.addAll(reacts.map { ItemListPopUpData.ItemReact(it) })
            } else {
                listPopUp.add(ItemListPopUpData.ItemEmpty())
            }
            adapterPopUp = PopUpAdapter(listPopUp, listener)
            findViewById<RecyclerView>(R.id.rvBottomInfoList)?.apply {
                adapter = adapterPopUp
                layoutManager = linearLayoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (!recyclerView.canScrollVertically(1)) {
                            listener(this@apply, CallBackData(), ActionClick.REQUEST_LOAD_MORE_REACTS)
                        }
                    }
                })
            }
        } else {
            listPopUp.addAll(reacts.map { ItemListPopUpData.ItemReact(it) })
            adapterPopUp?.notifyDataSetChanged()
        }
        findViewById<ProgressBar>(R.id.loadingItem)?.toGone()
    }

    /**
     * Makes the WebView visible and loads the url with the headers from AppApiHelper.getBaseHeader
     * added to the request.
     */
    fun initWebViewContent(url: String) {
        findViewById<WebView>(R.id.wvContent)?.apply {
            toVisible()
            // Wide viewport with overview mode fits the page width to the view. Pinch zoom is on,
            // but the on-screen zoom buttons are hidden.
            settings?.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                setDisplayZoomControls(false)
                loadWithOverviewMode = true
            }
            // A plain WebViewClient keeps link navigation inside this WebView, not handing it to
            // another app.
            webViewClient = WebViewClient()
            loadUrl(url, AppApiHelper.getBaseHeader())
        }
    }

    /**
     * This empties listPopUp, detaches the adapter and drops the old list's load-more listener, so
     * the next init* call takes the first-page branch and builds a fresh adapter (and, for a paged
     * list, its one listener) instead of appending.
     */
    fun showLoading() {
        findViewById<AppCompatTextView>(R.id.tvFilter)?.text = ""
        listPopUp.clear()
        findViewById<RecyclerView>(R.id.rvBottomInfoList)?.adapter = null
        findViewById<RecyclerView>(R.id.rvBottomInfoList)?.clearOnScrollListeners()
        findViewById<ProgressBar>(R.id.loadingItem)?.toVisible()
    }

    /**
     * result 0 records a pending request by setting sent_request, result 1 marks the user as
     * followed, and any other value changes nothing. An unknown userId returns without any update.
     */
    fun onSendFollowUserSuccess(result: Int, userId: String) {
        if (result == 0) {
            // Only the first follower row with a matching uuid is updated. Rows of other types are
            // skipped by filterIsInstance.
            val item = listPopUp.filterIsInstance<ItemListPopUpData.ItemFollower>().firstOrNull { it.data.uuid == userId }
                    ?: return
            item.data.sent_request = SentRequestFollowData(userId)
            // The position comes from listPopUp, not from the filtered copy, so it matches the
            // adapter row even when ItemEmpty or other rows come before it.
            adapterPopUp?.notifyItemChanged(listPopUp.indexOf(item))
        } else if (result == 1) {
            val item = listPopUp.filterIsInstance<ItemListPopUpData.ItemFollower>().firstOrNull { it.data.uuid == userId }
                    ?: return
            item.data.followed = 1
            adapterPopUp?.notifyItemChanged(listPopUp.indexOf(item))
        }
    }

    /**
     * Same as onSendFollowUserSuccess, but it looks for ItemFollowing rows.
     */
    fun onSendFollowingUserSuccess(result: Int, userId: String) {
        if (result == 0) {
            val item = listPopUp.filterIsInstance<ItemListPopUpData.ItemFollowing>().firstOrNull { it.data.uuid == userId }
                    ?: return
            item.data.sent_request = SentRequestFollowData(userId)
            adapterPopUp?.notifyItemChanged(listPopUp.indexOf(item))
        } else if (result == 1) {
            val item = listPopUp.filterIsInstance<ItemListPopUpData.ItemFollowing>().firstOrNull { it.data.uuid == userId }
                    ?: return
            item.data.followed = 1
            adapterPopUp?.notifyItemChanged(listPopUp.indexOf(item))
        }
    }

    /**
     * Clears followed on the matching follower row and redraws only that row. Nothing happens if
     * no row matches.
     */
    fun onUnFollowUserSuccess(userId: String) {
        listPopUp.filterIsInstance<ItemListPopUpData.ItemFollower>().firstOrNull { it.data.uuid == userId }?.let {
            it.data.followed = 0
            adapterPopUp?.notifyItemChanged(listPopUp.indexOf(it))
        }
    }

    fun onUnFollowingUserSuccess(userId: String) {
        listPopUp.filterIsInstance<ItemListPopUpData.ItemFollowing>().firstOrNull { it.data.uuid == userId }?.let {
            it.data.followed = 0
            adapterPopUp?.notifyItemChanged(listPopUp.indexOf(it))
        }
    }

    /**
     * Setting sent_request back to null undoes what onSendFollowUserSuccess recorded for result 0.
     */
    fun onCancelFollowUserSuccess(userId: String) {
        listPopUp.filterIsInstance<ItemListPopUpData.ItemFollower>().firstOrNull { it.data.uuid == userId }?.let {
            it.data.sent_request = null
            adapterPopUp?.notifyItemChanged(listPopUp.indexOf(it))
        }
    }

    fun onCancelFollowingUserSuccess(userId: String) {
        listPopUp.filterIsInstance<ItemListPopUpData.ItemFollowing>().firstOrNull { it.data.uuid == userId }?.let {
            it.data.sent_request = null
            adapterPopUp?.notifyItemChanged(listPopUp.indexOf(it))
        }
    }

    /**
     * The row's index is taken before removal, so notifyItemRemoved can animate the right position
     * and shift the rows after it.
     */
    fun onRemoveFollowerSuccess(userId: String) {
        listPopUp.filterIsInstance<ItemListPopUpData.ItemFollower>().firstOrNull { it.data.uuid == userId }?.let {
            val index = listPopUp.indexOf(it)
            listPopUp.removeAt(index)
            adapterPopUp?.notifyItemRemoved(index)
        }
        // Each removal takes one from numFollower, e.g. 12 followers shows "11 " plus the followers
        // label, and a second removal "10 ".
        findViewById<AppCompatTextView>(R.id.tvFilter)?.text = "${--numFollower} ${resources.getString(R.string.lb_profile_followers)} "
    }

    /**
     * Passes the list straight to the adapter and leaves listPopUp unchanged, so the on*Success
     * lookups still search listPopUp.
     */
    fun updateList(list: List<ItemListPopUpData>) {
        adapterPopUp?.updateList(list)
    }

    /**
     * Replaces the whole list with the search results, or with a single ItemEmpty row when there
     * are none. It does nothing visible before an adapter exists.
     */
    fun updateSearchFollower(users: List<UserPost>, isShow: Boolean) {
        listPopUp.clear()
        if (users.isNotEmpty()) {
            listPopUp.addAll(users.map { ItemListPopUpData.ItemFollower(it, isShow) })
        } else {
            listPopUp.add(ItemListPopUpData.ItemEmpty())
        }
        adapterPopUp?.notifyDataSetChanged()
    }

    /**
     * The following-list counterpart of updateSearchFollower, using ItemFollowing rows.
     */
    fun updateSearchFollowing(users: List<UserPost>) {
        listPopUp.clear()
        if (users.isNotEmpty()) {
            listPopUp.addAll(users.map { ItemListPopUpData.ItemFollowing(it) })
        } else {
            listPopUp.add(ItemListPopUpData.ItemEmpty())
        }
        adapterPopUp?.notifyDataSetChanged()
    }


    private fun hideWebView() {
    }
}
