// Stand-in for the photo editor library's save callback.
package app.deli.com.snapble.ui.editorphoto.lib.editor;

import android.graphics.Bitmap;

public interface OnSaveBitmap {
    void onBitmapReady(Bitmap saveBitmap);

    void onFailure(Exception e);
}
