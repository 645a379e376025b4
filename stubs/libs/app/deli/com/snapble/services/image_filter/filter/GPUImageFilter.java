// Stand-in for the GPUImage OpenGL filter base (a renderer): holds no shader and draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageFilter {
    public GPUImageFilter() {
    }

    public void destroy() {
    }
}
