package app.deli.com.snapble.ui.editorphoto.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.ui.editorphoto.adapter.StickerAdapter

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Grid of stickers read from the assets; a tap hands the sticker bitmap to callback and closes the
 * sheet.
 */
class StickerBottomSheet(
    private val listSticker: List<String> = listOf(),
    private val callback: (Bitmap?) -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its callback: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = StickerAdapter(listSticker) {
                callback(it)
                dismiss()
            }
        }
}
