// Stand-in for WebRTC Camera1Enumerator: a back and a front camera whose capturers capture nothing
// (plain: no camera is opened).
package org.webrtc;

import android.content.Context;

/**
 * Always lists these two names, unlike WebRTC, which reads the device's cameras; capturers open
 * nothing, and switchCamera just flips the flag and reports success.
 */
public class Camera1Enumerator implements CameraEnumerator {
    private static final String BACK = "Camera 0, Facing back";
    private static final String FRONT = "Camera 1, Facing front";

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return new String[] {BACK, FRONT};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return BACK.equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraVideoCapturer() {
            private boolean front = isFrontFacing(deviceName);

            @Override
            public void switchCamera(CameraSwitchHandler handler) {
                front = !front;
                if (handler != null) handler.onCameraSwitchDone(front);
            }

            @Override
            public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
            }

            @Override
            public void startCapture(int width, int height, int framerate) {
            }

            @Override
            public void stopCapture() {
            }

            @Override
            public boolean isScreencast() {
                return false;
            }
        };
    }
}
