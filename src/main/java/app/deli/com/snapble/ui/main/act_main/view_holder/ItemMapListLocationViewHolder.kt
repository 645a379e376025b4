/*
 * Binds one ListLocationChild row that shows either an event card or a plain location card inside
 * the same item view, chosen by whether eventData is set. Each bind shows one container and hides
 * the other, so a recycled row never keeps both visible. It then fills only the views of the shown
 * container and wires that container's tap to the shared click callback, tagged with an
 * ActionClick that says what was tapped. Views are looked up by id on every bind, and any view the
 * layout lacks is skipped.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ListLocationChild
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomCountdownTime
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log

class ItemMapListLocationViewHolder(view: View) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: ListLocationChild?, onClickItemWithCallback: (View?, CallBackData, ActionClick) -> Unit) {
        Log.v("TEST", "ItemMapListLocationViewHolder bindData= $data")
        // A null item changes nothing, so the row keeps whatever it showed from its last bind.
        if (data != null) {
            if (data.eventData != null) {
                itemView.findViewById<View>(R.id.containerInfoEvent)?.let {
                    it.toVisible()
                }
                itemView.findViewById<ConstraintLayout>(R.id.containerInfoLocation)?.let {
                    it.toGone()
                }
                // eventData is read again with let, so the image, countdown, texts and callback
                // payload all get a non-null event.
                data.eventData?.let { event ->
                    itemView.findViewById<CustomShimmerImage>(R.id.rivThumb)?.let {
                        // If images or square_s is null, loadImage receives null.
                        it.loadImage(event.images?.square_s)
                    }
                    itemView.findViewById<CustomCountdownTime>(R.id.containerCountDown)?.let { customCountdownTime ->
                        customCountdownTime.defineData(event)
                    }
                    itemView.findViewById<AppCompatTextView>(R.id.lbTitle)?.let {
                        it.text = event.title
                    }
                    itemView.findViewById<AppCompatTextView>(R.id.lbDesc)?.let {
                        it.text = event.getEventAddress(itemView.context)
                    }
                    itemView.findViewById<CustomTouchableView>(R.id.vOpenDirection)?.let {
                        it.setOnClickListener {
                            // The whole event object goes in CallBackData.data, tagged
                            // ACTION_OPEN_INFO_EVENT.
                            onClickItemWithCallback.invoke(itemView, CallBackData(data = event), ActionClick.ACTION_OPEN_INFO_EVENT)
                        }
                    }
                }
            } else {
                itemView.findViewById<View>(R.id.containerInfoEvent)?.let {
                    it.toGone()
                }
                itemView.findViewById<ConstraintLayout>(R.id.containerInfoLocation)?.let {
                    it.toVisible()
                }
                itemView.findViewById<CustomTouchableView>(R.id.vLocation)?.apply {
                    // A missing lat or lon becomes 0.0, so lat null with lon 105.8 sends
                    // "0.0,105.8".
                    setOnClickListener {
                        // Passes "lat,lon" for the navigation map
                        onClickItemWithCallback.invoke(itemView, CallBackData(value1 = "${data.lat ?: 0.0},${data.lon ?: 0.0}"), ActionClick.DETAIL_OPEN_NAVIGATION_MAP)
                    }
                }
                itemView.findViewById<AppCompatTextView>(R.id.lbTitleLocation)?.let {
                    it.text = data.address
                }
                itemView.findViewById<AppCompatTextView>(R.id.lbDescription)?.let {
                    // The text joins two parts with a bullet: the CommonUtils string built from
                    // time, and the one built from distance with the lb_nearby label. A null time
                    // or distance is passed as 0.0.
                    it.text = "${CommonUtils.getMinutesFromSecondStr(data.time ?: 0.0, itemView.context)} \u2022 ${CommonUtils.getDistanceStr(itemView.resources.getString(R.string.lb_nearby), data.distance ?: 0.0)}"
                }
            }
        }
    }

}
