// Stand-in for the GPUImage Dissolve blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageDissolveBlendFilter extends GPUImageTwoInputFilter {
}
