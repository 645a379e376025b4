// Stand-in for the GPUImage Hue blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageHueBlendFilter extends GPUImageTwoInputFilter {
}
