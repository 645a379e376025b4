// Stand-in for the GPUImage Luminosity blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageLuminosityBlendFilter extends GPUImageTwoInputFilter {
}
