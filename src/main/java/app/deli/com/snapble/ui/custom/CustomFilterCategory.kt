/*
 * A category filter panel that keeps its own list of parent categories, draws them through a
 * single CustomItemParentCategoryLine, and hands close, confirm and reset taps to callbacks from
 * the caller. The listener must be set before refreshListFilterChilds, because the line gets it
 * only when it is built. setListFilter does not redraw on its own, so callers follow it with
 * refreshListFilterChilds.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ParentCategory
import app.deli.com.snapble.util.custom.CustomItemParentCategoryLine

class CustomFilterCategory(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    private var listener: CustomItemParentCategoryLine.ICustomItemParentCategoryLine? = null
    /**
     * setListFilter copies entries into this list, so later changes to the caller's list do not
     * reach it. getListFilter returns this same list, so changes made through it do.
     */
    private val arrFilter = mutableListOf<ParentCategory>()

    init {
        inflate(context, R.layout.layout_item_custom_filter_tag_category, this)
    }

    fun setListener(it: CustomItemParentCategoryLine.ICustomItemParentCategoryLine?) {
        listener = it
    }

    fun setListFilter(list: List<ParentCategory>) {
        // Clearing first replaces the contents; passing an empty list leaves the filter empty.
        this.arrFilter.clear()
        this.arrFilter.addAll(list)
    }

    fun getListFilter() = this.arrFilter

    fun defineActionClose(callback: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.close_filter)?.apply {
            setOnClickListener {
                callback.invoke()
            }
        }
    }

    fun defineActionConfirmFilter(callback: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.btn_confirm)?.apply {
            setOnClickListener {
                callback.invoke()
            }
        }
    }

    fun defineActionResetFilter(callback: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.lb_reset)?.apply {
            setOnClickListener {
                callback.invoke()
            }
        }
    }

    fun refreshListFilterChilds() {
        // Removes the previous line, so repeated refreshes do not stack copies in the container.
        findViewById<LinearLayout>(R.id.container).removeAllViews()
        val itemListener = CustomItemParentCategoryLine(context)
        // Passes the listener held right now; setting a new listener later does not reach this
        // line until the next refresh.
        itemListener.setListener(listener)
        itemListener.refreshChildsCategory(arrFilter)

        findViewById<LinearLayout>(R.id.container).addView(itemListener)
    }

    override fun hideAllViews() {
    }
}
