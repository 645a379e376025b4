/*
 * Reports that compression started, an error message, or a result Uri that may be null.
 */
package app.deli.com.snapble.services.video_edit.interfaces

import android.net.Uri

interface OnCompressVideoListener {
    fun onCompressStarted()
    fun onError(message: String)
    fun getResult(uri: Uri?)
}
