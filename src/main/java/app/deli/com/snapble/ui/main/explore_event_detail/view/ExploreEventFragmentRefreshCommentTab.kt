/*
 * Sets up the event screen for the discussion tab. It hides the search icon, the blog view, the
 * golden-ball widgets and the result button. It shows the comment bar only for a logged-in user.
 * It then redraws the discussion data already held, or, when none is held, fills the list with an
 * empty placeholder and asks the presenter for comment page 1. All state lives on the fragment;
 * this class only reads it and calls the fragment's methods.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.ui.custom.CustomItemComment
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomBottomGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomSpinnerGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomBlogDetail
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ExploreEventFragmentRefreshCommentTab(private val fragment: ExploreEventFragment) : () -> Unit {
    fun showPreviousComments() {
        // Both values are paging state kept by the fragment under the same endpoint key. For
        // example, current page 1 with max page 3 shows the label, and page 3 of 3 hides it.
        if (fragment.getCurrentPage("ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT") < fragment.getCurrentMaxPage(
                "ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT"
            )
        ) {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.toVisible()
        } else {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.toGone()
        }
    }

    override operator fun invoke() {
        // The label's visibility is set first, so the empty-data branch below can still hide it.
        showPreviousComments()
        fragment.clearResultView()
        fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
        fragment.requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
        fragment.requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall)?.toGone()
        fragment.requireView().findViewById<CustomSpinnerGoldenBall>(R.id.csSpinner)?.toGone()
        fragment.requireView().findViewById<ConstraintLayout>(R.id.ctKeySearchContainer).toGone()
        // Only a logged-in user gets the comment bar; for anyone else the discussion view is
        // hidden.
        if (fragment.presenter.prCheckUserLogined()) {
            fragment.showCommentBar()
        } else {
            fragment.requireView().findViewById<CustomItemComment>(R.id.csDiscussion)?.toGone()
        }
        fragment.requireView().findViewById<CustomButtonExplore>(R.id.btnResultGoldenBall).toGone()
        Log.d(ExploreEventFragment.TAG, "LIST_COMMENT  - ${fragment.eventDiscussionData.size}")
        // When the discussion list is empty, the placeholder is shown and the first page is
        // fetched, because there is nothing to redraw.
        if (fragment.eventDiscussionData.isNullOrEmpty()) {
            if (fragment.requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments).visibility == View.VISIBLE) {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.toGone()
            }
            // No discussion loaded yet: show an empty placeholder and request the first page
            fragment.listEvent.clear()
            fragment.listEvent.add(
                ItemListEventContainerData.ItemEmpty(
                    TypeFilterEvent.Discussions.typeId
                )
            )
            // Asks the presenter for comment page 1 of this event.
            fragment.presenter.pPerformServerGetListEventComment(
                CommentRequest.ListCommentParam(
                    fragment.eventId,
                    1,
                )
            )
        } else {
            // Discussion data already held is redrawn without a new request.
            fragment.fetchDiscussionData()
        }
    }
}
