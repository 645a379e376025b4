package app.deli.com.snapble.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;

import app.deli.com.snapble.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CommonStringUtils {

  /**
   * Gzip compression
   *
   * @param str string to compress
   * @return gzip-compressed bytes
   */
  public static byte[] compress(String str) throws IOException {

    final byte[] data = str.getBytes(StandardCharsets.UTF_8);
    ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
    GZIPOutputStream gzip = new GZIPOutputStream(bos);
    gzip.write(data);
    // Closing the gzip stream writes the final block and trailer. It must come before toByteArray,
    // or the returned bytes are truncated.
    gzip.close();
    bos.close();
    return bos.toByteArray();
  }

  /**
   * Gzip decompression
   *
   * @param bytes gzip-compressed bytes
   * @return decompressed string
   */
  public static String decompress(byte[] bytes) throws IOException {
    // Both buffers are sized from the compressed length. An empty array gives size 0, which makes
    // the GZIPInputStream constructor throw IllegalArgumentException.
    final int BUFFER_SIZE = bytes.length;
    ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
    GZIPInputStream gzip = new GZIPInputStream(byteIn, BUFFER_SIZE);
    // Collect all bytes first so multi-byte characters are not split between reads
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] data = new byte[BUFFER_SIZE];
    while (true) {
      int size = gzip.read(data);
      if (size == -1) {
        break;
      } else {
        out.write(data, 0, size);
      }
    }
    gzip.close();
    byteIn.close();
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }

  /**
   * @param uri The Uri to check.
   * @return Whether the Uri authority is used for Google Photos.
   */
  public static boolean isNewGooglePhotosUri(Uri uri) {
    return "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
  }

  public static String getDataColumn(Context context, Uri uri, String selection,
      String[] selectionArgs) {
    Cursor cursor = null;
    final String column = MediaStore.MediaColumns.DATA;
    final String[] projection = {column};
    try {
      cursor = context.getContentResolver()
          .query(uri, projection, selection, selectionArgs, null);
      // Only the first row is read. A null cursor or no rows returns null.
      if (cursor != null && cursor.moveToFirst()) return cursor.getString(
          cursor.getColumnIndexOrThrow(column));
      return null;
    } finally {
      // Runs even when getColumnIndexOrThrow throws, so the cursor is always closed.
      if (cursor != null) cursor.close();
    }
  }

  /**
   * Change the 0,1,2,3 in the gender to text
   *
   * @param gender 1, 2, 3 for female, male, other; 0 is the initial value
   */
  public static String convertGender(Context context, String gender) {
    // Null or empty maps to 0 and returns "". Non-numeric text throws NumberFormatException.
    // Numbers other than 1 to 3 also return "".
    int gender_int = TextUtils.isEmpty(gender) ? 0 : Integer.parseInt(gender);
    switch (gender_int) {
      case 1:
        return context.getResources().getString(R.string.lb_female);
      case 2:
        return context.getResources().getString(R.string.lb_male);
      case 3:
        return context.getResources().getString(R.string.lb_other);
      case 0:
      default:
        return "";
    }
  }

  /**
   * Email validation
   */
  public static boolean validateEmail(String email) {
    // A null email throws NullPointerException.
    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }
}
