package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.widget.Toast

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData

import kotlin.jvm.internal.Ref

/**
 * Checks if the edited text is blank or the same as the original → shows toast and sets isModify = false
 */
class ModifiedMessageTextCheck(
    private val text: String,
    private val fragment: ChatManagerFragment,
    private val isModify: Ref.BooleanRef,
) : (ChatData) -> Unit {
    /**
     * This only ever clears isModify, so the caller must set it to true beforehand.
     */
    override fun invoke(item: ChatData) {
        // The new text is trimmed before comparing, so adding only surrounding whitespace still
        // counts as unchanged. Blank text is rejected either way.
        if (item.text == text.trim() || text.isBlank()) {
            Toast.makeText(
                fragment.context,
                fragment.resources.getString(R.string.lb_edit_message_err),
                Toast.LENGTH_SHORT
            ).show()
            isModify.element = false
        }
    }
}
