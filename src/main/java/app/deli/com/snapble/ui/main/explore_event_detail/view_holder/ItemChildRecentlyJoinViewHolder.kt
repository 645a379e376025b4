/*
 * Binds one recently joined user as an avatar in csiUser, built through getRawStringImage from
 * avatar, with an empty string when avatar is null.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage

class ItemChildRecentlyJoinViewHolder(view: View) : BaseRecentlyJoinViewHolder(view) {

    override fun bindRecentlyData(user: TargetData, listener: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit) {

        with(itemView) {

            findViewById<CustomShimmerImage>(R.id.csiUser)?.loadAvatarThumb(user.getRawStringImage(user.avatar ?: ""))
            findViewById<CustomShimmerImage>(R.id.csiUser)?.setOnClickListener {
                // A tap reports only the user's uuid with DETAIL_OPEN_PROFILE_OTHER, and passes
                // the whole item view rather than the image.
                listener.invoke(itemView, CallBackData(user.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
            }
        }
    }
}
