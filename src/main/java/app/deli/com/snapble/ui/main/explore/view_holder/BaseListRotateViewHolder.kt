package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore.RotateData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

/**
 * Base class for all explore view holder preparing data for recycler views' view holders
 *
 * @see BaseListRotateViewHolder.bindEmptyData
 * @see BaseListRotateViewHolder.bindRotateData
 * */
abstract class BaseListRotateViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Takes no title or image, unlike bindEmptyData in the other bases.
     */
    open fun bindEmptyData() { }
    /**
     * objId is given separately from the RotateData.
     */
    open fun bindRotateData(objId: Int, data: RotateData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) { }
}
