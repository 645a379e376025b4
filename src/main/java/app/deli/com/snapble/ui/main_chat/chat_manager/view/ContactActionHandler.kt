/*
 * Turns an adapter click callback into a call to ChatManagerFragment.doingActionClick, passing the
 * data and action unchanged and ignoring the clicked view.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ContactActionHandler(
    private val fragment: ChatManagerFragment
) : (View, CallBackData?, ActionClick) -> Unit {

    override fun invoke(view: View, data: CallBackData?, action: ActionClick) {
        fragment.doingActionClick(data, action)
    }
}
