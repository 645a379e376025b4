// Stand-in for the GPUImage SourceOver blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageSourceOverBlendFilter extends GPUImageTwoInputFilter {
}
