// Stand-in for the GPUImage ColorDodge blend filter (a renderer): draws nothing.
package app.deli.com.snapble.services.image_filter.filter;

public class GPUImageColorDodgeBlendFilter extends GPUImageTwoInputFilter {
}
