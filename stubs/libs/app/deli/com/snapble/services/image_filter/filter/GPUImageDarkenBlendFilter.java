// Stand-in for the GPUImage Darken blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageDarkenBlendFilter extends GPUImageTwoInputFilter {
}
