/*
 * A horizontal strip of overlapping tabs. `CustomTabHeader` inflates a layout holding
 * `rcvTabHeader` and fills it with an `AdapterTabHeader` built from `TabHeaderData`. Each
 * `HolderTabHeader` draws its tab raised when selected and lowered otherwise. A tap or a downward
 * swipe on a tab reaches the adapter's `onClick`, which `handleInnerListener` handles by scrolling
 * where needed and then forwarding to the listener given to `refreshView`. `refreshView` must run
 * first, since `refreshItem`, `setSelect`, `refreshData` and `getItem` all work through the
 * adapter it creates and do nothing, or return null, without it.
 */
package app.deli.com.snapble.ui.custom.tab_header

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.touch.OnSwipeTouchListener
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import kotlinx.android.synthetic.main.view_custom_tab_header.view.*
import kotlinx.android.synthetic.main.view_custom_tab_header_item.view.*

class CustomTabHeader(context : Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    // Set by `refreshView`; while null, taps and swipes are handled inside the header but reported
    // to no one.
    private var outListener : ((v:View, data : CallBackData? , click : ActionClick) -> Unit) ?= null

    init {
        inflate(context, R.layout.view_custom_tab_header, this)
    }
    override fun hideAllViews() {

    }

    // Runs the single callback whose tab subtype matches `type`, without touching the view; a
    // `type` matching none of these branches invokes nothing.
    fun defineActionDynamicEventTabs(type: DynamicEventMenuTab,
                                     clickedRanking: () -> Unit,
                                     clickedPost: () -> Unit,
                                     clickedAbout: () -> Unit,
                                     clickedDetail: () -> Unit,
                                     clickedNews: () -> Unit,
                                     clickedComment: () -> Unit,
                                     clickedVoting: () -> Unit,
                                     clickedResult: () -> Unit){
        when (type) {
            is DynamicEventMenuTab.TypeRankingTab -> {
                clickedRanking.invoke()

            }
            is DynamicEventMenuTab.TypePostTab -> {
                clickedPost.invoke()


            }
            is DynamicEventMenuTab.TypeAboutTab -> {
                clickedAbout.invoke()

            }
            is DynamicEventMenuTab.TypeDetailTab -> {
                clickedDetail.invoke()

            }
            is DynamicEventMenuTab.TypeNewsTab -> {
                clickedNews.invoke()

            }
            is DynamicEventMenuTab.TypeCommentTab -> {
                clickedComment.invoke()

            }
            is DynamicEventMenuTab.TypeVotingTab -> {
                clickedVoting.invoke()

            }
            is DynamicEventMenuTab.TypeResultTab -> {
                clickedResult.invoke()

            }
        }
    }

    // Same as the five-argument form with `isReverse` false, so the list keeps the caller's order.
    fun refreshView(
        list: MutableList<TabHeaderData>,
        defaultSelect: Int,
        showNumber: Boolean,
        onClick: (v:View, data : CallBackData? , click : ActionClick) -> Unit
    ) {
        refreshView(
            list,
            defaultSelect,
            showNumber,
            isReverse = false,
            onClick = onClick
        )
    }
    fun refreshView(
        list: MutableList<TabHeaderData>,
        defaultSelect: Int,
        showNumber: Boolean,
        isReverse : Boolean,
        onClick: (v:View, data : CallBackData? , click : ActionClick) -> Unit
    ) {
        if(isReverse){

            // Reverses the caller's list in place, and the adapter then keeps that same list
            // object, so later `refreshData` or `refreshItem` calls change the caller's list too.
            list.reverse()
        }
        outListener = onClick
        rcvTabHeader?.apply {
            setRecycledViewPool(recycledViewPool)

            // The layout manager, decoration and touch listener are added only on the first call,
            // so repeated `refreshView` calls do not stack decorations or listeners.
            if (layoutManager == null) {
                var layoutManager =     LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    true
                )
                layoutManager.stackFromEnd = true
                layoutManager.reverseLayout = true
                this.layoutManager = layoutManager

                // Index 0 puts this decoration ahead of any already added.
                this.addItemDecoration(OverlapItemDecoration(), 0)
                this.addOnItemTouchListener(enableScrollParent)
            }
            setHasFixedSize(true)

            // A new adapter is built on every call, so the selection restarts from `defaultSelect`
            // and earlier selection state is dropped.
            adapter = AdapterTabHeader(
                select = defaultSelect,
                listHeader = list,
                showNumber = showNumber,
                isReverse = isReverse,
                onClick = { v: View, data: CallBackData?, click: ActionClick ->
                    handleInnerListener(v, data, click)
                })
        }
    }

  // Tab changes scroll the chosen position to one third of the screen width from the edge, for
  // example 360 px on a 1080 px wide screen, before the outer listener runs; pull-down requests
  // are forwarded unchanged, and any other action is ignored.
  private fun  handleInnerListener(
        v: View,
        data: CallBackData?,
        click: ActionClick) {
        when (click) {
            ActionClick.ACTION_CHANGE_TAB -> {
                (rcvTabHeader?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    data?.position ?: 0,
                    ViewExt.getScreenWidth(context) / 3
                )

                // Runs before the adapter calls `selected`, so the outer listener sees the old
                // selection in `data.type`.
                outListener?.invoke(v, data, click)

            }
            ActionClick.REQUEST_PULL_DOWN_SLIDEUP -> {
                outListener?.invoke(v, data, click)
            }
            else -> {
            }
        }
    }

    // `pos` counts in the caller's original order; the adapter maps it when the list was reversed.
    fun refreshItem(pos: Int, data : TabHeaderData){
        (rcvTabHeader?.adapter as? AdapterTabHeader)?.refreshItem(pos, data)

    }

    // Matches on the tab type and uses the first match's index in the adapter's list, which is
    // already in display order; if there is no match or no adapter, nothing changes.
    fun setSelect(data: DynamicEventMenuTab?) {
        var select : Int? = null
        if(data ==null){
            return
        }
        (rcvTabHeader?.adapter as? AdapterTabHeader)?.listHeader?.withIndex()?.firstOrNull{
            it.value.type == data
        }?.apply {
            select=index
        }
        select?.also {
            (rcvTabHeader?.adapter as? AdapterTabHeader)?.selected(it)
            (rcvTabHeader?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                it,
                ViewExt.getScreenWidth(context) / 3
            )
        }

    }

    fun refreshData(list: List<TabHeaderData>) {
        (rcvTabHeader?.adapter as? AdapterTabHeader)?.refreshData(list)
        // Scrolls to the first item flagged as selected, or to position 0 when none is flagged.
        val pos = list.withIndex().find { it.value.isSelect }?.index?:0
        (rcvTabHeader?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            pos,
            ViewExt.getScreenWidth(context) / 3
        )
    }

    // Null when no adapter has been set; otherwise `pos` is mapped for reversal as in
    // `refreshItem`.
    fun getItem(pos: Int): TabHeaderData? {
      return  (rcvTabHeader?.adapter as? AdapterTabHeader)?.getItem(pos)
    }

    // A row is hidden only when `isShow` equals the FALSE value of `ConstantsValue`. The default
    // `number` of 0 is still shown as a count when counts are enabled.
    data class TabHeaderData(
        var title: String = "",
        var number: Int = 0,
        var isSelect: Boolean = false,
        var position: Int = -1,
        var type : DynamicEventMenuTab?=null,
        var isShow : Int = ConstantsValue.BooleanValue.TRUE.value
    )

    class AdapterTabHeader(
        var select: Int = 0,
        val listHeader: MutableList<TabHeaderData>,
        val showNumber: Boolean,
        val isReverse: Boolean,
        val onClick: (v:View, data : CallBackData? , click : ActionClick) -> Unit
    ) :
        CoreAdapter() {

        init {
            if(isReverse){
                // Converts the caller's index into the reversed list; with 5 items, a `select` of
                // 1 becomes 4 − 1 = 3, the same item as before.
                select = listHeader.lastIndex - select
            }

        }
        override fun getItemCount(): Int {
            return listHeader.size
        }

        override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
            val data = listHeader[position]
            (holder as? HolderTabHeader)?.onBindData(data, position, select, showNumber, listHeader.lastIndex)

            holder.itemView.also {
                // The touch listener is replaced on every bind, so it always captures the current
                // `position` and `data`.
                it.setOnTouchListener(object : OnSwipeTouchListener(holder.itemView.context) {

                    override fun onClick() {
                        // `type` carries the previous selection index, since `selected(position)`
                        // runs only after this call.
                        onClick.invoke(holder.itemView, CallBackData(type = select, data = data.type, position = position),ActionClick.ACTION_CHANGE_TAB)
                        selected(position)
                    }

                    override fun onSwipeDown() {
                        Log.d(ExploreEventFragment.TAG, "HolderTabHeader onSwipeDown")

                        // Sends an empty `CallBackData`; `handleInnerListener` forwards it without
                        // scrolling.
                        onClick.invoke(holder.itemView, CallBackData(),ActionClick.REQUEST_PULL_DOWN_SLIDEUP)

                    }

                    override fun onSwipeUp() {
                        Log.d(ExploreEventFragment.TAG, "HolderTabHeader onSwipeUp")
                    }

                    override fun onSwipeRight() {
                        Log.d(ExploreEventFragment.TAG, "HolderTabHeader onSwipeRight")
                    }

                    override fun onSwipeLeft() {
                        Log.d(ExploreEventFragment.TAG, "HolderTabHeader onSwipeLeft")
                    }
                })
            }

            // Runs after `onBindData` has already used the flag, so only the next bind of this row
            // follows `select`.
            listHeader.forEach {
                data.isSelect = position == select
            }
        }

        /**
         * `refreshData` does not reverse the list or change `select`, so `list` must already be in
         * display order.
         */
        fun refreshData(list: List<TabHeaderData>) {
            // Copies first, so passing `listHeader` itself is not emptied by `clear` before
            // `addAll`.
            val items = list.toList()
            listHeader.clear()
            listHeader.addAll(items)
            notifyDataSetChanged()
        }

        /**
         * Both `select` and `pos` must be valid indexes or the list access throws. A full rebind
         * is used because the elevation of every unselected tab depends on its distance from
         * `select`.
         */
        fun selected(pos: Int) {
            listHeader[select].isSelect = false
            listHeader[pos].isSelect = true
            select = pos
            notifyDataSetChanged()
        }

        fun getItem(pos: Int): TabHeaderData {
            if(isReverse){
                return listHeader[listHeader.lastIndex - pos]
            }
            return  listHeader[pos]
        }

        fun refreshItem(pos: Int, data : TabHeaderData){
            if(isReverse){
                // Writes to and refreshes the mirrored index; with 5 items, `pos` 0 maps to index
                // 4.
                listHeader[listHeader.lastIndex - pos] = data
                notifyItemChanged(listHeader.lastIndex - pos)
            } else {
                listHeader[pos] = data
                notifyItemChanged(pos)
            }
        }
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CoreViewHolder {
            return HolderTabHeader(
                createViewFromDynamicLayoutId(
                    R.layout.view_custom_tab_header_item,
                    parent
                )
            )
        }
    }

    class HolderTabHeader(
        v: View
    ) :
        CoreAdapter.CoreViewHolder(v) {
        /**
         * `total` is the last index. The last tab gets a positive start margin, while every other
         * tab uses negative margins so that neighbouring tabs overlap.
         */
        fun onBindData(data: TabHeaderData, position: Int, select: Int, showNumber: Boolean, total: Int) {
            val item = itemView
            // Visibility is set in both branches because holders are recycled and may arrive
            // hidden.
            if(data.isShow==ConstantsValue.BooleanValue.FALSE.value){
                item.toGone()
            }else{
                item.toVisible()
            }

            // The 2sdp overlap is used as a negative margin on each side of a tab.
            val deActiveDimen =
                (itemView.context.resources.getDimension(R.dimen._2sdp)).toInt()
            val activeElevation = 1.8f
            val outOffSetElevation = 2
            with(item) {
                // The selected tab is taller, at 45sdp, has no top margin and has the full
                // elevation of 1.8.
                if (data.isSelect) {

                    elevation = activeElevation
                    tvTabHeaderTitle?.setTextAppearance(R.style.Active_Text)
                    (ctTabHeader.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = 0
                        height = itemView.context.resources.getDimension(R.dimen._45sdp).toInt()
                        marginEnd = -deActiveDimen
                        if (position != total) {
                            marginStart = -deActiveDimen
                        } else {
                            marginStart = itemView.context.resources.getDimension(R.dimen.small_padding).toInt()
                        }
                        ctTabHeader.layoutParams = this
                    }


                } else {
                    tvTabHeaderTitle?.setTextAppearance(R.style.DeActive_Text)

                    (ctTabHeader.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // An unselected tab is shorter, at 35sdp, and pushed down by
                        // `default_padding`.
                        topMargin = itemView.context.resources.getDimension(R.dimen.default_padding).toInt()
                        height = itemView.context.resources.getDimension(R.dimen._35sdp).toInt()
                        marginEnd = -deActiveDimen
                        if (position != total) {
                            marginStart = -deActiveDimen
                        } else {
                            marginStart = itemView.context.resources.getDimension(R.dimen.small_padding).toInt()
                        }
                        ctTabHeader.layoutParams = this
                    }
                    // Tabs after the selected one sit progressively lower
                    elevation = if (position > select) {
                        // For example, with `select` 1 and `position` 4: 1.8 − 3 / 10 × 2 = 1.2.
                        // From 9 positions past the selected tab the elevation reaches 0, and
                        // beyond that it becomes negative. Converting to float keeps fractions
                        // such as 0.3 that integer division would drop to 0.
                        activeElevation - (position - select).toFloat() / 10 * outOffSetElevation
                    } else activeElevation


                }

                // A negative `number` hides the count even when counts are enabled; otherwise the
                // title reads, for example, "Posts (3) " with a trailing space.
                if (showNumber && data.number >= 0) {
                    tvTabHeaderTitle?.text = StringBuilder()
                        .append(data.title)
                        .append(" (").append(data.number).append(") ")
                } else {
                    tvTabHeaderTitle?.text = data.title
                }
            }

        }
    }
}
