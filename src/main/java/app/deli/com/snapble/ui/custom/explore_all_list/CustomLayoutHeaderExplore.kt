/*
 * Inflates the explore list header layout into a CustomView. hideAllViews and bindingViewHeader
 * have empty bodies, so the ActionClick passed in has no effect on the view.
 */
package app.deli.com.snapble.ui.custom.explore_all_list

import android.content.Context
import android.util.AttributeSet
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.custom.CustomView

class CustomLayoutHeaderExplore(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.layout_hearder_explore_all_list, this)
    }

    override fun hideAllViews() {}

    fun bindingViewHeader(type: ActionClick) {

    }
}
