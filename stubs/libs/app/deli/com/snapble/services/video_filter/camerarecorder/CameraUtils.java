// Stand-in for the camera recorder's helpers: the distance between the first two fingers of a pinch.
package app.deli.com.snapble.services.video_filter.camerarecorder;

import android.view.MotionEvent;

public class CameraUtils {
    public static float getFingerSpacing(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
