/*
 * Hosts the explore filter panel: two wrapping Flexbox lists of title filters and categories, a
 * search box, apply and reset buttons, and a back control. The host must call
 * initAdapterTitleFilter to wire the apply and reset buttons, and initAdapterCategory to fill the
 * category list. The panel keeps the caller's own list instances rather than copies, so selection
 * flags changed by the caller are what the notify methods redraw. Apply sends only the search
 * text, while reset clears every selection flag in both lists and refreshes both adapters before
 * reporting.
 */
package app.deli.com.snapble.ui.custom.explore_all_list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_all_list.adapter.ListCategoryFilterExploreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.adapter.ListTitleFilterAdapter
import app.deli.com.snapble.ui.main.explore_all_list.data.ListCategoryFilterExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.ListTitleFilterExplore
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.util.toGone
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import net.cachapa.expandablelayout.ExpandableLayout

class CustomLayoutViewMainFilterExplore(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    /**
     * These hold the caller's list instances set by the init methods, and reset clears flags on
     * whatever lists are held at click time.
     */
    private var listTitleFilter: MutableList<ListTitleFilterExplore> = mutableListOf()
    private var listCategory: MutableList<ListCategoryFilterExplore> = mutableListOf()
    private var adapterTitleFilter: ListTitleFilterAdapter? = null
    private var adapterCategory: ListCategoryFilterExploreAdapter? = null

    /**
     * Both buttons get a label and a style chosen through TypeFilterButton here, but no click
     * handlers until initAdapterTitleFilter runs.
     */
    init {
        inflate(context, R.layout.layout_view_main_filter_explore, this)
        findViewById<CustomButtonExplore?>(R.id.btnApplyCategory)?.text =
            resources.getString(R.string.lb_view_main_filter_explore_title_filter)
        findViewById<CustomButtonExplore?>(R.id.btnResetCategory)?.text =
            resources.getString(R.string.lb_reset)
        findViewById<CustomButtonExplore?>(R.id.btnResetCategory)?.changeStateFilterCategory(
            TypeFilterButton.TypeResetFilterCategory
        )
        findViewById<CustomButtonExplore?>(R.id.btnApplyCategory)?.changeStateFilterCategory(
            TypeFilterButton.TypeApplyFilterCategory
        )
    }

    fun initAdapterTitleFilter(
        list: MutableList<ListTitleFilterExplore>,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        listTitleFilter = list
        adapterTitleFilter = ListTitleFilterAdapter(listTitleFilter, listener)
        findViewById<RecyclerView?>(R.id.rcTitleFilter)?.apply {
            // Row direction with wrapping lays chips left to right and starts a new line when a
            // row fills.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = adapterTitleFilter
            // With no item animator, notifyItemChanged redraws a chip at once instead of
            // crossfading it.
            itemAnimator = null
            setHasFixedSize(true)
        }

        findViewById<CustomButtonExplore?>(R.id.btnApplyCategory)?.setOnClickListener {

            // Inside with, this is the search view, which may be null, so searchFilterStr is null
            // when that view is absent; the listener's first argument is the filter panel itself.
            listener(this, with(findViewById<CustomItemSearch?>(R.id.csSearch)) {
                CallBackData(this?.searchFilterStr)
            }, ActionClick.ACTION_ALL_LIST_APPLY)
        }
        // Reset reads listCategory when clicked, so categories set up after this call are cleared
        // too.
        findViewById<CustomButtonExplore?>(R.id.btnResetCategory)?.setOnClickListener {
            listTitleFilter.forEach {
                if (it is ListTitleFilterExplore.ItemTitleFilter) it.data.isSelected = false
            }
            listCategory.forEach {
                if (it is ListCategoryFilterExplore.ItemCategoryFilter) it.data.isSelected = false
            }
            // Every chip may have changed, so both lists are fully refreshed rather than item by
            // item.
            adapterTitleFilter?.notifyDataSetChanged()
            adapterCategory?.notifyDataSetChanged()
            listener(this, CallBackData(), ActionClick.ACTION_ALL_LIST_RESET)
        }
    }

    /**
     * Setting the listener again replaces any earlier close callback.
     */
    fun defineCallbackClose(callback: () -> Unit) {
        findViewById<CustomTouchableView?>(R.id.ctvBackExplore)?.setOnClickListener {
            callback()
        }
    }

    fun initAdapterCategory(
        list: MutableList<ListCategoryFilterExplore>,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        listCategory = list
        adapterCategory = ListCategoryFilterExploreAdapter(listCategory, listener)
        findViewById<RecyclerView?>(R.id.rcCategoryExplore)?.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = adapterCategory
            itemAnimator = null
            setHasFixedSize(true)
        }

    }

    fun notifyAdapterTitle() {
        adapterTitleFilter?.notifyDataSetChanged()
    }

    /**
     * Redraws only the category chip at pos, for example after the caller toggles its isSelected.
     */
    fun notifyAdapterCategory(pos: Int) {
        adapterCategory?.notifyItemChanged(pos)
    }

    override fun hideAllViews() {
    }

    /**
     * Hides the category section but keeps adapterCategory and listCategory, so reset still clears
     * their flags.
     */
    fun removeAdapterCategory() {
        findViewById<ExpandableLayout?>(R.id.expandCategory)?.toGone()
    }
}
