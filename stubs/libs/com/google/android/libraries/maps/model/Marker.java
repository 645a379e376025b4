// Stand-in for Maps SDK v3 beta Marker: a marker added to a map.
package com.google.android.libraries.maps.model;

public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }
}
