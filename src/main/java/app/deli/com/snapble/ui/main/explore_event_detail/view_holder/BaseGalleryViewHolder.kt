/*
 * Base for gallery rows, with three binds that do nothing unless overridden. One takes a single
 * gallery item, one takes a see-all tile that receives the whole gallery list, and one takes an
 * empty state.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseGalleryViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindGalleryData(data: EventGalleryData, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindGallerySeeAllData(galleries: List<EventGalleryData>, listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindEmptyData(title: String, imageId: Int) {}
}
