// Stand-in for the GPUImage Lighten blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageLightenBlendFilter extends GPUImageTwoInputFilter {
}
