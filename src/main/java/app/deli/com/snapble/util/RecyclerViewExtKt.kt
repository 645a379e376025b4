package app.deli.com.snapble.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private fun RecyclerView.lastVisiblePosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

private fun RecyclerView.isAtLastItem(position: Int): Boolean =
    position != RecyclerView.NO_POSITION && position == (adapter?.itemCount ?: 0) - 1

/**
 * Calls listener with the last item's position each time a scroll shows the last item.
 */
fun RecyclerView.addOnLoadMoreListener(listener: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val position = lastVisiblePosition()
            if ((dx != 0 || dy != 0) && isAtLastItem(position)) listener(position)
        }
    })
}

/**
 * Calls listener with the last item's position when a scroll comes to rest on the last item.
 */
fun RecyclerView.addOnPageChangedListener(listener: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val position = lastVisiblePosition()
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isAtLastItem(position)) listener(position)
        }
    })
}
