/*
 * RecyclerView adapter that shows one row for each FilterCameraModeData entry. Each holder is
 * inflated from item_filter_camera_mode, and binding passes the entry and the shared click
 * callback to the holder's bindMode.
 */
package app.deli.com.snapble.ui.filter_camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.filter_camera.data.FilterCameraModeData
import app.deli.com.snapble.ui.filter_camera.view_holder.ItemHolderCameraMode

class AdapterCameraMode(
    val listMode: List<FilterCameraModeData>,
    onClick: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    val onClick: (View, CallBackData, ActionClick) -> Unit = onClick

    override fun getItemCount(): Int {
        // The count is read from listMode on every call, so the number of rows follows the list's
        // current size.
        return listMode.size
    }

    /**
     * The cast to ItemHolderCameraMode holds because onCreateViewHolder creates only that type,
     * whatever the viewType.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val mode = listMode[position]
        (holder as ItemHolderCameraMode).bindMode(mode, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_camera_mode, parent, false)
        return ItemHolderCameraMode(view)
    }
}
