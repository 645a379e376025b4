package app.deli.com.snapble.ui.editorphoto.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.ui.editorphoto.adapter.EmojiAdapter

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Grid of emoji; a tap hands the emoji to callback and closes the sheet.
 */
class EmojiBottomSheet(
    private val listEmoji: List<String> = listOf(),
    private val callback: (String) -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its callback: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = EmojiAdapter(listEmoji) {
                callback(it)
                dismiss()
            }
        }
}
