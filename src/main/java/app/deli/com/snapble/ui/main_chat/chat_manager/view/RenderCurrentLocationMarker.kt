/*
 * Adds one marker at the fragment's last known position to the given map. The fragment's
 * createDrawableFromView turns the supplied thumbnail into the marker icon.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.graphics.Bitmap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal fun renderCurrentLocationMarker(
    map: GoogleMap,
    fragment: ChatManagerFragment,
    thumbImage: Bitmap
) {
            map.addMarker(MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        fragment.createDrawableFromView(
                            thumbImage
                        )
                    )
                )
                .position(
                    LatLng(
                        fragment.lastCurrent.lat.toDouble(),
                        fragment.lastCurrent.lon.toDouble()
                    )
                )
            )
}
