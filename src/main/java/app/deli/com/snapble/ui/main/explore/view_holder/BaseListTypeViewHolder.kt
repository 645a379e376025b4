package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore.data.ExploreData

/**
 * Base class for all explore view holder preparing data for recycler views' view holders
 *
 * @see BaseListTypeViewHolder.bindListTypeData
 * @see BaseListTypeViewHolder.bindEmptyData
 * */
abstract class BaseListTypeViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Binds a single ExploreData, while BaseExploreViewHolder.bindListTypeExploreData takes the
     * whole list with a position.
     */
    open fun bindListTypeData(data: ExploreData, canRotate: Boolean, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) { }
    open fun bindEmptyData(title: String, imageId: Int) { }
}
