// Stand-in for the GPUImage Difference blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageDifferenceBlendFilter extends GPUImageTwoInputFilter {
}
