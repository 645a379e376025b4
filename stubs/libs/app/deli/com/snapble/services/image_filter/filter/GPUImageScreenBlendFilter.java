// Stand-in for the GPUImage Screen blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {
}
