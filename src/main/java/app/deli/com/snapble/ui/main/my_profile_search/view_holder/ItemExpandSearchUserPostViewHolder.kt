/*
 * Fills a user row from TargetData with a circular avatar thumbnail, the name and the post count.
 * A tap hands the user's uuid and name to the listener with REQUEST_RELOAD_CHECK_IN_POST.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.loadAvatarThumb

import de.hdodenhof.circleimageview.CircleImageView

class ItemExpandSearchUserPostViewHolder(view: View) : BaseExpandSearchViewHolder(view) {
    override fun bindUserPostData(
        user: TargetData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {

            // A null avatar is replaced by an empty string before the call, so getRawStringImage
            // never receives null.
            findViewById<CircleImageView>(R.id.civPost)?.loadAvatarThumb(
                url = user.getRawStringImage(user.avatar ?: "")
            )

            findViewById<AppCompatTextView>(R.id.tvUsername)?.apply {
                text = user.name
            }

            findViewById<AppCompatTextView>(R.id.tvNumPost)?.apply {
                // numPost is shown through toString, so a count of 12 appears as the bare text 12.
                text = user.numPost.toString()
            }

            setOnClickListener {
                listener(
                    itemView,
                    CallBackData(
                        value1 = user.uuid,
                        value2 = user.name
                    ),
                    ActionClick.REQUEST_RELOAD_CHECK_IN_POST
                )
            }
        }
    }
}
