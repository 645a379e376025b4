/*
 * Loads older messages for the open chat. For a normal chat it runs on the main thread. With an
 * empty shared dataSet it asks the server for history from the current time. Otherwise it reads
 * cached messages from MsgRealmDb on the io scheduler, keyed by the current chat UUID and the last
 * shown item's action_time, and either shows them or falls back to the server. Other chats go
 * through the fragment's validRequestLoadmore.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadMoreMessageAction(
    private val fragment: ChatManagerFragment
) : (UserPost) -> Unit {

    override fun invoke(cUser: UserPost) {
        if (cUser.isNormalChat) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // dataSet is reached through the class, so it is shared state; size zero means
                // nothing has been loaded yet, so the server is the only source.
                if (ChatManagerFragment.dataSet.size <= 0) {
                    fragment.callApiNormalHistory(
                        DateKUtils.generateDateCreateAt(),
                        cUser
                    )
                } else {
                    // The last element is the paging anchor: its action_time is used both for the
                    // cache query and for the server fallback.
                    val dataDload = ChatManagerFragment.dataSet[ChatManagerFragment.dataSet.size-1]
                    val observable = MsgRealmDb.getMessage(
                        AppConstants.currentUUIDChat,
                        dataDload?.action_time
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    // Errors from the cache query are only logged, and neither the server call nor
                    // showHistory runs.
                    observable.subscribe({ listItem: List<DataMessage> ->
                        // Too few cached messages: fall back to the server history
                        if (listItem.size < 30) {
                            fragment.callApiNormalHistory(
                                dataDload.action_time,
                                cUser
                            )
                        } else {
                            fragment.showHistory(listItem)
                        }
                    }) { e: Throwable? -> Log.d("DB_Error", e.toString()) }
                }
            }
        } else {
            // Passes the endpoint key with two callbacks: the first forwards the count it receives
            // to requestHistoryMessage, and the second stops the refresh indicator.
            fragment.validRequestLoadmore(
                "ENDPOINT_SERVER_GET_MESSAGE_HISTORY_CONVERSATION",
                { numberOfParams: Int ->
                    fragment.requestHistoryMessage(
                        numberOfParams
                    )
                },
                {
                    // Needs the fragment's view to exist when this runs.
                    fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swiHome)?.isRefreshing =
                        false
                })
        }
    }
}
