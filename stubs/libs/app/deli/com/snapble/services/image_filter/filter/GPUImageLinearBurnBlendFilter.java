// Stand-in for the GPUImage LinearBurn blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageLinearBurnBlendFilter extends GPUImageTwoInputFilter {
}
