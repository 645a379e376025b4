/*
 * Lists the blend modes and turns a chosen mode plus a bitmap into a filter that carries that
 * bitmap. Callers get the modes from createFilterList, pick one, and pass it with a bitmap to
 * createFilterForType. That method maps the mode to its filter class and hands the class to
 * createBlendFilter, which builds it by reflection and attaches the bitmap. If building or
 * attaching fails, a plain GPUImageFilter comes back instead of an exception. The enum holds no
 * state, and each call builds a new filter object.
 */
package app.deli.com.snapble.services.image_filter;

import android.content.Context;
import android.graphics.Bitmap;

import app.deli.com.snapble.services.image_filter.filter.GPUImageAddBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageAlphaBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageChromaKeyBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageColorBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageColorBurnBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageColorDodgeBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageDarkenBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageDifferenceBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageDissolveBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageDivideBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageExclusionBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageHardLightBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageHueBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageLightenBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageLinearBurnBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageLuminosityBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageMultiplyBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageNormalBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageOverlayBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageSaturationBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageScreenBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageSoftLightBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageSourceOverBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageSubtractBlendFilter;
import app.deli.com.snapble.services.image_filter.filter.GPUImageTwoInputFilter;

import java.util.Arrays;
import java.util.List;

/**
 * Declaration order is the order createFilterList returns, so moving a constant changes its list
 * position. A new constant also needs its own case in createFilterForType, or it falls to the
 * default branch.
 */
public enum GPUImageBlendFilterType {
    BLEND_COLOR_BURN,
    BLEND_COLOR_DODGE,
    BLEND_DARKEN,
    BLEND_DIFFERENCE,
    BLEND_DISSOLVE,
    BLEND_EXCLUSION,
    BLEND_SOURCE_OVER,
    BLEND_HARD_LIGHT,
    BLEND_LIGHTEN,
    BLEND_ADD,
    BLEND_DIVIDE,
    BLEND_MULTIPLY,
    BLEND_OVERLAY,
    BLEND_SCREEN,
    BLEND_ALPHA,
    BLEND_COLOR,
    BLEND_HUE,
    BLEND_SATURATION,
    BLEND_LUMINOSITY,
    BLEND_LINEAR_BURN,
    BLEND_SOFT_LIGHT,
    BLEND_SUBTRACT,
    BLEND_CHROMA_KEY,
    BLEND_NORMAL;

    /**
     * values() returns a fresh array on each call, and Arrays.asList wraps it as a fixed-size
     * list: add or remove throws UnsupportedOperationException. Index 0 is BLEND_COLOR_BURN and
     * index 23 is BLEND_NORMAL.
     */
    public static List<GPUImageBlendFilterType> createFilterList() {
        return Arrays.asList(values());
    }

    /**
     * A null type makes the switch throw NullPointerException before any case runs. The case order
     * differs from the declaration order, but each of the 24 constants has its own case, so the
     * order has no effect. For example, BLEND_SOURCE_OVER, declared seventh, is matched by the
     * last case.
     */
    public static GPUImageFilter createFilterForType(Context context, GPUImageBlendFilterType type, Bitmap assFile) {
        switch (type) {
            case BLEND_COLOR_BURN:
                return createBlendFilter(context, GPUImageColorBurnBlendFilter.class, assFile);
            case BLEND_COLOR_DODGE:
                return createBlendFilter(context, GPUImageColorDodgeBlendFilter.class, assFile);
            case BLEND_DARKEN:
                return createBlendFilter(context, GPUImageDarkenBlendFilter.class, assFile);
            case BLEND_DIFFERENCE:
                return createBlendFilter(context, GPUImageDifferenceBlendFilter.class, assFile);
            case BLEND_EXCLUSION:
                return createBlendFilter(context, GPUImageExclusionBlendFilter.class, assFile);
            case BLEND_DISSOLVE:
                return createBlendFilter(context, GPUImageDissolveBlendFilter.class, assFile);
            case BLEND_HARD_LIGHT:
                return createBlendFilter(context, GPUImageHardLightBlendFilter.class, assFile);
            case BLEND_LIGHTEN:
                return createBlendFilter(context, GPUImageLightenBlendFilter.class, assFile);
            case BLEND_ADD:
                return createBlendFilter(context, GPUImageAddBlendFilter.class, assFile);
            case BLEND_DIVIDE:
                return createBlendFilter(context, GPUImageDivideBlendFilter.class, assFile);
            case BLEND_MULTIPLY:
                return createBlendFilter(context, GPUImageMultiplyBlendFilter.class, assFile);
            case BLEND_OVERLAY:
                return createBlendFilter(context, GPUImageOverlayBlendFilter.class, assFile);
            case BLEND_SCREEN:
                return createBlendFilter(context, GPUImageScreenBlendFilter.class, assFile);
            case BLEND_ALPHA:
                return createBlendFilter(context, GPUImageAlphaBlendFilter.class, assFile);
            case BLEND_COLOR:
                return createBlendFilter(context, GPUImageColorBlendFilter.class, assFile);
            case BLEND_HUE:
                return createBlendFilter(context, GPUImageHueBlendFilter.class, assFile);
            case BLEND_SATURATION:
                return createBlendFilter(context, GPUImageSaturationBlendFilter.class, assFile);
            case BLEND_LUMINOSITY:
                return createBlendFilter(context, GPUImageLuminosityBlendFilter.class, assFile);
            case BLEND_LINEAR_BURN:
                return createBlendFilter(context, GPUImageLinearBurnBlendFilter.class, assFile);
            case BLEND_SOFT_LIGHT:
                return createBlendFilter(context, GPUImageSoftLightBlendFilter.class, assFile);
            case BLEND_SUBTRACT:
                return createBlendFilter(context, GPUImageSubtractBlendFilter.class, assFile);
            case BLEND_CHROMA_KEY:
                return createBlendFilter(context, GPUImageChromaKeyBlendFilter.class, assFile);
            case BLEND_NORMAL:
                return createBlendFilter(context, GPUImageNormalBlendFilter.class, assFile);
            case BLEND_SOURCE_OVER:
                return createBlendFilter(context, GPUImageSourceOverBlendFilter.class, assFile);
            // Runs only for a constant that has no case above. It returns a plain GPUImageFilter,
            // and the bitmap is not attached.
            default:
                return new GPUImageFilter();
        }
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor, so each blend class listed
     * above must have one, or the catch branch runs.
     */
    private static GPUImageFilter createBlendFilter(Context context, Class<? extends GPUImageTwoInputFilter> filterClass, Bitmap bitmap) {
        try {
            GPUImageTwoInputFilter filter = filterClass.newInstance();
            // The bitmap is attached before the filter is returned, so the caller gets a filter
            // that already holds the bitmap and does not need to call setBitmap itself.
            filter.setBitmap(bitmap);
            return filter;
        } catch (Exception e) {
            e.printStackTrace();
            return new GPUImageFilter();
        }
    }
}
