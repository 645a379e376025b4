/*
 * Loads more chats only when the fragment's latestPosition is 0, passing that 0 on. Any other
 * latestPosition makes the call a no-op.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view


internal class HomeChatFragmentLoadMoreOnScrollAction(private val homeChatFragment: HomeChatFragment) : Function0<Unit> {

    override fun invoke() {
        doLoadMore()
    }

    fun doLoadMore() {
        if (homeChatFragment.latestPosition == 0) {
            homeChatFragment.handleLoaMoreChat(homeChatFragment.latestPosition)
        }
    }

}
