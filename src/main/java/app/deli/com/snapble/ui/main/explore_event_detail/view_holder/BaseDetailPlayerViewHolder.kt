/*
 * Base for player detail rows. Its five section binds receive only the click listener and no data,
 * so an override gets no content through the call itself. Here bindEmptyData takes no arguments,
 * and every method does nothing by default.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseDetailPlayerViewHolder(view: View): CoreAdapter.CoreViewHolder(view) {
    open fun bindHeaderData(listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindAchievementData(listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindHighlightData(listener: Function3<View, CallBackData, ActionClick, Unit>) {}
    open fun bindNationalTeamData(listener: Function3<View, CallBackData, ActionClick, Unit>){}
    open fun bindCareerPathData(listener: Function3<View, CallBackData, ActionClick, Unit>){}
    open fun bindEmptyData() {}
}
