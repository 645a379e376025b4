// Stand-in for the GPUImage Multiply blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageMultiplyBlendFilter extends GPUImageTwoInputFilter {
}
