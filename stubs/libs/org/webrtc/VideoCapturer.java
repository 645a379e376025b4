// Stand-in for WebRTC VideoCapturer.
package org.webrtc;

import android.content.Context;

public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture();

    boolean isScreencast();

    /**
     * Empty default here; abstract in WebRTC.
     */
    default void dispose() {
    }
}
