/*
 * Base for filter options: the bind gets the option, its position and a click callback. Both binds
 * do nothing unless a subclass overrides them.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.custom.FilterEventData

abstract class BaseFilterEventViewHolder(view: View): CoreAdapter.CoreViewHolder(view) {
    open fun bindFilterEventData(data: FilterEventData, position: Int, onClickItemWithCallback: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindEmptyData(title: String, imageId: Int) {}
}
