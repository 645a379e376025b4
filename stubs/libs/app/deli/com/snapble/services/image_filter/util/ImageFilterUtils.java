// Stand-in for the GPUImage helper utilities: only the bitmap-ready callback the app passes around.
package app.deli.com.snapble.services.image_filter.util;

import android.graphics.Bitmap;

public class ImageFilterUtils {
    public interface BitmapReadyCallbacks {
        void onBitmapReady(Bitmap bitmap);
    }
}
