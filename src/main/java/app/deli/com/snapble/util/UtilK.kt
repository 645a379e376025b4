/*
 * Wraps common Android intents and bitmap work in static helpers on a companion object, so callers
 * need only a Context. Most launchers return silently on a null context or empty input, start an
 * activity, and show a short toast on ActivityNotFoundException. Promotion validity is checked
 * against the device clock in seconds. QR codes come from ZXing as 300 by 300 bitmaps, and
 * generateQrCodeFromUrlWithLogo passes that bitmap to mergeBitmaps, which paints a logo at its
 * centre scaled to a fifth of the width.
 */
package app.deli.com.snapble.util

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.deli.com.snapble.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.File

class UtilK {
    companion object {
        /**
         * Cancels the notification posted under this id with no tag; an id with nothing showing
         * does nothing.
         */
        fun clearNotifyById(context: Context, id: Int) {
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(id)
        }

        /**
         * Request code passed to startActivityForResult in openFilePicker; the calling activity's
         * onActivityResult must match this value to receive the chosen file's Uri.
         */
        const val PICKFILE_RESULT_CODE: Int = 17

        fun openFilePicker(context: AppCompatActivity?) {
            if (context == null) {
                return
            }
            val intentFile = Intent(Intent.ACTION_GET_CONTENT)
            intentFile.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            intentFile.type = "*/*"
            val mimetypes = arrayOf(
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // .doc & .docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",  // .ppt & .pptx
                "text/plain",
                "text/xml",
                "application/pdf",
                "audio/*",
                "application/rtf",
                "application/zip",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            )
            intentFile.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
            // The result is delivered to the activity passed in, because startActivityForResult is
            // called on it directly.
            context.startActivityForResult(
                Intent.createChooser(intentFile, context.getString(R.string.lb_select_file)),
                PICKFILE_RESULT_CODE
            )
        }

        fun openWeb(context: Context?, url: String?) {
            if (context == null || url.isNullOrEmpty()) {
                return
            }
            var uri: Uri = Uri.parse(url)
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                uri = Uri.parse("http://$url")
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.lb_no_app), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        fun openMaps(context: Context?, lat: Double?, lgn: Double?) {
            if (context == null || lat == null || lgn == null) {
                return
            }
            // Builds a geo Uri from the coordinates as Double.toString renders them, e.g. 10.5 and
            // 106.7 give geo:10.5,106.7.
            val gmmIntentUri: Uri =
                Uri.parse("geo:$lat,$lgn")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Restricts the intent to that one package; if it is not installed, startActivity
            // throws and the toast below is shown instead of opening another maps handler.
            mapIntent.setPackage("com.google.android.apps.maps")
            try {
                context.startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.lb_no_app), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        /** Open other app  */
        fun openOtherApp(context: Context, url: File) {
            val mimeType: String
            // FileProvider throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority, so callers must pass files from those directories.
            val uri: Uri = FileProvider.getUriForFile(
                context, "app.deli.com.snapble.fileprovider",
                url
            )
            Log.d("vOpenFileByDefaultApp", "::: $uri")
            val intent = Intent(Intent.ACTION_VIEW)

            val urlString: String = url.toString()

            // Extensions are matched as substrings anywhere in the full path, in this order, and
            // the first match wins; a path matching none of them falls through to the wildcard
            // type.
            if (urlString.contains(".doc") || urlString.contains(".docx")) {
                // Word document
                mimeType = "application/msword"
            } else if (urlString.contains(".pdf")) {
                // PDF file
                mimeType = "application/pdf"
            } else if (urlString.contains(".ppt") || urlString.contains(".pptx")) {
                // Powerpoint file
                mimeType = "application/vnd.ms-powerpoint"
            } else if (urlString.contains(".xls") || urlString.contains(".xlsx")) {
                // Excel file
                mimeType = "application/vnd.ms-excel"
            } else if (urlString.contains(".zip") || urlString.contains(".rar")) {
                // Archive file
                mimeType = "application/zip"
            } else if (urlString.contains(".rtf")) {
                // RTF file
                mimeType = "application/rtf"
            } else if (urlString.contains(".wav") || urlString.contains(".mp3")) {
                // Audio file
                mimeType = "audio/x-wav"
            } else if (urlString.contains(".gif")) {
                // GIF file
                mimeType = "image/gif"
            } else if (urlString.contains(".jpg") || urlString.contains(".jpeg") || urlString.contains(
                    ".png"
                )
            ) {
                // JPG / PNG file
                mimeType = "image/jpeg"
            } else if (urlString.contains(".txt")) {
                // Text file
                mimeType = "text/plain"
            } else if (urlString.contains(".3gp") || urlString.contains(".mpg") || urlString.contains(
                    ".mpeg"
                ) || urlString.contains(".mpe") || urlString.contains(".mp4") || urlString.contains(
                    ".avi"
                )
            ) {
                // Video files
                mimeType = "video/*"
            } else {
                // Unknown extension: let any installed app handle the file
                mimeType = "*/*"
            }
            intent.setDataAndType(uri, mimeType)
            // NO_HISTORY keeps the viewer out of the back stack; the grant flags let the receiving
            // app open the content Uri, which it otherwise could not access.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // When no activity resolves for this type, a chooser is shown so the user can still
            // pick an app.
            if (intent.resolveActivity(context.packageManager) != null) {
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.lb_no_app), Toast.LENGTH_SHORT).show()
                }
            } else {
                val newIntent = Intent.createChooser(intent, context.getString(R.string.lb_select_app))
                context.startActivity(newIntent)
            }
        }

        fun openPhone(context: Context?, phone: String?) {
            if (context == null || phone.isNullOrEmpty()) {
                return
            }
            val dialIntent = Intent(Intent.ACTION_DIAL)
            // fromParts encodes the number as the scheme-specific part, so spaces or # do not
            // break the tel Uri.
            dialIntent.data = Uri.fromParts("tel", phone, null)
            try {
                context.startActivity(dialIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.lb_no_app), Toast.LENGTH_SHORT)
                    .show()
            }

        }

        fun openSendEmail(context: Context?, email: String?) {
            if (context == null || email.isNullOrEmpty()) {
                return
            }
            // SENDTO with a mailto Uri matches only mail apps; subject and body start empty for
            // the user to fill in.
            val push = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
                putExtra(Intent.EXTRA_SUBJECT, "")
                putExtra(Intent.EXTRA_TEXT, "")
            }
            try {
                context.startActivity(
                    Intent.createChooser(
                        push,
                        context.getString(R.string.lb_send_email_option)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    context.getString(R.string.lb_no_email_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Both arguments are Unix times in seconds, the same unit as currentTimestamp, and a value
         * of zero or less means that bound is absent. Example: date_can_use 100 with date_expired
         * 0 returns true from second 100 onward, with no end.
         */
        fun checkCanUsePromotion(date_expired: Long, date_can_use: Long): Boolean {
            val currentTimestamp = System.currentTimeMillis() / 1000
            if (date_expired <= 0 && date_can_use <= 0) {
                return true
            } else if (date_can_use <= 0) {
                return currentTimestamp <= date_expired
            } else if (date_expired <= 0) {
                return currentTimestamp >= date_can_use
            } else {
                // Both bounds are inclusive.
                return date_can_use <= currentTimestamp && currentTimestamp <= date_expired
            }
        }

        /**
         * Any encoding failure, such as input too long for a QR code, is printed and yields null.
         */
        fun generateQrCodeFromUrl(url: String): Bitmap? {
            val writer = MultiFormatWriter()
            var result: Bitmap? = null
            try {
                val bitMatrix: BitMatrix =
                    writer.encode(url, BarcodeFormat.QR_CODE, 300, 300)
                result = BarcodeEncoder().createBitmap(bitMatrix)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return result
        }

        fun generateBarCodeFromUrl(url: String): Bitmap? {
            val writer = MultiFormatWriter()
            try {
                val bitMatrix: BitMatrix =
                    writer.encode(url, BarcodeFormat.CODE_128, 300, 300)
                val encoder = BarcodeEncoder()
                return encoder.createBitmap(bitMatrix)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun generateQrCodeFromUrlWithLogo(url: String?, logo: Bitmap?): Bitmap? {
            if (url.isNullOrEmpty() || logo == null) {
                return null
            }
            // Returns null rather than a code without the logo when encoding fails.
            val bitMatrix = generateQrCodeFromUrl(url) ?: return null
            return mergeBitmaps(logo, bitMatrix)
        }

        fun mergeBitmaps(overlay: Bitmap, bitmap: Bitmap): Bitmap? {
            val height = bitmap.height
            val width = bitmap.width
            // Scale factor that makes the overlay a fifth of the base width: a 300 px code and a
            // 100 px logo give 300/5/100 = 0.6, so the logo is drawn 60 px wide.
            val ratio: Float = width * 1.0f / 5 / overlay.width

            // The result is painted onto a new bitmap of the same size and config, so the base
            // bitmap is left unchanged.
            val combined = Bitmap.createBitmap(width, height, bitmap.config)
            val canvas = Canvas(combined)
            val canvasWidth = canvas.width
            val canvasHeight = canvas.height
            canvas.drawBitmap(bitmap, Matrix(), null)
            // Scaling about the centre and then drawing the overlay at its unscaled centred offset
            // keeps it centred: with the numbers above, it is placed at 100..200 and shrinks to
            // 120..180 around 150.
            canvas.scale(
                ratio, ratio, (width / 2).toFloat(),
                (height / 2).toFloat()
            )
            canvas.drawBitmap(
                overlay, ((canvasWidth - overlay.width) / 2).toFloat(),
                ((canvasHeight - overlay.height) / 2).toFloat(), null
            )
            return combined
        }

        fun vOpenShareSelect(url: String?, context: Context) {
            if (url.isNullOrEmpty()) {
                return
            }

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            shareIntent.type = "text/plain"

            // With a null title, the system uses its default chooser heading.
            val chooserIntent = Intent.createChooser(shareIntent, null)
            try {
                context.startActivity(chooserIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.lb_no_app), Toast.LENGTH_SHORT)
                    .show()
            }

        }

        fun openChPlay(context: Context?, url: String) {
            if (context == null) {
                return
            }
            // The url is parsed as given, so unlike in openWeb it must already include its scheme.
            val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                context.startActivity(rateIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.lb_no_app), Toast.LENGTH_SHORT)
                    .show()

            }
        }
    }

}
