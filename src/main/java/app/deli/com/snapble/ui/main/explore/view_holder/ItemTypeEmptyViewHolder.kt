/*
 * Fills the placeholder row shown when an explore type has no data. bindEmptyData picks the large
 * icon, message, description and button label by object id and passes them to setEmptyData. It
 * then wires the button to report the id back to the listener. EVENT, CHALLENGE and PROMOTION use
 * the notify-me label, while NEARBY uses the nearby-map label instead.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData

class ItemTypeEmptyViewHolder constructor(view: View) : BaseListByTypeViewHolder(view) {

    override fun bindEmptyData(objId: Int, listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            // Ids outside these four branches set no text or icon, leaving whatever the views
            // already held.
            when (objId) {
                ObjectTypeExploreData.EVENT.objectId -> {
                    setEmptyData(this, TypeIconExplore.IcEventLarge.type, resources.getString(R.string.explore_oop), resources.getString(R.string.explore_event_no_data), resources.getString(R.string.explore_notify_me))
                }
                ObjectTypeExploreData.CHALLENGE.objectId -> {
                    setEmptyData(this, TypeIconExplore.IcChallengeLarge.type, resources.getString(R.string.explore_oop), resources.getString(R.string.explore_challenge_no_data), resources.getString(R.string.explore_notify_me))
                }
                ObjectTypeExploreData.PROMOTION.objectId -> {
                    setEmptyData(this, TypeIconExplore.IcPromotionLarge.type, resources.getString(R.string.explore_oop), resources.getString(R.string.explore_promotion_no_data), resources.getString(R.string.explore_notify_me))
                }
                ObjectTypeExploreData.NEARBY.objectId -> {
                    setEmptyData(this, TypeIconExplore.IcNearbyLarge.type, resources.getString(R.string.explore_oop), resources.getString(R.string.explore_nearby_no_data), resources.getString(R.string.explore_go_to_nearby_map))
                }
            }
            findViewById<CustomButtonExplore>(R.id.btnEmpty)?.setOnClickListener {
                // The object id travels in position so the listener can tell which type's button
                // was pressed; the action is the same for every type.
                listener(this, CallBackData(position = objId), ActionClick.REQUEST_CTA_EMPTY_EXPLORE)
            }
        }
    }

    private fun setEmptyData(view: View, typeIc: Int, mess: String, desc: String, notify: String) {
        view.apply {
            // Requires the layout to contain all four views; if any is missing, !! throws
            // NullPointerException, unlike the safe calls in bindEmptyData.
            findViewById<CustomIconExplore>(R.id.cieEmpty)!!.changeTypeIcon(typeIc)
            findViewById<AppCompatTextView>(R.id.tvMess)!!.text = mess
            findViewById<AppCompatTextView>(R.id.tvDesc)!!.text = desc
            findViewById<CustomButtonExplore>(R.id.btnEmpty)!!.setText(notify)
        }
    }

}
