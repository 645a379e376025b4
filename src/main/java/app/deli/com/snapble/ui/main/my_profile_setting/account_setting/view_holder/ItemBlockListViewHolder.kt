/*
 * Draws one blocked member in the block list: the avatar thumbnail, the name, and an unblock
 * button. Tapping the button reports the member's uuid to the adapter's listener, and the listener
 * decides what to do with it.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view_holder

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class ItemBlockListViewHolder(view: View) : BaseBlockListViewHolder(view) {

    override fun bindBlockListData(data: TargetData,
                                   listener: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit) {
        with(itemView) {
            // A null avatar becomes an empty string before getRawStringImage, so the loader always
            // gets a non-null value. Each view lookup is null-safe, so a layout missing one of
            // these ids skips that part.
            findViewById<CircleImageView>(R.id.civBlockAvatar)?.loadAvatarThumb(data.getRawStringImage(data.avatar ?: ""))
            findViewById<AppCompatTextView>(R.id.tvBlockName)?.text = data.name
            findViewById<ImageButton>(R.id.btnBlock)?.setOnClickListener {
                // `this` is the item view from `with`, not the button, so the listener receives
                // the whole row.
                listener.invoke(this, CallBackData(data.uuid), ActionClick.ACTION_UNBLOCK)
            }
        }
    }
}
