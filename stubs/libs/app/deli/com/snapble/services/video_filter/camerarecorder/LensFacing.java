// Stand-in for the camera recorder's lens choice.
package app.deli.com.snapble.services.video_filter.camerarecorder;

public enum LensFacing {
    FRONT, BACK
}
