// Stand-in for the GPUImage ColorBurn blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageColorBurnBlendFilter extends GPUImageTwoInputFilter {
}
