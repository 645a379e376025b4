// Stand-in for the GPUImage ChromaKey blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageChromaKeyBlendFilter extends GPUImageTwoInputFilter {
}
