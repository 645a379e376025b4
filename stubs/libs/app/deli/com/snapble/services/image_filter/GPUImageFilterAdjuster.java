// Stand-in for the GPUImage filter adjuster (drives a renderer's strength): says which kinds take a strength; adjusting draws nothing.
package app.deli.com.snapble.services.image_filter;

import app.deli.com.snapble.services.image_filter.filter.GPUImageFilter;

public class GPUImageFilterAdjuster {
    private final boolean adjustable;
    private int value = 50;

    public GPUImageFilterAdjuster(GPUImageFilterType type, GPUImageFilter filter) {
        this.adjustable = type != null && type != GPUImageFilterType.DEFAULT;
    }

    public GPUImageFilterAdjuster(GPUImageBlendFilterType type, GPUImageFilter filter) {
        this.adjustable = type != null;
    }

    public boolean canAdjust() {
        return adjustable;
    }

    public void adjust(int percentage) {
        value = percentage;
    }
}
