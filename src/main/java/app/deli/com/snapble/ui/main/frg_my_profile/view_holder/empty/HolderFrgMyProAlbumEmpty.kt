/*
 * Shows the own-profile list's empty album slot and passes taps to a handler the caller supplies.
 * The holder keeps no state of its own. Each onBindAlbumEmpty call wires two tap targets, and each
 * reports a different ActionClick.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty

import android.view.View
import android.widget.ImageView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow

class HolderFrgMyProAlbumEmpty(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbumEmpty(onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit) {
        val itemView = this.itemView

        itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProAddAlbumEmpty).setOnClickListener {
            onClick.invoke(itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProAddAlbumEmpty), CallBackData(), ActionClick.ACTION_MY_PROFILE_ADD_ALBUM)
        }
        // The plus image reports ACTION_MY_PROFILE_ADD_IMAGE while the button reports
        // ACTION_MY_PROFILE_ADD_ALBUM, so the handler can tell the two taps apart by action alone.
        itemView.findViewById<ImageView>(R.id.imgFrgMyProImgPlusEmpty).setOnClickListener {
            onClick.invoke(itemView.findViewById<ImageView>(R.id.imgFrgMyProImgPlusEmpty), CallBackData(), ActionClick.ACTION_MY_PROFILE_ADD_IMAGE)
        }
    }
}
