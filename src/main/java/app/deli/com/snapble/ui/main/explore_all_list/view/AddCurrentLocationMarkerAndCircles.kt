/*
 * Draws the user's position on a Google map. It adds one marker, whose icon the fragment builds
 * from the given thumbnail bitmap. It then adds two circles of 500 m and 1000 m radius, both
 * centred on the fragment's lastCurrent latitude and longitude. The two circles share one stroke
 * colour and one fill colour.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import android.graphics.Bitmap

import androidx.core.content.ContextCompat

import app.deli.com.snapble.R

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal fun addCurrentLocationMarkerAndCircles(map: GoogleMap, fragment: ExploreAllListFragment, thumb: Bitmap) {
    // lastCurrent's lat and lon are turned into a LatLng here, and the same conversion is repeated
    // for each circle's centre.
    map.addMarker(
        MarkerOptions()
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    fragment.createDrawableFromView(
                        thumb
                    )
                )
            )
            .position(fragment.lastCurrent.run { LatLng(lat, lon) })
    )
    // The radius is in metres, as GoogleMap circles expect. requireContext throws if the fragment
    // is not attached, so call this only while it is.
    val options500m = CircleOptions()
        .center(fragment.lastCurrent.run { LatLng(lat, lon) })
        .radius(500.toDouble())
        .strokeWidth(1f)
        .strokeColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.cl_circle_radius_stroke
            )
        )
        .fillColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.cl_circle_radius_2
            )
        )

    // This circle has the same styling as the 500 m one but twice the radius, so the area within
    // 500 m is covered by both fills.
    val option1km = CircleOptions()
        .center(fragment.lastCurrent.run { LatLng(lat, lon) })
        .radius(1000.toDouble())
        .strokeWidth(1f)
        .strokeColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.cl_circle_radius_stroke
            )
        )
        .fillColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.cl_circle_radius_2
            )
        )

    //tạo và hiển thị 2 vòng tròn xung quanh vị trí của user
    map.addCircle(options500m)
    // Each addCircle call adds a new circle, so calling this function again stacks duplicate
    // circles and markers unless the map is cleared first.
    map.addCircle(option1km)
}
