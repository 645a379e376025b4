/*
 * Base for suggestion rows. A subclass overrides bindSuggestionData to show an EventSuggestionData
 * and report taps through the listener, or bindEmptyData for an empty state built from a title and
 * an image id. Calls that are not overridden do nothing.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.explore_event_detail.EventSuggestionData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseSuggestionViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open fun bindSuggestionData(data: EventSuggestionData, listener: (View, CallBackData, ActionClick) -> Unit) {}

    open fun bindEmptyData(title: String,imageId :Int){

    }

}
