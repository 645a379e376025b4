// Stand-in for the GPUImage Overlay blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageOverlayBlendFilter extends GPUImageTwoInputFilter {
}
