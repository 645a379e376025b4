// Stand-in for the GPUImage Divide blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageDivideBlendFilter extends GPUImageTwoInputFilter {
}
