/*
 * Describes a filter choice as a filter type, a preview drawable id and a display name, and keeps
 * two static lookup tables keyed by filter type. One table maps each type to its display name, and
 * the other maps it to a sample drawable. Both tables are filled once, when the class loads, by
 * anonymous HashMap subclasses with initializer blocks. They are public, static and mutable, so a
 * put from any caller changes what every later reader sees.
 */
package app.deli.com.snapble.services.image_filter;

import app.deli.com.snapble.R;

import java.util.HashMap;

import static app.deli.com.snapble.services.image_filter.GPUImageFilterType.*;

public class GPUImageFilterData {
    /**
     * With these defaults, new GPUImageFilterData() holds the same values as (DEFAULT,
     * R.drawable.img_video_filter_base, "Default"), which match DEFAULT's entries in both tables
     * below.
     */
    public GPUImageFilterType type = DEFAULT;
    public int imageId = R.drawable.img_video_filter_base;
    public String typeName = "Default";

    public GPUImageFilterData() {
    }

    /**
     * The arguments are stored as given. Nothing checks that imageId or typeName agree with the
     * entries for that type in imageFilterSample or imageFilterName.
     */
    public GPUImageFilterData(GPUImageFilterType type, int imageId, String typeName) {
        this.type = type;
        this.imageId = imageId;
        this.typeName = typeName;
    }

