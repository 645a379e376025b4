// Stand-in for the OpenGL video filter adjuster (drives a renderer's strength): adjusting draws nothing.
package app.deli.com.snapble.services.video_filter.egl;

import app.deli.com.snapble.services.video_filter.egl.filter.GlFilter;

public class GIFilterAdjuster {
    public void adjust(GlFilter filter, int percentage) {
    }
}
