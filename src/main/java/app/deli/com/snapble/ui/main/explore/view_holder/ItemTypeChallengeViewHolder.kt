/*
 * Binds a challenge entry by handing the data and click callback to the row's custom view, and
 * makes a tap anywhere on the row open that challenge's detail by its uuid.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomItemTypeExplore

class ItemTypeChallengeViewHolder constructor(view: View) : BaseListByTypeViewHolder(view) {

    override fun bindChallengeData(data: ChildExploreChallengeData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            findViewById<CustomItemTypeExplore>(R.id.cstChallenge)?.setChallengeData(data, onClickItemWithCallback)
            // Here it is the tapped row view; this listener sits on itemView itself, apart from
            // the custom view.
            itemView.setOnClickListener { onClickItemWithCallback.invoke(it, CallBackData(data.uuid), ActionClick.ACTION_OPEN_CHALLENGE_DETAIL) }
        }
    }

}
