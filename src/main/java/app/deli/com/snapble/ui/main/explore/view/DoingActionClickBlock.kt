/*
 * Dispatches one explore click, given as an ActionClick plus its CallBackData payload, to the
 * ExploreFragment that owns the list. The action, callback and fragment are captured at
 * construction, and the work runs later when the object is invoked. Invoke logs the action, stops
 * if there is no callback, then branches on the action. Most branches read value1, type, position,
 * data or view from the callback and call either a navigation method on the fragment or a request
 * on fragment.presenter, often pausing all video afterwards. Some branches give
 * presenter.validRequestApi two callables, a main action and an alternative screen action. Actions
 * not matched here go to ExploreFragment.doingActionClickDefault.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout

import im.ene.toro.widget.Container

import android.widget.FrameLayout

internal class DoingActionClickBlock(
  private val action: ActionClick?,
  private val callback: CallBackData?,
  private val fragment: ExploreFragment,
) : () -> Unit {

  override fun invoke() {
    Log.d("ExploreFragment",
        "doingActionClick action= ${action}")
    // This local shadows the constructor property with a non-null value, so a null callback ends
    // invoke right after the log and no branch runs, not even the default handler.
    val callback = callback ?: return
    when (action) {
      ActionClick.REQUEST_HANDLE_LOAD_MORE_BOTTOM_VIEW -> {
        // The load-more request is given a key string and a SearchByTypeCallback bound to the same
        // fragment.
        fragment.validRequestLoadmore("KEY_GET_SEARCHING_RESULT_BY_TYPE",
            SearchByTypeCallback(fragment))
      }

      ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL -> {
        fragment.pauseAllVideo()

        // Will be open the detail of post
        run {
          // Each guard leaves only the run block, so if the data is not CategoryData, has no uuid,
          // the fake detail view is absent or the view is not a TransformationLayout, no transform
          // starts, but hideBottom below still runs.
          val data = callback.data as? CategoryData ?: return@run
          val panelId = data.uuid ?: return@run
          val fakeDetail = fragment.customDetailPostView ?: return@run
          val container = callback.view as? TransformationLayout ?: return@run
          when (callback.data) {
            is CategoryData -> {
              fakeDetail.updateFakeDetailPost(
                  PersonalHomeData(panelId))
            }
          }
          // The clicked card is bound to the fake detail view as its target before the transform
          // starts, and the fragment records the card as its current transform view.
          container.bindTargetView(fakeDetail)
          fragment.updateCurrentTransformView(callback.view as TransformationLayout)

          // The transform animates into the fragment's R.id.container frame, and requireView
          // throws if the fragment has no view at this point.
          val animationContainer = fragment.requireView().findViewById<FrameLayout>(R.id.container)
          container.startTransform(animationContainer)
          // When the transform finishes, CategoryFetchCallback receives the callback, the fragment
          // and the panel uuid taken from the data.
          container.setOnTransformFinishListener(CategoryFetchCallback(callback, fragment,
              panelId))
        }
        fragment.hideBottom()
      }
      ActionClick.ACTION_OPEN_CHALLENGE_DETAIL -> {
        // Open the challenge detail
        callback.value1?.let {
          fragment.vOpenChallengeFromExplore(it)
        }
        // Video is paused even when value1 is null and nothing opens.
        fragment.pauseAllVideo()
      }
      ActionClick.ACTION_OPEN_PROMOTION_DETAIL -> {
        // Open the promotion detail
        callback.value1?.let {
          fragment.vOpenExploreDealDetail(it)
        }
        fragment.pauseAllVideo()
      }
      ActionClick.ACTION_OPEN_INFO_EVENT -> {
        callback.value1?.let {
          fragment.vOpenExploreEventFragment(it)
        }
        fragment.pauseAllVideo()
      }
      ActionClick.ACTION_OPEN_PARTNER -> {
        // Open the shop info
        callback.value1?.let {
          fragment.vOpenExploreMerchantFragment(it)
        }
        fragment.pauseAllVideo()
      }
      ActionClick.REQUEST_OPEN_PROFILE_USER -> {
        // Open the user info
        callback.value1?.let {
          // ProfileOpenAction receives value1, and OpenLoginScreenAction is passed as the
          // alternative callable.
          fragment.presenter.validRequestApi(ProfileOpenAction(fragment, it),
              OpenLoginScreenAction(fragment))
        }
        fragment.pauseAllVideo()
      }
      ActionClick.ACTION_CHANGE_TAB -> {
        // A tab change reruns the search by type with the callback position and the literal 1.
        fragment.requestSearchingByOnType(callback.position, 1)
      }
      ActionClick.REQUEST_ITEM_SEARCH_RESULT -> {
        // A null term ends invoke without searching, while an empty string is still sent.
        val searchTerm = callback.value1 ?: return

        // Search results for the chosen keyword
        fragment.actionSearchResultFromKeywordApi(searchTerm)
      }
      ActionClick.REQUEST_FULL_SLIDE_SHOW -> {
        callback.value1?.let { uuid ->
          val data = fragment.convertExploreAll()
          // Picks the last item whose id equals uuid, because the loop never stops early; with ids
          // a, b, a and uuid a the index is 2, and with no match it stays 0.
          var index = 0
          data.forEachIndexed { i, slideData ->
            if (uuid == slideData?.id) {
              index = i
            }
          }
          // Only the matched item goes into a new one-element list, so the slide show opens at
          // position 0.
          val deepCopyData = arrayListOf(data[index])
          fragment.vOpenSlideRotatedFullMedia(0, deepCopyData)
        }
        fragment.pauseAllVideo()

      }
      ActionClick.REQUEST_GET_NEARBY -> {
        // Nearby reuses the event fragment with value1, as ACTION_OPEN_INFO_EVENT does.
        callback.value1?.let {
          fragment.vOpenExploreEventFragment(it)
        }
        fragment.pauseAllVideo()
      }
      ActionClick.SEND_REQUEST_FOLLOW -> {
        callback.value1?.let {
          fragment.presenter.pServerPostFollowPartner(it, callback.type)
        }
      }
      ActionClick.REQUEST_NEXT_VIDEO -> {
        // The next banner is one past the current position and wraps to 0 past the end; with 4
        // banners, position 3 gives 4, which resets to 0.
        var index = callback.position + 1
        val bannerLst = fragment.convertBannerDataToUI(
            ExploreFragment.getExploreBannerIndex())
        // Past the last banner, go back to the first one
        if (index >= bannerLst.size) {
          index = 0
        }
        Log.d("ExploreFragment",
            "doingActionClick REQUEST_NEXT_VIDEO adapterPosition= ${callback.position} index= $index")
        // The safe call skips the scroll when no rvBanner view is found.
        fragment.requireView().findViewById<Container>(R.id.rvBanner)?.smoothScrollToPosition(index)
      }

      // Matching this action here keeps it from reaching doingActionClickDefault.
      ActionClick.REQUEST_VIEW_REWARD -> {
        // Nothing to do
      }

      ActionClick.REQUEST_ACCEPT_CHALLENGE -> {
        // Accepting a challenge passes CheckChallengeConditionAction as the main callable and
        // RegisterAction as the alternative.
        fragment.presenter.validRequestApi(CheckChallengeConditionAction(callback, fragment),
            RegisterAction(fragment))
      }

      ActionClick.REQUEST_SHARE_PROMOTION -> {
        fragment.vOpenFragmentShare()
        // The share screen opens first, and the share action is then handed to defaultDelayAction
        // instead of being called directly.
        fragment.defaultDelayAction(SharePromotionAction(fragment, callback))
      }

      ActionClick.REQUEST_BOOKMARK_CHALLENGE -> {
        Log.d("ExploreFragment",
            "REQUEST_BOOKMARK_CHALLENGE id= ${callback.value1} bookmark= ${callback.type}")
        // value1 is the bookmark id and type the bookmark value; with a null id nothing is sent.
        callback.value1?.let { id ->
          fragment.presenter.pPerformServerPostBookmarkChallenge(
              BookmarkRequest.BookmarkParam(id, callback.type))
        }
      }
      ActionClick.REQUEST_BOOKMARK_PROMOTION -> {
        Log.d("ExploreFragment",
            "REQUEST_BOOKMARK_PROMOTION id= ${callback.value1} bookmark= ${callback.type}")
        callback.value1?.let { id ->
          fragment.presenter.pPerformServerPostBookmarkPromotion(
              BookmarkRequest.BookmarkParam(id, callback.type))
        }
      }
      ActionClick.REQUEST_SHARE_CHALLENGE -> {
        fragment.vOpenFragmentShare()
        fragment.defaultDelayAction(ShareChallengeAction(fragment, callback))
      }

      ActionClick.REQUEST_CREATE_NEW_POST -> {
        fragment.presenter.validRequestApi(ShareNewPostAction(callback, fragment),
            LoginAction(fragment))
      }
      ActionClick.REQUEST_BOOKMARK_EVENT -> {
        Log.d("ExploreFragment",
            "REQUEST_BOOKMARK_EVENT id= ${callback.value1} bookmark= ${callback.type}")
        // Event bookmarks check login here, unlike the challenge and promotion bookmarks; a
        // signed-out user gets the register screen instead.
        if (fragment.presenter.prCheckUserLogined()) {
          callback.value1?.let { id ->
            fragment.presenter.pServerSendBookmarkEvent(BookmarkRequest.BookmarkParam(id, callback.type))
          }
        } else {
          fragment.vOpenRegister(false, "ExploreFragment")
        }
      }

      ActionClick.REQUEST_SHARE_EVENT -> {
        fragment.vOpenFragmentShare()
        fragment.defaultDelayAction(ShareEventAction(fragment, callback))
      }
      ActionClick.REQUEST_ITEM_TOP_CLICK -> {
        val objectType = callback.type
        // The cast throws ClassCastException if data is not a TypeExploreClick; the other item
        // clicks and the non-shopping bottom click build the same call.
        fragment.vOpenExploreAllListExploreFragment("ExploreFragment", objectType,
            callback.data as TypeExploreClick, null)
      }
      ActionClick.REQUEST_ITEM_ALL_1_CLICK -> {
        val objectType = callback.type
        fragment.vOpenExploreAllListExploreFragment("ExploreFragment", objectType,
            callback.data as TypeExploreClick, null)

      }
      ActionClick.REQUEST_ITEM_ALL_2_CLICK -> {
        val objectType = callback.type
        fragment.vOpenExploreAllListExploreFragment("ExploreFragment", objectType,
            callback.data as TypeExploreClick, null)
      }

      ActionClick.REQUEST_ITEM_BOT_CLICK -> {
        // A bottom click on the SHOPPING type opens the ecommerce screen instead of the full list.
        if (callback.type == ObjectTypeExploreData.SHOPPING.objectId) {
          fragment.vOpenEcommerceFragment()
        } else {
          val objectType = callback.type
          fragment.vOpenExploreAllListExploreFragment("ExploreFragment", objectType,
              callback.data as TypeExploreClick, null)
        }
      }

      ActionClick.REQUEST_CTA_EMPTY_EXPLORE -> {
        val objectType = callback.type
        // Event, challenge and promotion types map to a lowercase category string for the request,
        // while nearby and any other type send nothing.
        if (objectType == ObjectTypeExploreData.EVENT.objectId) {
          fragment.presenter.pPerformServerPostCTAEmptyExplore(
              ExploreCTAEmptyRequest.ExploreCTAEmptyParam("event"))
        } else if (objectType == ObjectTypeExploreData.CHALLENGE.objectId) {
          fragment.presenter.pPerformServerPostCTAEmptyExplore(
              ExploreCTAEmptyRequest.ExploreCTAEmptyParam("challenge"))
        } else if (objectType == ObjectTypeExploreData.PROMOTION.objectId) {
          fragment.presenter.pPerformServerPostCTAEmptyExplore(
              ExploreCTAEmptyRequest.ExploreCTAEmptyParam("promotion"))
        } else if (objectType == ObjectTypeExploreData.NEARBY.objectId) {
          // No request for nearby
        }
      }

      ActionClick.REQUEST_CHANGE_GIFT -> {
        // A null value1 becomes an empty string, and value2 is passed as it is.
        fragment.handleChangeGift(callback.value1 ?: "", callback.value2)
      }
      ActionClick.ACTION_OPEN_ECOMMERCE -> {
        callback.value1?.let { fragment.vOpenCartDetailFragment(it) }
      }
      ActionClick.ACTION_ECOM_ADD_TO_CART -> {
        // Add to cart has no work of its own here: EmptyAction is the main callable and
        // OpenLoginScreenAction the alternative.
        fragment.presenter.validRequestApi(EmptyAction,
            OpenLoginScreenAction(fragment))
      }

      ActionClick.REQUEST_OPEN_CART_DETAIL -> {
        callback.value1?.let { id ->
          fragment.vOpenCartDetailFragment(id)
        }
      }
      else -> {
        // Any other action, including a null one, goes to the shared default handler with the
        // non-null callback.
        ExploreFragment.doingActionClickDefault(fragment, callback, action)
      }
    }
  }
}
