// Stand-in for the OpenGL video filter base (a renderer): holds no shader and draws nothing.
package app.deli.com.snapble.services.video_filter.egl.filter;

public class GlFilter {
    public GlFilter() {
    }

    public void release() {
    }
}
