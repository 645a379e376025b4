// Stand-in for the GPUImage Exclusion blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageExclusionBlendFilter extends GPUImageTwoInputFilter {
}
