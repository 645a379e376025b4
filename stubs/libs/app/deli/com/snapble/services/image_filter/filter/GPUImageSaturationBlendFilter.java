// Stand-in for the GPUImage Saturation blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageSaturationBlendFilter extends GPUImageTwoInputFilter {
}
