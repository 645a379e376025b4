/*
 * Routes adapter click actions on the merchant detail screen to presenter requests, view toggles
 * in the fragment's layout, or fragment navigation calls. Nothing runs when callback is null, and
 * unlisted actions fall to the empty else. Actions that go through presenter.validRequestApi pass
 * a success lambda and a fallback lambda; the sibling helper classes in this package fill those
 * roles. Views are looked up by id on each click through fragment.view!!, so the fragment must
 * still have its view when this is invoked.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomBlogDetail
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomExpandSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.material.appbar.AppBarLayout

/**
 * A single instance handles one click. The action chooses the branch, and the callback supplies
 * the ids, type, position or condition that the branch needs.
 */
internal class DoingActionClickLambda(private val action: ActionClick?, private val callback: CallBackData?, private val fragment: ExploreMerchantFragment) :
    () -> Unit {
    override fun invoke() {
        Log.d(ExploreMerchantFragment.TAG, "doingActionClick action= $action")

        // A null callback skips every action, including ones that never read it, such as
        // ON_CLICK_BACK.
        callback?.also { cBackData ->

            when (action) {

                ActionClick.REQUEST_CTA_EMPTY_EXPLORE -> {

                    // The current tab picks the category string sent to the server: 2 sends
                    // "promotion", 3 "challenge" and 4 "event". Any other tab sends nothing.
                    when (fragment.getCurrentTab()) {
                        2 -> {
                            val exParam =
                                ExploreCTAEmptyRequest.ExploreCTAEmptyParam("promotion")

                            fragment.presenter.pPerformServerPostCTAEmptyExplore(exParam)
                        }

                        3 -> {
                            val exParam =
                                ExploreCTAEmptyRequest.ExploreCTAEmptyParam("challenge")

                            fragment.presenter.pPerformServerPostCTAEmptyExplore(exParam)
                        }

                        4 -> {
                            val exParam =
                                ExploreCTAEmptyRequest.ExploreCTAEmptyParam("event")

                            fragment.presenter.pPerformServerPostCTAEmptyExplore(exParam)
                        }
                    }

                }

                // Calls toggleInfoBottom with false and 300. REQUEST_OPEN_LIST_LOCATION calls it
                // with true and the same 300 to open the panel.
                ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE -> {
                    val btv = fragment.view!!.findViewById<BottomInfoView>(R.id.btmInfoView)

                    val container = fragment.view!!.findViewById<RelativeLayout>(R.id.merchantContainer)

                    fragment.toggleInfoBottom(btv, container, false, 300)

                }

                // Expands the app bar and smooth-scrolls the list to position 0, both animated.
                // The safe calls skip any view that is not found.
                ActionClick.REQUEST_PULL_DOWN_SLIDEUP -> {
                    val appbar = fragment.view!!.findViewById<AppBarLayout>(R.id.appBar)

                    appbar?.setExpanded(true, true)

                    val rv = fragment.view!!.findViewById<RecyclerView>(R.id.rvContainer)

                    rv?.smoothScrollToPosition(0)

                }

                ActionClick.REQUEST_SHARE_PARTNER -> fragment.processSharePartnerToConnect()

                ActionClick.REQUEST_BOOKMARK_PARTNER -> fragment.presenter.validRequestApi(
                    {
                        val id = cBackData.value1 ?: return@validRequestApi

                        // No partner-bookmark endpoint exists in ApiHelper (nothing sends this action).
                    },
                    { fragment.vOpenLoginScreen(true, ExploreMerchantFragment.TAG) }
                )

                // When validRequestApi's check passes, the challenge-button handler runs.
                // Otherwise the register screen opens.
                ActionClick.REQUEST_ACCEPT_CHALLENGE -> fragment.presenter.validRequestApi(
                    DoingActionClickChallengeAcceptLambda(cBackData, fragment),
                    DoingActionClickRegisterLambda(fragment)
                )

                // Same pattern as above: open a profile on success, or fall back to the register
                // screen.
                ActionClick.DETAIL_OPEN_PROFILE_OTHER -> fragment.presenter.validRequestApi(
                    DoingActionClickProfileLambda(cBackData, fragment),
                    DoingActionClickRegisterFallbackLambda(fragment)
                )

                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL -> {
                    // The return exits invoke itself, because also is inline. A null id therefore
                    // ends the click with no navigation.
                    val challengeId = cBackData.value1 ?: return

                    fragment.vOpenChallengeFromExplore(challengeId)
                }

                ActionClick.ACTION_OPEN_PROMOTION_DETAIL -> {
                    val promotionId = cBackData.value1 ?: return

                    fragment.vOpenExploreDealDetail(promotionId)

                }

                ActionClick.ACTION_CHANGE_TAB -> {
                    // The adapter position is passed through unchanged as the filter index.
                    fragment.filterTypeEventByPosition(cBackData.position)
                }

                ActionClick.ACTION_OPEN_INFO_EVENT -> {
                    val idEvent = cBackData.value1 ?: return

                    fragment.coreActivity?.vOpenExploreEventFragment(idEvent)
                }

                // Opening a blog hides both search views and requests the blog detail and its
                // suggestions. It wires suggestion taps to load the tapped blog the same way, then
                // shows the detail view in its loading state.
                ActionClick.REQUEST_OPEN_NEWS_DETAIL -> {
                    val blogId = cBackData.value1 ?: return

                    val cbSearch = fragment.view!!.findViewById<CustomExpandSearch>(R.id.csExpandSearch)

                    cbSearch?.toGone()

                    val icSearch = fragment.view!!.findViewById<CustomIconChat>(R.id.icSearch)

                    icSearch?.toGone()

                    fragment.presenter.pPerformServerGetPartnerBlogDetail(
                        PartnerRequest.PartnerParam(
                            blogId =
                            blogId
                        )
                    )

                    fragment.presenter.pPerformServerGetPartnerListBlogSuggestions(
                        PartnerRequest.PartnerParam(
                            partnerId =
                            fragment.getPartnerId(), blogId = blogId
                        )
                    )

                    val csbDetail = fragment.view!!.findViewById<CustomBlogDetail>(R.id.csBlogDetail)

                    // Each suggestion tap repeats both requests with that suggestion's value1.
                    // There is no null check here, unlike the outer branch.
                    csbDetail?.initPartnerAdapter { _, suggestion, _ ->
                        val suggestionBlogId = suggestion.value1

                        Log.d(ExploreMerchantFragment.TAG, "blogid $suggestionBlogId")

                        fragment.presenter.pPerformServerGetPartnerBlogDetail(
                            PartnerRequest.PartnerParam(
                                blogId =
                                suggestionBlogId
                            )
                        )

                        fragment.presenter.pPerformServerGetPartnerListBlogSuggestions(
                            PartnerRequest.PartnerParam(
                                partnerId =
                                fragment.getPartnerId(), blogId = suggestionBlogId
                            )
                        )
                    }

                    csbDetail?.toVisible()

                    csbDetail?.showLoading()
                }

                ActionClick.REQUEST_BACK_TO_PARTNER_DETAIL -> {
                    fragment.view!!.findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()

                    val icSearch = fragment.view!!.findViewById<CustomIconChat>(R.id.icSearch)

                    // icSearch is used without a null check, so this assumes R.id.icSearch exists
                    // in the layout.
                    if (icSearch.visibility == View.GONE) {
                        fragment.view!!.findViewById<CustomIconChat>(R.id.icSearch).toVisible()
                    }

                }

                ActionClick.ON_CLICK_BACK -> {
                    fragment.vOnClickedBack()
                }

                // Shows loading and re-sends the same two requests as opening a blog, for the same
                // blogId.
                ActionClick.REQUEST_RELOAD_BLOG_DETAIL -> {
                    val blogId = cBackData.value1 ?: return

                    fragment.view!!.findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.showLoading()

                    fragment.presenter.pPerformServerGetPartnerBlogDetail(
                        PartnerRequest.PartnerParam(blogId =
                        blogId)
                    )

                    fragment.presenter.pPerformServerGetPartnerListBlogSuggestions(
                        PartnerRequest.PartnerParam(partnerId =
                        fragment.getPartnerId(), blogId = blogId)
                    )
                }

                ActionClick.REQUEST_CLEAR_SEARCH -> {
                    // isSearch is set before the request, and the empty search string reloads the
                    // partner's blog list without a filter.
                    fragment.isSearch = true

                    fragment.presenter.pPerformServerGetPartnerListBlog(PartnerRequest.PartnerParam(partnerId =
                    fragment.getPartnerId(), search = ""))

                }

                ActionClick.REQUEST_OPEN_LIST_LOCATION -> {
                    val btmView = fragment.view!!.findViewById<BottomInfoView>(R.id.btmInfoView)

                    val container = fragment.view!!.findViewById<RelativeLayout>(R.id.merchantContainer)

                    fragment.toggleInfoBottom(btmView, container, true, 300)

                    // The location reload is scheduled through defaultDelayAction after the panel
                    // starts opening, not run at once.
                    fragment.defaultDelayAction(ReloadPartnerLocationAction(fragment))

                }

                ActionClick.DETAIL_OPEN_NAVIGATION_MAP -> {
                    // value1, held in lon, is required; it is passed to openNavigationMap together
                    // with the callback's condition.
                    val lon = cBackData.value1 ?: return

                    fragment.openNavigationMap(lon, cBackData.condition)

                }

                // Both the callback's type and a non-null value1 are needed to open the item.
                ActionClick.ACTION_OPEN_MERCHANT_TOP -> {
                    val actionType = cBackData.type

                    val id = cBackData.value1 ?: return

                    fragment.requestOpenItemByType(actionType, id)
                }

                // value1 becomes the related tab, and the list opens with the FilterTypeAll filter
                // for the given type.
                ActionClick.REQUEST_ACTION_CATEGORY -> {
                    val tabRelated = cBackData.value1 ?: return

                    val type = cBackData.type

                    fragment.vOpenExploreAllListExploreFragment(
                        ExploreMerchantFragment.TAG,
                        type, TypeExploreClick.FilterTypeAll, tabRelated
                    )

                }

                ActionClick.ACTION_CLOSE_EXPAND_SEARCH -> {
                    val csExpandSearch = fragment.view!!.findViewById<CustomExpandSearch>(R.id.csExpandSearch)

                    // The swap only happens when the expanded search is visible: it is hidden and
                    // the search icon is shown again.
                    if (csExpandSearch.visibility == View.VISIBLE) {
                        fragment.view!!.findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toGone()

                        fragment.view!!.findViewById<CustomIconChat>(R.id.icSearch)?.toVisible()
                    }
                }
                ActionClick.OPEN_FULL_SLIDESHOW_BANNER ->{
                    // Video playback is paused before the full-screen media view opens with the
                    // whole callback data.
                    fragment.pauseVideo()
                    fragment.showFullMedia(cBackData)
                }
                else -> {}
            }
        }
    }
}
