/*
 * Applies the add-text dialog's result to an existing text view. When the dialog is done, it
 * builds a style with the chosen color and asks the fragment's editor to update rootView.
 */
package app.deli.com.snapble.ui.editorphoto.view

import android.view.View

import app.deli.com.snapble.ui.editorphoto.dialog.AddTextDialog
import app.deli.com.snapble.ui.editorphoto.lib.editor.TextStyleBuilder

class EditTextChangeListener(
  private val rootView: View?,
  private val fragment: EditorPhotoFragment
) : AddTextDialog.TextEditorListener {
  override fun onDone(inputText: String?, colorCode: Int) {
    val styleBuilder = TextStyleBuilder()
    styleBuilder.withTextColor(colorCode)
    // If either rootView or the fragment's editor is null, nothing changes.
    rootView?.let { fragment.mPhotoEditor?.editText(it, inputText, styleBuilder) }
  }
}
