package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.MarkerOptions

open class CoreChatAdapter : CoreAdapter() {

    open class ViewHolderMainChat(itemView: View) : CoreAdapter.CoreViewHolder(itemView), OnMapReadyCallback, Runnable {

        private lateinit var map: GoogleMap
        private var cLocation: ShareLocationData? = null

        override fun onMapReady(googleMap: GoogleMap?) {
            // With a null map, map stays unassigned, and setMapLocation keeps returning early
            // until a real map arrives.
            if (googleMap == null) return

            map = googleMap
            setMapLocation()
        }

        private fun setMapLocation() {
            Log.d("DetailListRecentlyJoinedEventViewHolder", "setMapLocation")

            // This runs before onMapReady has assigned map as well, so the lateinit check avoids
            // UninitializedPropertyAccessException; drawing then waits for the map callback.
            if (!this::map.isInitialized) return
            Log.d("DetailListRecentlyJoinedEventViewHolder", "setMapLocation map init")

            // With no location, the camera and markers are left as they are and only the map type
            // is set. A marker is added only when the location carries a bitmap.
            cLocation?.let {
                //set current location to center of view
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(it.lat, it.lon),
                        13.0f
                    )
                )

                //set location of marker on map
                it.bitmap?.let { bm ->
                    map.addMarker(
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(bm))
                            .position(LatLng(it.lat, it.lon))
                    )
                }
            }

            map.mapType = GoogleMap.MAP_TYPE_NORMAL
        }

        /* STATUS MESSAGE */
        private fun stateDisplayMessage(
            state: Int,
            viewText: AppCompatTextView?,
            context: Context,
            chatMode: Int
        ) {
            // The label is made visible first so that a view hidden earlier for an unknown state
            // shows again when it is reused.
            viewText?.toVisible()

            when (state) {
                // Failure states 1, 5 and 6 are red and the others grey.
                0 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_state_message_sent)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }
                }

                1 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_state_message_failed)
                        setTextColor(ContextCompat.getColor(context, R.color.red_alert_color))
                    }
                }

                2 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_state_message_success)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }
                }

                3 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_state_message_seen)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }

                    // In group chat a seen message shows the success text instead, and keeps the
                    // grey colour set above.
                    if (chatMode == ConstantsValue.ChatMode.GROUP.mode)
                        viewText?.apply {
                            text = context.resources.getString(R.string.lb_state_message_success)
                        }
                }

                4 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_uploading)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }
                }

                5 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_fail_upload)
                        setTextColor(ContextCompat.getColor(context, R.color.red_alert_color))
                    }
                }

                6 -> {
                    viewText?.apply {
                        text = context.resources.getString(R.string.lb_upload_too_large)
                        setTextColor(ContextCompat.getColor(context, R.color.red_alert_color))
                    }
                }

                7 -> {
                    viewText?.apply {
                        text = context.getString(R.string.lb_chat_received)
                        setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    }
                    // As with state 3, group chat shows the success text over the received text,
                    // in grey.
                    if (chatMode == ConstantsValue.ChatMode.GROUP.mode)
                        viewText?.apply {
                            text = context.resources.getString(R.string.lb_state_message_success)
                        }
                }

                else -> {
                    // Any state outside 0 to 7 hides the label rather than keeping its old text.
                    viewText?.toGone()
                }
            }
        }

    }
}
