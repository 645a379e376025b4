// Stand-in for the camera recorder's listener (a device callback).
package app.deli.com.snapble.services.video_filter.camerarecorder;

public interface CameraRecordListener {
    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart();

    void onError(Exception exception);

    void onCameraThreadFinish();

    void onVideoFileReady();

    void onGetCameraMaxZoom(float maxZoom);

    void onGetCameraZoomChange(float zoomLevel);
}
