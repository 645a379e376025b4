/*
 * Shows the unpin confirmation dialog on the main activity, titled with the app name. It passes
 * the result to SetUIPinHeaderConfirmAction with the same callback and action.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity

internal class SetUIPinHeaderDialogAction(
        private val fragment: ChatManagerFragment,
        private val callback: CallBackData,
        private val action: ActionClick
) : (MainActivity) -> Unit
{
    override fun invoke(it: MainActivity) {
        // The button label falls back to an empty string when the fragment has no activity. The
        // title and message read fragment.resources, which throws if the fragment is detached.
        it.showCustomDialog(fragment.resources.getString(R.string.app_name),
                fragment.resources.getString(R.string.lb_you_like_to_unpin_this_message),
                fragment.activity?.resources?.getString(R.string.lb_chat_unpin) ?: "",
                SetUIPinHeaderConfirmAction(fragment, callback, action)
        )
    }
}
