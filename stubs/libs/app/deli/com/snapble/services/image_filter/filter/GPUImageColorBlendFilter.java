// Stand-in for the GPUImage Color blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageColorBlendFilter extends GPUImageTwoInputFilter {
}
