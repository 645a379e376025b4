/*
 * Shows an auto-hiding success toast on the main activity to confirm a clipboard copy, using text
 * from the fragment's string resources.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.TypeToastBottomView

/**
 * Shows a success toast after text was copied to the clipboard.
 */
class CopiedTextToastCallback(
    private val fragment: ChatManagerFragment,
) : (MainActivity) -> Unit {
    override fun invoke(mainActivity: MainActivity) {
        // The fragment must still be attached when this is invoked, because getString reads its
        // resources.
        mainActivity.showToastViewWithAutoHide(
            TypeToastBottomView.TypeSuccess,
            fragment.getString(R.string.lb_title_copied_text_to_clipboard)
        )
    }
}
