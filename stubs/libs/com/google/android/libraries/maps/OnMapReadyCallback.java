// Stand-in for Maps SDK v3 beta OnMapReadyCallback.
package com.google.android.libraries.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
