/*
 * Binds a user who joined the event: the avatar thumbnail and the name. Only the avatar responds
 * to taps, sending the user's uuid to open that profile.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage

class ItemListJoinViewHolder(view: View) : BasePopUpViewHolder(view) {

    override fun bindJoinData(
        data: TargetData,
        listener: (View, CallBackData, ActionClick) -> Unit,
    ) {

        val itemView = this.itemView

        // A null avatar is passed on as an empty string rather than null.
        itemView.findViewById<CustomShimmerImage>(R.id.csiJoined)?.loadAvatarThumb(data.getRawStringImage(data.avatar ?: ""))
        itemView.findViewById<AppCompatTextView>(R.id.tvUserJoined)?.text = data.name

        itemView.findViewById<CustomShimmerImage>(R.id.csiJoined)?.setOnClickListener{
           listener.invoke(
               itemView,
               CallBackData(data.uuid),
               ActionClick.DETAIL_OPEN_PROFILE_OTHER
           )
        }


    }

}
