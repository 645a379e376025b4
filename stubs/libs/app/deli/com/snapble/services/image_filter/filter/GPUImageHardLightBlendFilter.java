// Stand-in for the GPUImage HardLight blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageHardLightBlendFilter extends GPUImageTwoInputFilter {
}
