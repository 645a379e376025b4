/*
 * Base for recently joined rows. It has one bind method for a list of TargetData (the see-all
 * row), one for a single TargetData, and one for the empty state given a title and an Int image
 * id. All of them are empty until overridden.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseRecentlyJoinViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open
    fun bindRecentlySeeAllData(users: List<TargetData>, listener: (View, CallBackData, ActionClick) -> Unit){

    }

    open
    fun bindRecentlyData(user: TargetData, listener: (View, CallBackData, ActionClick) -> Unit){

    }

    open
    fun bindEmptyData(title: String,imageId :Int){

    }
}
