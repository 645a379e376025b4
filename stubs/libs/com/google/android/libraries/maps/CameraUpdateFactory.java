// Stand-in for Maps SDK v3 beta CameraUpdateFactory.
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
