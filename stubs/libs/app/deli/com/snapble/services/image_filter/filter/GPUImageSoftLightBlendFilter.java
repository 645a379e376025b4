// Stand-in for the GPUImage SoftLight blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageSoftLightBlendFilter extends GPUImageTwoInputFilter {
}
