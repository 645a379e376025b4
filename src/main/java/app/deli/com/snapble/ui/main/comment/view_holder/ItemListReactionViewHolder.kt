/*
 * Binds one row in a list of reactions. The row shows the user's avatar as a circle, the
 * reaction's icon loaded from reactData.path, and the user's name. Tapping anywhere on the row
 * passes the user's uuid to the callback with DETAIL_OPEN_PROFILE_OTHER.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.InfoReaction
import app.deli.com.snapble.util.loadCircleAvatar

class ItemListReactionViewHolder(view: View) : BaseCommentViewHolder(view) {
    override fun bindReactionData(
        reactData: ChildReactionData,
        data: InfoReaction,
        onClickItemWithCallback: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        itemView.apply {
            // If the user or the avatar is null, an empty string is passed to getRawStringImage
            // instead.
            findViewById<CustomShimmerImage>(R.id.csiReactionAvatar).changeTypeImage(data.getRawStringImage(data.user?.avatar ?: ""), TypeCustomShimmerImage.TypeCircleImageShape.shape, null)
            findViewById<AppCompatImageView>(R.id.csiReactionIcon).loadCircleAvatar(reactData.path)
            // A null user leaves the name text null.
            findViewById<AppCompatTextView>(R.id.tvReactionUser).text = data.user?.name
            // this is itemView, so the whole row is clickable. The uuid in CallBackData is null
            // when the user is missing.
            this.setOnClickListener {
                onClickItemWithCallback.invoke(
                    itemView,
                    CallBackData(
                        data.user?.uuid
                    ),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
        }
    }
}
