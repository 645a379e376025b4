/*
 * Turns a (String?, ActionClick) callback into the adapter's three-argument item callback, filling
 * in the view holder's item view as the clicked view.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class RefreshDataChatActionClickForwarder(
    private val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit,
    private val viewHolder: CoreChatAdapter.ViewHolderMainChat
) : (String?, ActionClick) -> Unit {

    override fun invoke(data: String?, action: ActionClick) {
        // Whatever data string arrives, including null, is wrapped in CallBackData and passed on
        // with the action unchanged.
        onClickItemWithCallback.invoke(
            viewHolder.itemView,
            CallBackData(data),
            action
        )
    }

}
