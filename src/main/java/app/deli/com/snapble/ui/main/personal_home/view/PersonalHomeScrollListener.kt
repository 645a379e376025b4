/*
 * Watches scrolling of the home RecyclerView. When the list settles at its bottom, the fragment
 * loads the next page. Each vertical scroll step schedules the top menu to hide when moving down
 * or show when moving up.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import androidx.recyclerview.widget.RecyclerView

import com.github.dhl.linkablelog.Log

class PersonalHomeScrollListener(private val listView : RecyclerView,
                                 private val fragment: PersonalHomeFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Log.v("validReachBottomRecyclerview", "newState= " + newState + " bot= " + listView.canScrollVertically(1))

        // If the list is at the bottom and scrolling has stopped,
        // we can fetch the next page.
        if (!listView.canScrollVertically(1)) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
                fragment.callIndexHomeLoadmore()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Positive dy means scrolling toward later items, which hides the menu, and negative dy
        // shows it; zero, as on a layout pass, schedules nothing.
        if (dy > 0) {
            fragment.apply { apply { delayAnimateSlideMenuTop({fragment.animateToggleMenuTop(false)}) } }
        } else if(dy < 0) {
            fragment.apply { apply { delayAnimateSlideMenuTop({fragment.animateToggleMenuTop(true)}) } }
        }

        Log.d(PersonalHomeFragment.TAG, "addOnScrollListener dy= " + dy)
    }
}
