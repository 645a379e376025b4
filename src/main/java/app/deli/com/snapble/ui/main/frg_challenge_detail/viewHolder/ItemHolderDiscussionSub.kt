/*
 * Binds a reply row from a CommentData: avatar, author name, text and the time since creation,
 * with no click handling. A null item does nothing. The cast is unchecked, so any other type
 * throws ClassCastException. The text views are used without null checks, so the layout must
 * contain those ids.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class ItemHolderDiscussionSub(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindData(data: Any?) {

        data?.let {
            // Besides checking the type, the cast smart-casts data to CommentData for the rest of
            // the block.
            data as CommentData
            itemView.apply {
                val imgAvatar = findViewById<CircleImageView>(R.id.imgFrgChalDelDisSAvatar)
                imgAvatar.loadAvatarThumb(data.member?.getRawStringImage(data.member?.avatar ?: ""))
                val tvName = findViewById<AppCompatTextView>(R.id.tvFrgChalDelDisSUserName)
                tvName.text = data.member?.name
                findViewById<AppCompatTextView>(R.id.tvFrgChalDelDisSContent)
                    .text = data.description
                // Elapsed millis is the current time minus date_created, and a missing date counts
                // as 0.
                findViewById<AppCompatTextView>(R.id.tvFrgChalDetDisSTime).text =
                    CommonUtils.calculateFormattedTime(
                        context,
                        System.currentTimeMillis() - (data.date_created ?: 0)
                    )
            }
        }
    }
}
