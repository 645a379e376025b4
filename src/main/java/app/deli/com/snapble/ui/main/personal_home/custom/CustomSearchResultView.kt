/*
 * A FrameLayout that shows search results as a vertical list under a row of category tabs, and
 * sends each tab pick, item action and end-of-list event to the one callback given to initData.
 * initData must run first, because it builds the adapter that every other public method notifies.
 * The adapter is built over listAllCategory itself, so the update methods change that list in
 * place and then tell the adapter which rows changed. The follow, unfollow and cancel methods find
 * a people or merchant row by uuid, set its follow fields and redraw only that row.
 */
package app.deli.com.snapble.ui.main.personal_home.custom

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.SentRequestFollowData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader.TabHeaderData
import app.deli.com.snapble.ui.main.personal_home.adapter.PersonalHomeItemCategoryAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ListItemCategoryData

import com.github.dhl.linkablelog.Log

class CustomSearchResultView : FrameLayout {

    /**
     * This list is handed to the adapter and never replaced, only cleared and refilled, so the
     * adapter always reads this same instance. After initData it is never empty: with no results
     * it holds a single empty-category placeholder.
     */
    private val listAllCategory: MutableList<ListItemCategoryData> = mutableListOf()

    /**
     * The values 0 to 6 also serve as positions in the header list built by initTabMenu.
     */
    companion object {
        const val TAB_SHOPPING = -1
        const val TAB_POST = 0
        const val TAB_MERCHANT = 1
        const val TAB_CHALLENGE = 2
        const val TAB_EVENT = 3
        const val TAB_PROMOTION = 4
        const val TAB_PEOPLE = 5
        const val TAB_ALL = 6
    }

    constructor(context: Context)
            : super(context) {
        inflate(context, R.layout.layout_custom_search_result_home, this)
    }

    /**
     * If updateListResult or any follow method is called before initData, reading this property
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterCategory: PersonalHomeItemCategoryAdapter

    fun initData(callback: (view: View, item: CallBackData, actionClick: ActionClick) -> Unit) {
        // The placeholder is added only when there are no rows yet, so calling initData again
        // keeps the current results.
        if (listAllCategory.isEmpty()) {
            listAllCategory.add(ListItemCategoryData.ItemEmptyCategory("", TAB_POST))
        }

        adapterCategory = PersonalHomeItemCategoryAdapter(listAllCategory, callback)

        findViewById<RecyclerView>(R.id.rvSearchByType)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterCategory
            // Ask for more results once the list has come to rest at its bottom.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once no content is left below. Requiring the
                    // IDLE state as well means the request fires once each time scrolling stops at
                    // the bottom, not on every scroll frame.
                    if (!canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The CallBackData is empty, so the caller has only the action value to go
                        // on.
                        callback.invoke(findViewById<RecyclerView>(R.id.rvSearchByType), CallBackData(), ActionClick.REQUEST_HANDLE_LOAD_MORE_BOTTOM_VIEW)
                    }
                }
            })
        }

        initTabMenu(callback)
    }

    /**
     * The rows are replaced as a whole, so the given list must hold everything to show. For
     * example, three rows followed by an empty list leave one placeholder row. A full
     * notifyDataSetChanged is used because the row count can change.
     */
    fun updateListResult(list: List<ListItemCategoryData>, isLoadmore: Boolean) {
        listAllCategory.clear()
        if (list.isEmpty()) {
            listAllCategory.add(ListItemCategoryData.ItemEmptyCategory("", TAB_POST))
        } else {
            listAllCategory.addAll(list)
        }
        adapterCategory.notifyDataSetChanged()
        Log.d("CustomSearchResultView", "updateListResult listAllCategory= ${listAllCategory.size}")
    }

    private fun initTabMenu(callback: (view: View, item: CallBackData, actionClick: ActionClick) -> Unit) {
        val listHeader = mutableListOf<TabHeaderData>()

        val titleTab0 = resources.getString(R.string.lb_list_post)
        // add(index, element) needs each index to equal the list's current size, so these adds
        // must keep the order 0 to 6. Adding out of order throws IndexOutOfBoundsException.
        listHeader.add(TAB_POST, TabHeaderData(titleTab0, -1, false))

        val titleTab1 = resources.getString(R.string.lb_merchant)
        listHeader.add(TAB_MERCHANT, TabHeaderData(titleTab1, -1, false))

        val titleTab2 = resources.getString(R.string.lb_challenges)
        listHeader.add(TAB_CHALLENGE, TabHeaderData(titleTab2, -1, false))

        val titleTab3 = resources.getString(R.string.lb_event)
        listHeader.add(TAB_EVENT, TabHeaderData(titleTab3, -1, false))

        val titleTab4 = resources.getString(R.string.lb_deals_sub_home_event)
        listHeader.add(TAB_PROMOTION, TabHeaderData(titleTab4, -1, false))

        val titleTab5 = resources.getString(R.string.lb_people)
        listHeader.add(TAB_PEOPLE, TabHeaderData(titleTab5, -1, false))

        val titleTab6 = resources.getString(R.string.lb_all_results)
        // Only this tab gets true, which matches defaultSelect = TAB_ALL below.
        listHeader.add(TAB_ALL, TabHeaderData(titleTab6, -1, true))

        // The header can pass a null item, so it is replaced with an empty CallBackData to fit the
        // callback's non-null parameter.
        findViewById<CustomTabHeader>(R.id.rvSearchCategory).refreshView(
            list = listHeader,
            defaultSelect = TAB_ALL,
            showNumber = false
        ) { v, d, a -> callback(v, d ?: CallBackData(), a) }
    }

