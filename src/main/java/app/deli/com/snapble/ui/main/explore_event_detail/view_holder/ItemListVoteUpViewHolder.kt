/*
 * Binds one voter row in a pop-up by loading the user's avatar into a shimmer image and showing
 * the user's name; it sets no click handling.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage

class ItemListVoteUpViewHolder(view: View) : BasePopUpViewHolder(view) {
    override fun bindVoteData(
        data: UserPost,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            // A null avatar is passed to getRawStringImage as an empty string instead of being
            // skipped.
            findViewById<CustomShimmerImage>(R.id.csiVoteUp)?.loadAvatarThumb(data.getRawStringImage(data.avatar ?: ""))
            findViewById<AppCompatTextView>(R.id.tvVoteUp)?.text = data.name
        }
    }
}
