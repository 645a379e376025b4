// Stand-in for the OpenGL video filter catalogue (renderers): the filter kinds, each made as a plain filter that draws nothing.
package app.deli.com.snapble.services.video_filter.egl;

import android.content.Context;

import app.deli.com.snapble.services.video_filter.egl.filter.GlFilter;

import java.util.Arrays;
import java.util.List;

public enum GLFilterType {
    DEFAULT, SEPIA, GRAY_SCALE, INVERT, CONTRAST, BRIGHTNESS, EXPOSURE, SATURATION, HUE, VIGNETTE, SHARPEN,
    TONE_CURVE, HAZE, POSTERIZE, MONOCHROME, WHITE_BALANCE, BOX_BLUR, GAUSSIAN_BLUR, BILATERAL_BLUR, SPHERE_REFRACTION;

    public static List<GLFilterType> createFilterList() {
        return Arrays.asList(values());
    }

    public static GlFilter createGlFilter(GLFilterType type, Context context) {
        return new GlFilter();
    }

    /** Kinds with a strength get an adjuster; the others get null. */
    public static GIFilterAdjuster createFilterAdjuster(GLFilterType type) {
        switch (type) {
            case CONTRAST:
            case BRIGHTNESS:
            case EXPOSURE:
            case SATURATION:
            case HUE:
            case VIGNETTE:
            case SHARPEN:
            case HAZE:
            case POSTERIZE:
            case MONOCHROME:
            case WHITE_BALANCE:
            case BOX_BLUR:
            case GAUSSIAN_BLUR:
            case BILATERAL_BLUR:
                return new GIFilterAdjuster();
            default:
                return null;
        }
    }
}