    /**
     * If result is 0, the row is marked with a pending request. If result is 1, it is marked as
     * followed. Any other value, or a uuid that no people row has, changes nothing. indexOf on the
     * whole list gives the adapter position, because the adapter shows this same list.
     */
    fun onFollowUserSuccess(result: Int, userId: String) {
        val listPeopleTab = listAllCategory.filterIsInstance<ListItemCategoryData.ItemPeopleCategory>()
        if (result == 0) {
            val itemAddFollow = listPeopleTab.find { it.data.uuid == userId } ?: return
            itemAddFollow.data.sent_request = SentRequestFollowData(userId)
            adapterCategory.notifyItemChanged(listAllCategory.indexOf(itemAddFollow))
        } else if (result == 1) {
            val itemAddFollow = listPeopleTab.find { it.data.uuid == userId } ?: return
            itemAddFollow.data.followed = 1
            adapterCategory.notifyItemChanged(listAllCategory.indexOf(itemAddFollow))
        }
    }

    /**
     * Only followed is reset to 0; sent_request is left as it is.
     */
    fun onUnfollowUserSuccess(userId: String) {
        val listPeopleTab = listAllCategory.filterIsInstance<ListItemCategoryData.ItemPeopleCategory>()
        val itemUnFollow = listPeopleTab.find { it.data.uuid == userId }
        itemUnFollow?.let {
            it.data.followed = 0
            adapterCategory.notifyItemChanged(listAllCategory.indexOf(it))
        }
    }

    fun onCancelRequestFollowUserSuccess(userId: String) {
        val listPeopleTab = listAllCategory.filterIsInstance<ListItemCategoryData.ItemPeopleCategory>()
        val itemCancelRequest = listPeopleTab.find { it.data.uuid == userId }
        itemCancelRequest?.let {
            it.data.sent_request = null
            adapterCategory.notifyItemChanged(listAllCategory.indexOf(it))
        }
    }

    /**
     * This works like onFollowUserSuccess, but userId is matched against the uuid of merchant
     * rows.
     */
    fun onFollowMerchantSuccess(result: Int, userId: String) {
        val listMerchantTab = listAllCategory.filterIsInstance<ListItemCategoryData.ItemMerchantCategory>()

        if (result == 0) {
            val itemAddFollow = listMerchantTab.find { it.data.uuid == userId } ?: return
            itemAddFollow.data.sent_request = SentRequestFollowData(userId)
            adapterCategory.notifyItemChanged(listAllCategory.indexOf(itemAddFollow))
        } else if (result == 1) {
            val itemAddFollow = listMerchantTab.find { it.data.uuid == userId } ?: return
            itemAddFollow.data.followed = 1
            adapterCategory.notifyItemChanged(listAllCategory.indexOf(itemAddFollow))
        }
    }

    fun onUnfollowMerchantSuccess(userId: String) {
        val listMerchantTab = listAllCategory.filterIsInstance<ListItemCategoryData.ItemMerchantCategory>()
        val itemUnFollow = listMerchantTab.find { it.data.uuid == userId }

        itemUnFollow?.let {
            it.data.followed = 0
            adapterCategory.notifyItemChanged(listAllCategory.indexOf(it))
        }
    }

    /**
     * Clearing sent_request removes the pending-request state from that merchant row only.
     */
    fun onCancelRequestFollowMerchantSuccess(userId: String) {
        val listMerchantTab = listAllCategory.filterIsInstance<ListItemCategoryData.ItemMerchantCategory>()
        val itemCancelRequest = listMerchantTab.find { it.data.uuid == userId }
        itemCancelRequest?.let {
            it.data.sent_request = null
            adapterCategory.notifyItemChanged(listAllCategory.indexOf(it))
        }
    }
}
