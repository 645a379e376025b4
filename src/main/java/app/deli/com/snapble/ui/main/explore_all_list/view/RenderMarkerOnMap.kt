/*
 * Adds one nearby item to the fragment's map as a marker with a custom icon and records that
 * marker in listMarker. Nothing happens when googleMap is null.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import android.graphics.Bitmap
import app.deli.com.snapble.data.network.response.explore.ChildExploreNearbyData
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore_all_list.custom.CustomInfoWindowMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal fun ExploreAllListFragment.renderMarkerOnMap(item: ChildExploreNearbyData, thumb: Bitmap) {
    googleMap?.apply {
        // The map keeps only one info window adapter, so this call replaces the adapter again for
        // each marker.
        this.setInfoWindowAdapter(CustomInfoWindowMap(this@renderMarkerOnMap.requireContext()))
        // The title holds the item's uuid. The icon's flag is true for every type except MERCHANT.
        val marker = this.addMarker(
            MarkerOptions().title(item.uuid)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        createDrawableFromView(
                            item.type != ObjectTypeExploreData.MERCHANT.objectType, (thumb)
                        )
                    )
                )
                .position(
                    LatLng(
                        item.lat, item.lon
                    )
                )
        )
        // The marker's tag holds the whole item, so code that has only the marker can get back to
        // its data.
        marker.tag = item
        // The horizontal anchor comes from the length of the name, with 0 used when name is null;
        // the vertical anchor stays at 0.5.
        marker.setInfoWindowAnchor(
            getAnchorViaLength(
                item.name?.length ?: 0
            ), 0.5f
        )
        listMarker.add(marker)
    }
}
