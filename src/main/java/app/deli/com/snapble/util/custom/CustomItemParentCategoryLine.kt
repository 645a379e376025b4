/*
 * A vertical row inflated from the parent-category item layout. It holds an optional click
 * listener whose single callback takes a tag name and a category id.
 */
package app.deli.com.snapble.util.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ParentCategory

class CustomItemParentCategoryLine : LinearLayout {

    /**
     * Nullable and replaceable, and starts as null. Passing null to setListener clears it again.
     */
    private var listener: ICustomItemParentCategoryLine? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_custom_parent_category, this, true)
        orientation = VERTICAL
    }

    fun setListener(listener: ICustomItemParentCategoryLine?) {
        this.listener = listener
    }

    fun refreshChildsCategory(list: MutableList<ParentCategory>) {

    }

    //interface
    interface ICustomItemParentCategoryLine {
        /**
         * Receives the tapped item's tag name and its category id as strings.
         */
        fun onClickItem(tagName: String, categorId: String)
    }
}
