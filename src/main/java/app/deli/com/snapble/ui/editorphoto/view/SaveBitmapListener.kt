/*
 * Receives the outcome of saving the edited bitmap. On success it adds the bitmap to the fragment,
 * clears the editor view's children, runs showGpu and setBitmapGpu, and then hides the progress
 * overlay. On failure it only hides the overlay and shows the error in a short toast.
 */
package app.deli.com.snapble.ui.editorphoto.view

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.Toast

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.editorphoto.lib.editor.OnSaveBitmap
import app.deli.com.snapble.ui.editorphoto.lib.editor.PhotoEditorView
import app.deli.com.snapble.util.toGone

class SaveBitmapListener(private val fragment: EditorPhotoFragment) : OnSaveBitmap {

    override fun onBitmapReady(saveBitmap: Bitmap) {

        fragment.apply {
            addBitmap(saveBitmap)

            view!!.findViewById<PhotoEditorView>(R.id.pvEditImage)?.removeAllViews()
            showGpu()
            setBitmapGpu()
            // On success the progress overlay is hidden here, after the GPU view has received the
            // bitmap.
            view!!.findViewById<FrameLayout>(R.id.viewProgressbar)?.toGone()
        }

    }

    override fun onFailure(e: Exception) {
        fragment.view?.findViewById<FrameLayout>(R.id.viewProgressbar)?.toGone()
        fragment.context?.let {
            // Falls back to toString when the exception has no localized message, so the toast
            // never shows null.
            Toast.makeText(it, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
