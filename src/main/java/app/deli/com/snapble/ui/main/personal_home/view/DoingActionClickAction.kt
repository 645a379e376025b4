/*
 * Routes a click from a personal-home list item to the matching PersonalHomeFragment action when
 * the object is invoked as a no-argument function. The constructor captures the click payload, its
 * ActionClick kind and the fragment. invoke reads fields such as value1, position, condition, view
 * and data from the payload, then calls the fragment's navigation, search, video or detail-post
 * methods. Kinds without a branch go to the fragment's default handler.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout


/**
 * Implements Function0 so an instance can be passed wherever a () -> Unit listener is expected.
 */
internal class DoingActionClickAction(private val callback : CallBackData?, private val action : ActionClick?, private val fragment: PersonalHomeFragment) :
    Function0<Unit> {
    override fun invoke() {
        Log.d(PersonalHomeFragment.TAG, "doingActionClick callback= $callback action= $action")
        // A null payload ends the call here, so even the default handler in the else branch is not
        // reached.
        callback?.apply {
            // The qualifier picks this class's action rather than any same-named member of the
            // CallBackData receiver.
            when(this@DoingActionClickAction.action) {
                ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                    // A null value1 turns the click into a no-op; otherwise a user who is not
                    // logged in gets the login screen instead of the profile.
                    value1?.let {
                        if (fragment.presenter.prCheckUserLogined()) {
                            fragment.vOpenProfileOtherScreen(PersonalHomeFragment.TAG, it)
                        } else fragment.vOpenLoginScreen(false, PersonalHomeFragment.TAG)
                    }
                }
                ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL -> {
                    // Marks the detail view as shown and pauses playback before the shared-element
                    // animation starts.
                    fragment.updateDisplayedDetailPost(true)
                    fragment.onPauseVideo()
                    // The transform runs only when the item's view is a TransformationLayout and
                    // the fragment has a detail view; the fake detail post is filled from the
                    // payload's PersonalHomeData.
                    dataPersonalHome?.uuid?.let { uuid ->
                        fragment.customDetailPostView?.let { detailView ->
                            (view as? TransformationLayout)?.run {
                                detailView.updateFakeDetailPost(callback.dataPersonalHome!!)
                                bindTargetView(detailView)
                                fragment.updateCurrentTransformView(view)
                                // The !! throws if the fragment has no view, so this needs the
                                // fragment's view to exist; the transform runs inside its
                                // container layout.
                                val root: ConstraintLayout = fragment.view!!.findViewById(R.id.container)
                                startTransform(root)
                                // The post is fetched by uuid only when the transform finishes,
                                // not while it is animating.
                                setOnTransformFinishListener(FetchPostOnConfirmCallback(fragment, uuid))
                            }
                        }

                    }
                    (data as? CategoryData)?.uuid?.let { uuid ->
                        fragment.customDetailPostView?.let { detailView ->
                            (view as? TransformationLayout)?.run {
                                (data as? CategoryData)?.let { detailView.updateFakeDetailPost(PersonalHomeData(uuid = uuid)) }
                                // For a CategoryData item the placeholder post holds only the
                                // uuid; if the payload carries both kinds of data, this block and
                                // the one above both run.
                                bindTargetView(detailView)
                                fragment.updateCurrentTransformView(view)
                                val root: ConstraintLayout = fragment.view!!.findViewById(R.id.container)
                                startTransform(root)
                                // Unlike the post path, this finish callback also receives the
                                // whole payload.
                                setOnTransformFinishListener(FetchPostOnCategoryConfirmCallback(callback, fragment, uuid))

                            }
                        }
                    }
                    // Runs for every detail request, even when neither block above started a
                    // transform.
                    fragment.hideBottom()
                }
                ActionClick.ACTION_SEE_MORE_FRIEND_REQUEST -> {
                    fragment.vOpenSearchUserFragment()
                }
                ActionClick.ACTION_CHANGE_TAB -> {
                    fragment.requestSearchingByOnType(position, 1)
                }
                ActionClick.REQUEST_HANDLE_LOAD_MORE_BOTTOM_VIEW -> {
                    // Load-more for search results is keyed by this string, and the results go to
                    // PersonalHomeSearchTypeCallback.
                    fragment.validRequestLoadmore("KEY_GET_SEARCHING_RESULT_BY_TYPE", PersonalHomeSearchTypeCallback(fragment))
                }
                ActionClick.REQUEST_ITEM_SEARCH_RESULT -> {
                    value1?.let {
                        fragment.actionSearchResultFromKeywordApi(it)
                    }
                }
                ActionClick.REQUEST_NEXT_VIDEO -> {
                    // The position of the finished video lets the fragment move on to the next
                    // one.
                    fragment.onVideoDone(position)
                }
                ActionClick.REQUEST_PLAYING_STATE_VIDEO -> {
                    // condition carries the playing state reported for the item at position.
                    fragment.refreshPlayingVideoState(position, condition)
                }
                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL -> {
                    value1?.let { fragment.vOpenChallengeFromExplore(it) }
                }
                ActionClick.REQUEST_OPEN_PROFILE_USER -> {
                    value1?.let {
                        if (fragment.presenter.prCheckUserLogined()) {
                            fragment.vOpenProfileOtherScreen(PersonalHomeFragment.TAG, it)
                        } else fragment.vOpenLoginScreen(false, PersonalHomeFragment.TAG)
                    }
                }
                // Each of the next four kinds opens its screen with value1 and does nothing when
                // value1 is null.
                ActionClick.REQUEST_OPEN_CART_DETAIL -> {
                    value1?.let {
                        fragment.vOpenCartDetailFragment(it)
                    }
                }
                ActionClick.ACTION_OPEN_INFO_EVENT -> {
                    value1?.let {
                        fragment.vOpenExploreEventFragment(it)
                    }
                }
                ActionClick.ACTION_OPEN_PARTNER -> {
                    value1?.let {
                        fragment.vOpenExploreMerchantFragment(it)
                    }
                }
                ActionClick.ACTION_OPEN_PROMOTION_DETAIL -> {
                    value1?.let {
                        fragment.vOpenExploreDealDetail(it)
                    }
                }
                // This empty branch keeps the kind out of the default handler, so the click does
                // nothing here.
                ActionClick.ACTION_VIEW_SENSITIVE_CONTENT -> {
                }
                else -> {
                    // Unhandled (or null) actions go to the base fragment's handler
                    fragment.handleDefaultAction(callback, this@DoingActionClickAction.action)
                }
            }
        }
    }
}
