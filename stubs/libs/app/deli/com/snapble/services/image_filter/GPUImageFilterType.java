// Stand-in for the GPUImage filter catalogue (renderers): the filter kinds, each made as a plain filter that draws nothing.
package app.deli.com.snapble.services.image_filter;

import android.content.Context;

import app.deli.com.snapble.services.image_filter.filter.GPUImageFilter;

import java.util.Arrays;
import java.util.List;

public enum GPUImageFilterType {
    DEFAULT, CONTRAST, GRAYSCALE, SHARPEN, SEPIA, SOBEL_EDGE_DETECTION, THRESHOLD_EDGE_DETECTION,
    THREE_X_THREE_CONVOLUTION, FILTER_GROUP, EMBOSS, POSTERIZE, GAMMA, BRIGHTNESS, INVERT, HUE, PIXELATION,
    SATURATION, EXPOSURE, HIGHLIGHT_SHADOW, HIGHLIGHT, SHADOW, MONOCHROME, OPACITY, RGB, WHITE_BALANCE, VIGNETTE,
    TONE_CURVE, LUMINANCE, LUMINANCE_THRESHSOLD, LOOKUP_AMATORKA, GAUSSIAN_BLUR, CROSSHATCH, BOX_BLUR,
    CGA_COLORSPACE, DILATION, KUWAHARA, RGB_DILATION, SKETCH, TOON, SMOOTH_TOON, BULGE_DISTORTION, GLASS_SPHERE,
    HAZE, LAPLACIAN, NON_MAXIMUM_SUPPRESSION, SPHERE_REFRACTION, SWIRL, WEAK_PIXEL_INCLUSION, FALSE_COLOR,
    COLOR_BALANCE, LEVELS_FILTER_MIN, BILATERAL_BLUR, ZOOM_BLUR, HALFTONE, TRANSFORM2D, SOLARIZE, VIBRANCE,
    GRAIN, TEMPERATURE;

    public static List<GPUImageFilterType> createFilterList() {
        return Arrays.asList(values());
    }

    /**
     * Ignores context and type and always gives a plain GPUImageFilter, unlike GPUImage's filter
     * tools, which build the filter matching each type.
     */
    public static GPUImageFilter createFilterForType(Context context, GPUImageFilterType type) {
        return new GPUImageFilter();
    }
}
