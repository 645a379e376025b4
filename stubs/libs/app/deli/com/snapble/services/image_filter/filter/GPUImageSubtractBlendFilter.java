// Stand-in for the GPUImage Subtract blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageSubtractBlendFilter extends GPUImageTwoInputFilter {
}