    /**
     * No fallback is supplied, so get returns null for a type with no entry here. Each type is put
     * once, so no entry overwrites another.
     */
    public static HashMap<GPUImageFilterType, String> imageFilterName = new HashMap<GPUImageFilterType, String>() {{
        put(CONTRAST, "Contrast");
        put(INVERT, "Invert");
        put(PIXELATION, "Pixelation");
        put(HUE, "Hue");
        put(GAMMA, "Gamma");
        put(BRIGHTNESS, "Brightness");
        put(SEPIA, "Sepia");
        put(GRAYSCALE, "Grayscale");
        put(SHARPEN, "Sharpen");
        put(SOBEL_EDGE_DETECTION, "Sobel Edge Detection");
        put(THRESHOLD_EDGE_DETECTION, "Threshold Edge Detection");
        put(THREE_X_THREE_CONVOLUTION, "3x3 Convolution");
        put(EMBOSS, "Emboss");
        put(POSTERIZE, "Posterize");
        put(FILTER_GROUP, "Grouped filters");
        put(SATURATION, "Saturation");
        put(EXPOSURE, "Exposure");
        put(HIGHLIGHT_SHADOW, "Highlight Shadow");
        put(MONOCHROME, "Monochrome");
        put(OPACITY, "Opacity");
        put(RGB, "RGB");
        put(WHITE_BALANCE, "White Balance");
        put(VIGNETTE, "Vignette");
        put(TONE_CURVE, "ToneCurve");
        put(LUMINANCE, "Luminance");
        put(LUMINANCE_THRESHSOLD, "Luminance Threshold");
        put(LOOKUP_AMATORKA, "Lookup (Amatorka)");
        put(GAUSSIAN_BLUR, "Gaussian Blur");
        put(CROSSHATCH, "Crosshatch");
        put(BOX_BLUR, "Box Blur");
        put(CGA_COLORSPACE, "CGA Color Space");
        put(DILATION, "Dilation");
        put(KUWAHARA, "Kuwahara");
        put(RGB_DILATION, "RGB Dilation");
        put(SKETCH, "Sketch");
        put(TOON, "Toon");
        put(SMOOTH_TOON, "Smooth Toon");
        put(HALFTONE, "Halftone");
        put(BULGE_DISTORTION, "Bulge Distortion");
        put(GLASS_SPHERE, "Glass Sphere");
        put(HAZE, "Haze");
        put(LAPLACIAN, "Laplacian");
        put(NON_MAXIMUM_SUPPRESSION, "Non Maximum Suppression");
        put(SPHERE_REFRACTION, "Sphere Refraction");
        put(SWIRL, "Swirl");
        put(WEAK_PIXEL_INCLUSION, "Weak Pixel Inclusion");
        put(FALSE_COLOR, "False Color");
        put(COLOR_BALANCE, "Color Balance");
        put(LEVELS_FILTER_MIN, "Levels Min (Mid Adjust)");
        put(BILATERAL_BLUR, "Bilateral Blur");
        put(ZOOM_BLUR, "Zoom Blur");
        put(TRANSFORM2D, "Transform (2-D)");
        put(SOLARIZE, "Solarize");
        put(VIBRANCE, "Vibrance");
        put(DEFAULT, "Default");
        put(GRAIN, "Grain");
        put(TEMPERATURE, "Temperature");
    }};
    /**
     * Has the same 57 keys as imageFilterName, in the same order. Types that have no sample image
     * of their own map to R.drawable.img_video_filter_base, the same drawable the instance field
     * defaults to.
     */
    public static HashMap<GPUImageFilterType, Integer> imageFilterSample = new HashMap<GPUImageFilterType, Integer>() {{
        put(CONTRAST, R.drawable.contrast);
        put(INVERT, R.drawable.invert);
        put(PIXELATION, R.drawable.pixelation);
        put(HUE, R.drawable.hue);
        put(GAMMA, R.drawable.gamma);
        put(BRIGHTNESS, R.drawable.brightness);
        put(SEPIA, R.drawable.sepia);
        put(GRAYSCALE, R.drawable.gray_scale);
        put(SHARPEN, R.drawable.sharp);
        put(SOBEL_EDGE_DETECTION, R.drawable.sobel_edge_detection);
        put(THRESHOLD_EDGE_DETECTION, R.drawable.img_video_filter_base);
        put(THREE_X_THREE_CONVOLUTION, R.drawable.img_video_filter_base);
        put(EMBOSS, R.drawable.img_video_filter_base);
        put(POSTERIZE, R.drawable.posterize);
        put(FILTER_GROUP, R.drawable.img_video_filter_base);
        put(SATURATION, R.drawable.saturation);
        put(EXPOSURE, R.drawable.exposure);
        put(HIGHLIGHT_SHADOW, R.drawable.highlight_shadow);
        put(MONOCHROME, R.drawable.monochrome);
        put(OPACITY, R.drawable.img_video_filter_base);
        put(RGB, R.drawable.rgb);
        put(WHITE_BALANCE, R.drawable.white_balance);
        put(VIGNETTE, R.drawable.vignette);
        put(TONE_CURVE, R.drawable.tone_curve_sample);
        put(LUMINANCE, R.drawable.luminance);
        put(LUMINANCE_THRESHSOLD, R.drawable.luminance_threshold);
        put(LOOKUP_AMATORKA, R.drawable.img_video_filter_base);
        put(GAUSSIAN_BLUR, R.drawable.gaussian_filter);
        put(CROSSHATCH, R.drawable.crosshatch);
        put(BOX_BLUR, R.drawable.box_blur);
        put(CGA_COLORSPACE, R.drawable.cga_colorspace);
        put(DILATION, R.drawable.img_video_filter_base);
        put(KUWAHARA, R.drawable.img_video_filter_base);
        // Drawables can be shared between types: RGB_DILATION uses R.drawable.rgb, the same image
        // as RGB, so the preview alone does not identify the type.
        put(RGB_DILATION, R.drawable.rgb);
        put(SKETCH, R.drawable.sketch);
        put(TOON, R.drawable.tone);
        put(SMOOTH_TOON, R.drawable.img_video_filter_base);
        put(HALFTONE, R.drawable.halftone);
        put(BULGE_DISTORTION, R.drawable.img_video_filter_base);
        put(GLASS_SPHERE, R.drawable.img_video_filter_base);
        put(HAZE, R.drawable.haze);
        put(LAPLACIAN, R.drawable.img_video_filter_base);
        put(NON_MAXIMUM_SUPPRESSION, R.drawable.img_video_filter_base);
        put(SPHERE_REFRACTION, R.drawable.sphere_refraction);
        put(SWIRL, R.drawable.swirl);
        put(WEAK_PIXEL_INCLUSION, R.drawable.weak_pixel);
        put(FALSE_COLOR, R.drawable.img_video_filter_base);
        put(COLOR_BALANCE, R.drawable.img_video_filter_base);
        put(LEVELS_FILTER_MIN, R.drawable.img_video_filter_base);
        put(BILATERAL_BLUR, R.drawable.bilateral_blur);
        put(ZOOM_BLUR, R.drawable.zoom_blur);
        put(TRANSFORM2D, R.drawable.img_video_filter_base);
        put(SOLARIZE, R.drawable.solarize);
        put(VIBRANCE, R.drawable.vibrance);
        // DEFAULT's drawable here equals the imageId field default, keeping a default-constructed
        // object consistent with this table.
        put(DEFAULT, R.drawable.img_video_filter_base);
        put(GRAIN, R.drawable.img_video_filter_base);
        put(TEMPERATURE, R.drawable.img_video_filter_base);
    }};
}
