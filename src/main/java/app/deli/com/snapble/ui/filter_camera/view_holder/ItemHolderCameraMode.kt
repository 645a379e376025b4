/*
 * Binds one camera-mode item to its row view. A shown mode gets its drawable in the icon view, and
 * a click on the row reports the mode data with ACTION_FILTER_CHANGE_MODE to the adapter's
 * callback. A hidden mode gets a transparent icon instead.
 */
package app.deli.com.snapble.ui.filter_camera.view_holder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.core.content.res.ResourcesCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.filter_camera.data.FilterCameraModeData
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch

class ItemHolderCameraMode(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * Hidden modes never get a click listener here; one left on a recycled holder by an earlier
     * item is cleared.
     */
    fun bindMode(data: FilterCameraModeData, onClick: (View, CallBackData, ActionClick) -> Unit) = with(itemView) {
        if (data.isShow) {
            // The drawable is resolved with the item's own theme, so theme attributes inside it
            // take this screen's values.
            val drawable = ResourcesCompat.getDrawable(resources, data.drawableId, itemView.context.theme)
            findViewById<ViewIconTouch>(R.id.imgActCamMode).refreshImageDrawable(drawable)

            setOnClickListener {
                // The lambda captures this binding's data, so each rebind replaces the listener,
                // and only the current item is reported.
                onClick(this, CallBackData(data = data), ActionClick.ACTION_FILTER_CHANGE_MODE)
            }
        } else {
            // A transparent drawable replaces whatever icon a recycled holder last showed, so an
            // earlier mode's image does not stay visible.
            findViewById<ViewIconTouch>(R.id.imgActCamMode).refreshImageDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnClickListener(null)
        }
    }
}
