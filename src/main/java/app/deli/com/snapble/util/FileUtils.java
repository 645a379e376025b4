package app.deli.com.snapble.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a shared uri into a file path.
 */
public class FileUtils {

    /**
     * A file uri gives its own path; a content uri the file path its provider records, or, when it
     * records none, the path of a local copy of its content. Null when neither works.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                if (path != null) {
                    return path;
                }
            }
        } catch (IllegalArgumentException e) {
            // The provider has no data column: fall back to a copy below.
        }
        return CommonUtils.INSTANCE.getPathFromInputStreamUri(context, uri);
    }
}
