/*
 * Binds a member row from a UserPost. An avatar, when present, is converted to the
 * TypeImageSize.Value240 size and loaded into ivAvatarMember, and the name is written to the title
 * label.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import com.github.dhl.linkablelog.Log

class ItemChooseMemberOptionMainViewHolder(view: View) :
    BaseOptionMainViewHolder(view) {
    override fun bindData(data: UserPost?) {
        Log.v("TEST", "ItemChooseMemberOptionMainViewHolder bindData")
        data?.let { item ->
            itemView.run {
                // A null avatar skips this block, so the avatar view is left untouched.
                item.avatar?.let {
                    // The avatar is converted with TypeImageSize.Value240 and loaded with that same
                    // size, so both must change together.
                    val imageFit = item.getRawStringImage(it, TypeImageSize.Value240)
                    findViewById<CustomShimmerImage>(R.id.ivAvatarMember)?.loadImage(imageFit, TypeImageSize.Value240.size)
                }
                // The name is set whether or not an avatar exists.
                findViewById<AppCompatTextView>(R.id.lbTitleMember)?.text = item.name
            }
        }
    }
}
