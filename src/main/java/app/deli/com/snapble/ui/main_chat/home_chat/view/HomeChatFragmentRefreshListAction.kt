/*
 * Handles pull-to-refresh by marking the fragment as refreshing and reloading chats from
 * latestPosition with a second argument of 1.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.deli.com.snapble.R


internal class HomeChatFragmentRefreshListAction(private val homeChatFragment: HomeChatFragment) : Function0<Unit> {

    override fun invoke() {
        doRefresh()
    }

    fun doRefresh() {
        this.homeChatFragment.isRefresh = true
        this.homeChatFragment.handleLoaMoreChat(this.homeChatFragment.latestPosition, 1)
        // The swiTabChat spinner is hidden at once rather than after the load. The fragment's view
        // must exist here.
        this.homeChatFragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swiTabChat).isRefreshing = false
    }
}
