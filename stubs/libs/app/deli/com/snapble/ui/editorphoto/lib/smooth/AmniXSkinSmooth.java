// Stand-in for the native skin-smoothing engine (image processing in native code): hands the stored bitmap back unchanged.
package app.deli.com.snapble.ui.editorphoto.lib.smooth;

import android.graphics.Bitmap;

public class AmniXSkinSmooth {
    private static final AmniXSkinSmooth INSTANCE = new AmniXSkinSmooth();
    private Bitmap bitmap;

    public static AmniXSkinSmooth getInstance() {
        return INSTANCE;
    }

    public void storeBitmap(Bitmap bitmap, boolean recycle) {
        this.bitmap = bitmap;
    }

    public void initSdk() {
    }

    public void startSkinSmoothness(float level) {
    }

    public Bitmap getBitmapAndFree() {
        Bitmap result = bitmap;
        bitmap = null;
        return result;
    }
}
