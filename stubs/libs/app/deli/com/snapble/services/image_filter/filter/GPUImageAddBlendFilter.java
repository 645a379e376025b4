// Stand-in for the GPUImage Add blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageAddBlendFilter extends GPUImageTwoInputFilter {
}
