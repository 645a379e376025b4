/*
 * Runs the fragment's reaction to a list click. It returns at once when the callback data or the
 * action is null. Otherwise it dispatches load-more, opening another user's profile, or sending a
 * share. Any other action is ignored.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view

import android.widget.Toast
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class DoingActionClick(private val callback: CallBackData?, private val action: ActionClick?, private val outside: FrgShareFromOutside) : () -> Unit {
    override fun invoke() {
        val callBack = callback ?: return

        when(action ?: return) {
            // Load-more reuses FindFriendSearch, so the next page is requested with the current
            // search text.
            ActionClick.ACTION_SHARE_SUGGESTION_LOAD_MORE -> outside.validRequestLoadmore("ENDPOINT_SERVER_GET_FIND_FRIEND", callback = FindFriendSearch(outside))
            ActionClick.ACTION_MY_PROFILE_OPEN_OTHER -> outside.vOpenProfileOtherScreen("FrgShareFromOutside", callBack.value1)
            ActionClick.ACTION_SHARE_SEND_MESSAGE_FOR_SUGGESTION,
            ActionClick.ACTION_SHARE_SEND_MESSAGE -> {
                val data = callBack.list
                // A send needs at least two non-empty entries. For example, ["id", ""] or a
                // one-item list shows the lb_error toast instead.
                if(!data.isNullOrEmpty() && data.size >= 2 && !data[0].isEmpty() && !data[1].isEmpty()) {
                    outside.actionShare(callBack.list, action)
                } else {
                    Toast.makeText(outside.context, outside.resources.getString(R.string.lb_error), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {}
        }
    }
}
