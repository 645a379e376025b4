// Stand-in for the OpenGL video filter list entry: a filter kind with its sample picture and label.
package app.deli.com.snapble.services.video_filter.egl.filter;

import app.deli.com.snapble.R;
import app.deli.com.snapble.services.video_filter.egl.GLFilterType;

import java.util.HashMap;

public class GLFilterTypeDataJ {
    public GLFilterType type = GLFilterType.DEFAULT;
    public int imageId = R.drawable.img_video_filter_base;
    public String typeName = "Default";

    public GLFilterTypeDataJ() {
    }

    public GLFilterTypeDataJ(GLFilterType type, int imageId, String typeName) {
        this.type = type;
        this.imageId = imageId;
        this.typeName = typeName;
    }

    public static HashMap<GLFilterType, Integer> filterImage = new HashMap<>();
    public static HashMap<GLFilterType, String> filterName = new HashMap<>();

    static {
        for (GLFilterType t : GLFilterType.values()) {
            filterImage.put(t, R.drawable.img_video_filter_base);
            filterName.put(t, t == GLFilterType.DEFAULT ? "Default" : t.name().substring(0, 1) + t.name().substring(1).toLowerCase().replace('_', ' '));
        }
    }
}
