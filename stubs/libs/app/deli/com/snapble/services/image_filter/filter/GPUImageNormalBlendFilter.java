// Stand-in for the GPUImage Normal blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageNormalBlendFilter extends GPUImageTwoInputFilter {
}
