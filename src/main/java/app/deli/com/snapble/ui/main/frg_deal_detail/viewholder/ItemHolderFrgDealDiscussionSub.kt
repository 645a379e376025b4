/*
 * Binds a reply row under a deal discussion comment with the author's avatar, name, text and time
 * since posting. Unlike the top-level row, it sets no click handlers.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

@SuppressLint("SetTextI18n")
class ItemHolderFrgDealDiscussionSub(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindData(
        data: Any?,
    ) {
        // Null data skips binding. Any non-null value must be a CommentData because it is cast
        // directly, and the layout must contain all four ids because the lookups are not
        // null-checked.
        data?.let { _ ->
            data as CommentData
            itemView.findViewById<CircleImageView>(R.id.imgFrgDealDisSAvatar)
                .loadAvatarThumb(data.member?.getRawStringImage(data.member?.avatar
                    ?: ""))
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDisSUserName).text = data.member?.name
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDisSContent).text = data.description
            // A null date_created counts as 0, as in the parent row.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDisSTime).text = CommonUtils.calculateFormattedTime(
                itemView.context,
                System.currentTimeMillis() - (data.date_created ?: 0L)
            )

        }
    }
}
