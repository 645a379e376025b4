/*
 * Shows a blog detail as one vertical RecyclerView whose rows all come from listBlog: a single top
 * item holding the detail data and a suggestion-title flag, followed by suggestion rows.
 * initPartnerAdapter or initEventAdapter must run first, because it seeds the top item and creates
 * the lateinit adapter that every setter refreshes. The detail setters overwrite the top item's
 * data. The suggestion setters swap in a new batch of rows and switch the suggestion title on.
 * Every setter ends with a full notifyDataSetChanged, and the partner and event paths share the
 * same list and adapter.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_merchant_detail.adapter.BlogDetailAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListBlogDetailData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerNewsData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomBlogDetail(context: Context, attributeSet: AttributeSet) :
    CustomView(context, attributeSet) {

    init {
        inflate(context, R.layout.custom_item_news_detail, this)
    }

    override fun hideAllViews() {
    }

    //START PARTNER BLOG

    private lateinit var adapterBlogDetail: BlogDetailAdapter
    /**
     * This list is shared by both paths; the top item is added first and never removed, so it
     * stays at index 0 once initialised.
     */
    private val listBlog = mutableListOf<ItemListBlogDetailData>()

    fun initPartnerAdapter(listener: (View, CallBackData, ActionClick) -> Unit)  {
        // An empty list marks the first call: it seeds the top item with an empty PartnerNewsData
        // and the title flag off, then builds and attaches the adapter. Later calls ignore the
        // listener argument and only refresh.
        if (listBlog.isEmpty()) {
            listBlog.add(ItemListBlogDetailData.ItemTop(false, PartnerNewsData()))
            adapterBlogDetail = BlogDetailAdapter(
                listBlog,
                listener
            )
            findViewById<RecyclerView>(R.id.rvBlogSuggestions)?.apply {
                val viewPool = this.recycledViewPool
                this.setRecycledViewPool(viewPool)
                layoutManager = LinearLayoutManager(
                    this.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = adapterBlogDetail
            }
        } else {
            adapterBlogDetail.notifyDataSetChanged()
        }
    }

    fun getPartnerBlogDetailData(data: PartnerNewsData?) {
        // A null detail leaves the top item as it is but still refreshes. The [0] lookup depends
        // on the top item seeded by an init call, and adapterBlogDetail is unset until one runs.
        data?.let { itemTop ->
            listBlog
                .filterIsInstance<ItemListBlogDetailData.ItemTop>()[0].apply {
                this.data = itemTop
            }
        }
        adapterBlogDetail.notifyDataSetChanged()
    }

    fun getPartnerListBlogSuggestionData(data: List<PartnerBlogData>) {
        if (data.isNotEmpty()) {
            // Only partner suggestion rows are removed before the new ones are added, so a
            // repeated call replaces the batch instead of appending to it. For example, loading 3
            // rows and then 2 leaves the top item plus 2. An empty input keeps the old rows and
            // the current title state.
            listBlog.removeAll { item -> item is ItemListBlogDetailData.ItemPartnerSuggestions }
            listBlog.addAll(convertPartnerBlogSuggestionDataToUI(data))
            listBlog.filterIsInstance<ItemListBlogDetailData.ItemTop>()[0].apply {
                this.isShowTitleSuggestion = true
            }
        }
        adapterBlogDetail.notifyDataSetChanged()

        // It scrolls back to the top after every call, including one with empty input.
        findViewById<RecyclerView>(R.id.rvBlogSuggestions)?.smoothScrollToPosition(0)
    }

    private fun convertPartnerBlogSuggestionDataToUI(listBlogSuggestion: List<PartnerBlogData>): MutableList<ItemListBlogDetailData> {
        return listBlogSuggestion.map { data ->
            ItemListBlogDetailData.ItemPartnerSuggestions(data)
        }.toMutableList()
    }

    //END PARTNER BLOG

    //START EVENT BLOG

    private fun convertEventBlogSuggestionDataToUI(listBlogSuggestion: List<BlogData>): MutableList<ItemListBlogDetailData> {
        return listBlogSuggestion.map { data ->
            ItemListBlogDetailData.ItemEventSuggestions(data)
        }.toMutableList()
    }

    /**
     * This does the same setup as initPartnerAdapter. Whichever init runs first creates the
     * adapter, and a call to the other one later only refreshes.
     */
    fun initEventAdapter(listener: (View, CallBackData, ActionClick) -> Unit)  {
        if (listBlog.isEmpty()) {
            listBlog.add(ItemListBlogDetailData.ItemTop(false, PartnerNewsData()))
            adapterBlogDetail = BlogDetailAdapter(
                listBlog,
                listener
            )
            findViewById<RecyclerView>(R.id.rvBlogSuggestions)?.apply {
                val viewPool = this.recycledViewPool
                this.setRecycledViewPool(viewPool)
                layoutManager = LinearLayoutManager(
                    this.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = adapterBlogDetail
            }
        } else {
            adapterBlogDetail.notifyDataSetChanged()
        }
    }

    /**
     * This takes PartnerNewsData just like the partner path and writes it into the same top item.
     */
    fun getEventBlogDetailData(data: PartnerNewsData?) {
        data?.let { itemTop ->
            listBlog
                .filterIsInstance<ItemListBlogDetailData.ItemTop>()[0].apply {
                this.data = itemTop
            }
        }
        adapterBlogDetail.notifyDataSetChanged()
    }

    fun getEventListBlogSuggestionData(data: List<BlogData>) {
        if (data.isNotEmpty()) {
            // Only event suggestion rows are replaced. If partner suggestions were loaded earlier,
            // they remain in the list next to the event rows.
            listBlog.removeAll { item -> item is ItemListBlogDetailData.ItemEventSuggestions }
            listBlog.addAll(convertEventBlogSuggestionDataToUI(data))
            listBlog.filterIsInstance<ItemListBlogDetailData.ItemTop>()[0].apply {
                this.isShowTitleSuggestion = true
            }
        }
        adapterBlogDetail.notifyDataSetChanged()

        findViewById<RecyclerView>(R.id.rvBlogSuggestions)?.smoothScrollToPosition(0)
    }

    //END EVENT BLOG

    fun showLoading() {
        // The overlay container and its progress bar are always toggled together.
        findViewById<ConstraintLayout>(R.id.clLoading)?.toVisible()
        findViewById<ProgressBar>(R.id.pbLoading)?.toVisible()
    }

    fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.clLoading)?.toGone()
        findViewById<ProgressBar>(R.id.pbLoading)?.toGone()
    }
}
