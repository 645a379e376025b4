/*
 * Drives a search panel made of a search bar and a vertical result list. Post, news, partner-news
 * and voting results are turned into ItemListExpandSearchData rows that all go into one shared
 * mutable list. An init method must run first: it wires the close, clear and paging callbacks and
 * builds the adapter over that list. The update methods then replace or extend the list in place
 * and call notifyDataSetChanged. Paged news and partner-news updates get their extra rows from a
 * cache keyed by a method string, which the caller fills through updateLocalData.
 */
package app.deli.com.snapble.ui.main.my_profile_search.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment.TypeReachEdgeRecyclerview
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData
import app.deli.com.snapble.ui.main.my_profile_search.adapter.ExpandSearchAdapter
import app.deli.com.snapble.ui.main.my_profile_search.data.ItemListExpandSearchData
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

class CustomExpandSearch(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    /**
     * This is the only backing list, and every init and update method changes it in place. The
     * adapter is built over this same instance, so edits show only after the notifyDataSetChanged
     * that follows them. Whether the list is empty is also what tells an init method to build a
     * new adapter.
     */
    private var listExpand: MutableList<ItemListExpandSearchData> = mutableListOf()
    /**
     * Cache keyed by the caller's method string. On pages after the first, the paged update
     * methods read their rows from here, not from their blogs parameter.
     */
    private val mapData: MutableMap<String, Any> = mutableMapOf()
    /**
     * Set only in the empty-list branch of an init method. Calling any update method before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterExpand: ExpandSearchAdapter

    init {
        // Inflates with this view as root before showView runs, because showView finds its
        // children by id.
        FrameLayout.inflate(context, R.layout.custom_expand_search, this)
        showView()
    }

    fun getLocalData(method: String): Any? = mapData[method]

    /**
     * A null data leaves any earlier entry for method untouched. A non-null value replaces the
     * entry for that key.
     */
    fun updateLocalData(method: String, data: Any?) {
        data?.let { dataResult ->
            mapData[method] = dataResult
        }
    }

    /**
     * Also undoes the toInvisible that intSearchMiss applies to clResult. The transparent
     * container background set there is not reset here.
     */
    fun showView() {
        findViewById<ConstraintLayout>(R.id.clResult)?.toVisible()
        findViewById<CustomItemSearch>(R.id.csSearch)?.toVisible()
    }

    fun initPostData(
        users: List<TargetData>,
        hint: String,
        enableClear: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        findViewById<CustomItemSearch>(R.id.csSearch)?.showSearch(hint, enableClear)
        // A tap on the outer container asks the caller to close the panel. The clear button
        // reports a post-specific clear action so the caller can tell which search was cleared.
        findViewById<ConstraintLayout>(R.id.clExpandSearchContainer)?.setOnClickListener {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_CLOSE_EXPAND_SEARCH)
        }
        findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_POST_DATA_CLEAR)
        }
        // An empty list means first-time setup. If users is also empty, the adapter is built over
        // an empty list with no ItemEmpty row, unlike in updatePostData. A later init call that
        // still finds the list empty goes through this branch again and builds a new adapter.
        if (listExpand.isEmpty()) {
            if (users.isNotEmpty()) {
                listExpand.run {
                    clear()
                    addAll(users.map { targetData ->
                        ItemListExpandSearchData.ItemUserPost(targetData)
                    })
                }
            }
            adapterExpand = ExpandSearchAdapter(listExpand, listener)
            findViewById<RecyclerView>(R.id.rvResult)?.apply {
                setRecycledViewPool(recycledViewPool)
                // With no item animator, the full-set refreshes below redraw rows without change
                // animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = adapterExpand
            }
        } else {
            // Once rows exist, the current adapter is kept and only the shared list's contents are
            // swapped. An empty users list leaves the list empty.
            listExpand.run {
                clear()
                addAll(users.map { targetData ->
                    ItemListExpandSearchData.ItemUserPost(targetData)
                })
            }
            adapterExpand.notifyDataSetChanged()
        }
    }

    fun updatePostData(users: List<TargetData>) {
        // An empty result becomes one ItemEmpty row, so the list shows a placeholder instead of
        // going blank.
        if (users.isEmpty()) {
            listExpand.run {
                clear()
                add(ItemListExpandSearchData.ItemEmpty())
            }
        } else {
            listExpand.run {
                clear()
                addAll(users.map { targetData ->
                    ItemListExpandSearchData.ItemUserPost(targetData)
                })
            }
        }
        adapterExpand.notifyDataSetChanged()
    }

    fun initNewsData(
        blogs: List<BlogData>,
        hint: String,
        enableClear: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        findViewById<CustomItemSearch>(R.id.csSearch)?.showSearch(hint, enableClear)
        findViewById<ConstraintLayout>(R.id.clExpandSearchContainer)?.setOnClickListener {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_CLOSE_EXPAND_SEARCH)
        }
        findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_NEWS_CLEAR)
        }
        if (listExpand.isEmpty()) {
            if (blogs.isNotEmpty()) {
                listExpand.run {
                    clear()
                    addAll(blogs.map { blog ->
                        ItemListExpandSearchData.ItemUserNews(blog)
                    })
                }
            }
            adapterExpand = ExpandSearchAdapter(listExpand, listener)
            findViewById<RecyclerView>(R.id.rvResult)?.apply {
                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = adapterExpand
                // Only the news list gets this paging listener. Posts and partner news have no
                // load-more trigger.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Runs on every downward scroll event while the last row is visible, so
                        // ACTION_LOAD_MORE can reach the listener more than once for the same
                        // page.
                        validReachBottomRecyclerviewLinear(this@apply.layoutManager as LinearLayoutManager, dy) {
                            listener.invoke(this@CustomExpandSearch, CallBackData(), ActionClick.ACTION_LOAD_MORE)
                        }
                    }
                })
            }
        } else {
            listExpand.run {
                clear()
                addAll(blogs.map { blog ->
                    ItemListExpandSearchData.ItemUserNews(blog)
                })
            }
            adapterExpand.notifyDataSetChanged()
        }
    }

    /**
     * Page 1 replaces everything: 0 blogs give one ItemEmpty row and 5 blogs give 5 news rows. Any
     * other page number, 0 or negative included, appends instead.
     */
    fun updateNewsData(method: String, page: Int, blogs: List<BlogData>) {
        if (page == 1) {
            listExpand.run {
                clear()
                if (blogs.isEmpty()) {
                    add(ItemListExpandSearchData.ItemEmpty())
                } else {
                    addAll(blogs.map { data ->
                        ItemListExpandSearchData.ItemUserNews(data)
                    })
                }
            }
        } else {
            // The appended rows come from the cache entry for method, and blogs is ignored here.
            // With 10 rows shown and 8 cached, the list grows to 18. If nothing is stored under
            // method, the cast of null to a non-null list throws. The entry is not cleared
            // afterwards, so repeating the call appends the same rows again.
            val result = getLocalData(method) as MutableList<BlogData>
            listExpand.run {
                addAll(result.map { data ->
                    ItemListExpandSearchData.ItemUserNews(data)
                })
            }
        }

        adapterExpand.notifyDataSetChanged()
    }

    fun initPartnerNewsData(
        blogs: List<PartnerBlogData>,
        hint: String,
        enableClear: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        findViewById<CustomItemSearch>(R.id.csSearch)?.showSearch(hint, enableClear)
        findViewById<ConstraintLayout>(R.id.clExpandSearchContainer)?.setOnClickListener {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_CLOSE_EXPAND_SEARCH)
        }
        findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_PARTNER_NEWS_CLEAR)
        }
        if (listExpand.isEmpty()) {
            if (blogs.isNotEmpty()) {
                listExpand.run {
                    clear()
                    addAll(blogs.map { blog ->
                        ItemListExpandSearchData.ItemPartnerNews(blog)
                    })
                }
            }
            adapterExpand = ExpandSearchAdapter(listExpand, listener)
            findViewById<RecyclerView>(R.id.rvResult)?.apply {
                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = adapterExpand
            }
        } else {
            listExpand.run {
                clear()
                addAll(blogs.map { blog ->
                    ItemListExpandSearchData.ItemPartnerNews(blog)
                })
            }
            adapterExpand.notifyDataSetChanged()
        }
    }

    /**
     * Same paging rules as updateNewsData, but it builds ItemPartnerNews rows from PartnerBlogData
     * cached under method.
     */
    fun updatePartnerNewsData(method: String, page: Int, blogs: List<PartnerBlogData>) {
        if (page == 1) {
            listExpand.run {
                clear()
                if (blogs.isEmpty()) {
                    add(ItemListExpandSearchData.ItemEmpty())
                } else {
                    addAll(blogs.map { data ->
                        ItemListExpandSearchData.ItemPartnerNews(data)
                    })
                }
            }
        } else {
            // The cast throws if nothing is stored under method. For pages after the first, the
            // caller must call updateLocalData before this.
            val result = getLocalData(method) as MutableList<PartnerBlogData>
            listExpand.run {
                addAll(result.map { data ->
                    ItemListExpandSearchData.ItemPartnerNews(data)
                })
            }
        }

        adapterExpand.notifyDataSetChanged()
    }

    fun initVotingData(
        lists: List<UserPost>,
        hint: String,
        enableClear: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        findViewById<CustomItemSearch>(R.id.csSearch)?.showSearch(hint, enableClear)
        findViewById<ConstraintLayout>(R.id.clExpandSearchContainer)?.setOnClickListener {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_CLOSE_EXPAND_SEARCH)
        }
        findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_VOTING_CLEAR)
        }
        if (listExpand.isEmpty()) {
            if (lists.isNotEmpty()) {
                listExpand.run {
                    clear()
                    addAll(lists.map { data ->
                        ItemListExpandSearchData.ItemVotingPlayer(data)
                    })
                }
            }
            adapterExpand = ExpandSearchAdapter(listExpand, listener)
            findViewById<RecyclerView>(R.id.rvResult)?.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = adapterExpand
                // Only the ReactBottom edge type triggers a voting load. Any other edge reported
                // to the callback is ignored.
                validReachBottomRecyclerview(this) {
                    if (it == TypeReachEdgeRecyclerview.ReactBottom)
                        listener.invoke(this@CustomExpandSearch, CallBackData(), ActionClick.ACTION_VOTING_LOAD)
                }
            }
        } else {
            listExpand.run {
                clear()
                addAll(lists.map { data ->
                    ItemListExpandSearchData.ItemVotingPlayer(data)
                })
            }
            adapterExpand.notifyDataSetChanged()
        }
    }

    /**
     * Sets up a search-bar-only mode: results are hidden, and the container goes transparent so
     * the content behind it shows through. This mode never creates or touches the adapter.
     */
    fun intSearchMiss(
        hint: String,
        enableClear: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        findViewById<CustomItemSearch>(R.id.csSearch)?.showSearch(hint, enableClear)
        // toInvisible is used here, and showView reverses it.
        findViewById<ConstraintLayout>(R.id.clResult)?.toInvisible()
        findViewById<ConstraintLayout>(R.id.clExpandSearchContainer)?.setBackgroundColor(
            Color.TRANSPARENT
        )
        // Focus and clear events are reported with their own ACTION_MISS actions, separate from
        // the close and clear actions of the result modes.
        findViewById<CustomItemSearch>(R.id.csSearch)?.onFocusSearch {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_MISS_FOCUS_SEARCH)
        }
        findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_MISS_CLEAR_SEARCH)
        }
    }

    /**
     * Sends the search bar's focus event text straight to callback. It registers on the same
     * csSearch onFocusSearch hook that intSearchMiss uses.
     */
    fun onSearchUser(callback: (searchRequest: String) -> Unit) {
        findViewById<CustomItemSearch>(R.id.csSearch)?.onFocusSearch { searchRequest ->
            callback.invoke(searchRequest)
        }
    }

    /**
     * Left empty, so this view keeps its children as they are whenever CustomView calls this.
     */
    override fun hideAllViews() {}

    /** Calls callback when a downward scroll (dy > 0) has brought the last item into view. */
    private fun validReachBottomRecyclerviewLinear(layoutManager: LinearLayoutManager, dy: Int, callback: () -> Unit) {
        // With itemCount 20, last visible position 19 and dy 6, the callback fires. With dy 0 or
        // negative it does not, and an empty list (itemCount 0) passes the position test, so only
        // dy decides.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) callback()
    }
}
