// Stand-in for the GPUImage two-input (blend) filter base (a renderer): only keeps the second bitmap.
package app.deli.com.snapble.services.image_filter.filter;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
