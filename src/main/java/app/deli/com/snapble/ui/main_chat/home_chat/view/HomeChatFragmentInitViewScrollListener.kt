/*
 * Listens to the chat list's scrolling and, once the list settles at its bottom, schedules a
 * load-more action through the fragment's defaultDelayAction.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import androidx.recyclerview.widget.RecyclerView

class HomeChatFragmentInitViewScrollListener(
        private val view: RecyclerView,
        private val homeChatFragment: HomeChatFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // canScrollVertically(1) is false only at the bottom. Requiring SCROLL_STATE_IDLE fires
        // once per settled scroll, not during drags or flings.
        if (!this@HomeChatFragmentInitViewScrollListener.view.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            homeChatFragment.defaultDelayAction(HomeChatFragmentLoadMoreOnScrollAction(this.homeChatFragment))
        }
    }

}
