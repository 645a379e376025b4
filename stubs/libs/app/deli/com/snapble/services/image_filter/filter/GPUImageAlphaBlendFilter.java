// Stand-in for the GPUImage Alpha blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageAlphaBlendFilter extends GPUImageTwoInputFilter {
}
