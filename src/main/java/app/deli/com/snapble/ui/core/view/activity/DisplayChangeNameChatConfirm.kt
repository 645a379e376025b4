/*
 * Confirm callback for a rename dialog: passes the entered text to callApi and dismisses the
 * activity's dialog, or shows a short toast and leaves the dialog open when the text is empty.
 */
package app.deli.com.snapble.ui.core.view.activity

import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

internal class DisplayChangeNameChatConfirm(
    private val edtNewThread: EditText?,
    val callApi: (content: String) -> Unit,
    val activity: CoreActivity,
    val dialog: AlertDialog,
) : Function0<Unit> {
    override fun invoke() {
        // Only trailing whitespace is trimmed, so "  " becomes empty and triggers the toast, while
        // " a" keeps its leading spaces.
        val content = edtNewThread?.text.toString().trimEnd()
        if (content.isNullOrEmpty().not()) {
            callApi(content)
            activity.dialog?.dismiss()
        } else {
            Toast.makeText(
                dialog.context,
                "Thread name is not empty",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
