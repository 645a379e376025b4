// Stand-in for the video composer's fill modes.
package app.deli.com.snapble.services.video_filter.composer;

public enum FillMode {
    PRESERVE_ASPECT_FIT, PRESERVE_ASPECT_CROP, CUSTOM
}
