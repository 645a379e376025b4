/*
 * Turns one adapter callback into work on ExploreAllListFragment. When invoked, it reads the
 * CallBackData payload (data, value1, type) and branches on the ActionClick it was built with.
 * Open and dialog branches pass an id or a cast payload to fragment methods. Filter branches
 * change the fragment's shared filter state (filterCategory, categories, keyWords and the
 * selection flags in listTitleFilter, listCategory and listTagTrending) and then either refresh
 * the filter views or ask the presenter for a fresh first page. Several branches call
 * requireView(), so invocation has to happen while the fragment has a view.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.explore_all_list.CustomLayoutViewMainFilterExplore
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick.FilterTypeCalendar
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick.FilterTypeFollowing
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick.FilterTypeLoved
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick.FilterTypeNearby
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick.FilterTypeTrending
import app.deli.com.snapble.ui.main.explore_all_list.custom.CustomSearchFavoriteLocationView
import app.deli.com.snapble.ui.main.explore_all_list.data.ListCategoryFilterExplore.ItemCategoryFilter
import app.deli.com.snapble.ui.main.explore_all_list.data.ListTagTrending.ItemTagTrendingExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.ListTitleFilterExplore.ItemTitleFilter
import app.deli.com.snapble.ui.main.explore_all_list.param.SearchPlaceLocationRequest
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.gms.maps.model.LatLng

/**
 * Implementing () -> Unit lets the captured callback and action be passed wherever a no-argument
 * function is expected and run later; the fragment reference stays held for as long as this object
 * lives.
 */
internal class DoingActionClickLambda(
  private val callback: CallBackData?, private val action: ActionClick?,
  private val fragment: ExploreAllListFragment
) : () -> Unit {

  override fun invoke() {
    // A null callback makes the whole call do nothing; a null or unlisted action reaches the empty
    // else branch with the same result.
    callback?.let { it ->
      when (action) {
        // Missing coordinates fall back to 0.0 each, so an item with null latitude and longitude
        // moves the map to LatLng(0.0, 0.0) instead of being skipped; a payload that is not
        // PersonalHomeSearchData is dropped by the safe cast.
        ActionClick.REQUEST_MOVE_MAP_TO_THERE -> {
          (it.data as? PersonalHomeSearchData)?.let { item ->
            fragment.moveMapToLocation(
              LatLng(item.latitude ?: 0.0, item.longitude ?: 0.0)
            )
          }
        }
        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL -> {
          (it.data as? CategoryData)?.let { item ->
            // The uuid is only checked; no action follows
            item.uuid?.let { }
          }
        }
        // This and the next three open branches read value1 as the target id and do nothing when
        // it is null.
        ActionClick.ACTION_OPEN_PROMOTION_DETAIL -> {
          it.value1?.let { id -> fragment.vOpenExploreDealDetail(id) }
        }
        ActionClick.ACTION_OPEN_CHALLENGE_DETAIL -> {
          it.value1?.let { id -> fragment.vOpenChallengeFromExplore(id) }
        }
        ActionClick.ACTION_OPEN_INFO_EVENT -> {
          it.value1?.let { id -> fragment.vOpenExploreEventFragment(id) }
        }
        ActionClick.ACTION_OPEN_PARTNER -> {
          it.value1?.let { id ->
            fragment.vOpenExploreMerchantFragment(id)
          }
        }
        // Another user's profile opens only when the presenter reports a logged-in user; otherwise
        // the login screen is opened with isFinish false and this fragment's TAG.
        ActionClick.REQUEST_OPEN_PROFILE_USER -> {
          it.value1?.let { id ->
            if (fragment.presenter.prCheckUserLogined()) {
              fragment.vOpenProfileOtherScreen(ExploreAllListFragment.TAG, id)
            } else {
              fragment.vOpenLoginScreen(
                isFinish = false,
                tag = ExploreAllListFragment.TAG
              )
            }
          }
        }
        // requireView() throws IllegalStateException when the fragment has no view; the safe call
        // only covers the id being absent from the current layout.
        ActionClick.REQUEST_DISPLAY_ADD_FAVORITE_PLACE -> {
          fragment.requireView().findViewById<CustomSearchFavoriteLocationView>(
            R.id.viewSearchLocationFavorite
          )?.let { view ->
            view.toVisible()
          }
        }
        // Removing needs only the id in value1, while adding below needs the whole
        // PersonalHomeSearchData item.
        ActionClick.REQUEST_REMOVE_FAVORITE_PLACE -> {
          it.value1?.let { id ->
            fragment.displayDialogRemoveFavoritePlace(id)
          }
        }
        ActionClick.REQUEST_ADD_FAVORITE_PLACE -> {
          (it.data as? PersonalHomeSearchData)?.let { data ->
            fragment.displayDialogAddFavoritePlace(data)
          }
        }
        // Only non-blank text longer than three characters reaches the presenter: "caf" (3) is
        // ignored, "cafe" (4) is sent, and four spaces fail the blank check despite their length.
        ActionClick.REQUEST_ITEM_SEARCH_RESULT -> {
          it.value1?.let { suggestion ->
            if (!suggestion.isNullOrBlank() && suggestion.length > 3) {
              fragment.presenter.pPerformServerGetSearchingSuggestionPlaceLocation(
                SearchPlaceLocationRequest.SearchPlaceLocationParam(
                  suggestion,
                  "YOUR_GOOGLE_MAPS_API_KEY"
                )
              )

            }
          }

        }
        // type is the tapped position counted among ItemTitleFilter entries only, because
        // filterIsInstance drops every other kind of list item.
        ActionClick.REQUEST_CHOICE_ITEM_TITLE_FILTER -> {
          val index = it.type
          val items = fragment.listTitleFilter.filterIsInstance<ItemTitleFilter>()
          // The selection is exclusive: with three titles and type 1, the flags become false,
          // true, false. A type outside the range clears every flag, so the find below matches
          // nothing.
          for (i in items.indices) {
            items[i].data.isSelected = index == i
          }
          // filterCategory stores the chosen typeFilter string, which the apply branch later
          // compares with the FilterType resource strings. When nothing is selected or typeFilter
          // is null, the previous value stays.
          fragment.listTitleFilter.filterIsInstance<ItemTitleFilter>()
            .find { itemFind -> itemFind.data.isSelected }?.let { item ->
              item.data?.typeFilter?.let { typeFilter ->
                fragment.filterCategory = typeFilter
              }
            }
          fragment.requireView().findViewById<CustomLayoutViewMainFilterExplore>(
            R.id.customLayoutFilter
          )?.let { view ->
            view.notifyAdapterTitle()
          }
        }
        // Category chips toggle rather than select exclusively. value1 finds the chip by uuid, and
        // fragment.categories tracks the selected uuids so apply can join them into the request.
        // type is only the position handed to notifyAdapterCategory.
        ActionClick.REQUEST_CHOICE_ITEM_CATEGORY -> {
          val index = it.type
          it.value1?.let { cateUuid ->
            fragment.listCategory.filterIsInstance<ItemCategoryFilter>().find { itemFind ->
              cateUuid == itemFind.data.uuid
            }?.let { item ->
              item.data.isSelected = !item.data.isSelected
              if (item.data.isSelected) {
                item.data.uuid?.let { uuid -> fragment.categories.add(uuid) }
              } else {
                item.data.uuid?.let { uuid -> fragment.categories.remove(uuid) }
              }
            }
            // The adapter is notified even when no chip matched the uuid and no state changed.
            fragment.requireView().findViewById<CustomLayoutViewMainFilterExplore>(
              R.id.customLayoutFilter
            )?.let { view ->
              view.notifyAdapterCategory(index)
            }
          }

        }
        // Unlike category taps, a trending tag tap sends a request at once. type indexes the
        // ItemTagTrendingExplore entries, and value1 is the tag text that is added to or removed
        // from keyWords as the flag flips.
        ActionClick.REQUEST_CHOICE_ITEM_TAG_TRENDING -> {
          val index = it.type
          it.value1?.let { tagName ->
            val items = fragment.listTagTrending.filterIsInstance<ItemTagTrendingExplore>()
            items[index].isSelected = !items[index].isSelected
            if (items[index].isSelected) {
              fragment.keyWords.add(tagName)
            } else {
              fragment.keyWords.remove(tagName)
            }
            // joinToString uses ", " as the separator, so keyWords ["music", "food"] gives "music,
            // food"; this string goes into the search slot of the request, with the categories
            // joined the same way and page 1.
            var tagTrending = fragment.keyWords.joinToString()
            Log.d("EXPLORE ALL LIST", "tagTrending = $tagTrending")
            // Only the EVENT and PROMOTION object types send a request; for any other objId the
            // tap only changes the selection and redraws the item.
            when (fragment.objId) {
              ObjectTypeExploreData.EVENT.objectId -> {
                fragment.presenter.pPerformServerGetListTrending(
                  ExploreFilterRequest.ExploreFilterParam(
                    fragment.categories.joinToString(), tagTrending, 1
                  )
                )
              }
              ObjectTypeExploreData.PROMOTION.objectId -> {
                fragment.presenter.pPerformServerGetListPromotionTrending(
                  ExploreFilterRequest.ExploreFilterParam(
                    fragment.categories.joinToString(), tagTrending, 1
                  )
                )
              }
            }
            // Only the tapped position is redrawn, which shows its flipped selection flag.
            fragment.adapterTagTrending?.notifyItemChanged(index)
          }
        }
        // Reset sends no request and leaves keyWords, currentSearch and the isSelected flags on
        // the list items unchanged; the cleared filterCategory makes the next apply fall to the
        // else branches.
        ActionClick.ACTION_ALL_LIST_RESET -> {
          fragment.filterCategory = ""
          fragment.categories.clear()

        }
        ActionClick.ACTION_ALL_LIST_APPLY -> {
          // A null value1 becomes an empty search, stored in fragment.currentSearch, which every
          // request below reads.
          val search = it.value1 ?: ""
          fragment.currentSearch = search
          // Selected uuids "a" and "b" give "a, b"; with no selection the category string is
          // empty.
          var category = fragment.categories.joinToString()

          Log.d(
            ExploreAllListFragment.TAG,
            "ACTION_ALL_LIST_APPLY category= ${category} objId= ${fragment.objId} search= ${fragment.currentSearch} " +
              "filterCategory= ${fragment.filterCategory}"
          )

          // An objId that matches none of the four types sends nothing, but the filter panel is
          // still closed at the end.
          when (fragment.objId) {
            ObjectTypeExploreData.EVENT.objectId -> {
              // The branch conditions are runtime strings compared for equality in order. If
              // context is null, every getString gives null, no branch matches a non-null
              // filterCategory, and the else request runs.
              when (fragment.filterCategory) {
                // Matching Nearby keeps this case out of else, so no request is made for it.
                fragment.context?.resources?.getString(FilterTypeNearby.type) -> {
                  // No request for the nearby filter
                }
                fragment.context?.resources?.getString(FilterTypeTrending.type) -> {
                  Log.d(
                    "EXPLORE ALL LIST FRAGMENT",
                    "filter trending category = ${fragment.filterCategory} - $category"
                  )
                  fragment.presenter.pPerformServerGetListTrending(
                    ExploreFilterRequest.ExploreFilterParam(category, fragment.currentSearch, 1)
                  )

                }
                // The calendar request takes page 1 and fragment.selectedTime and ignores both the
                // category string and the search text.
                fragment.context?.resources?.getString(FilterTypeCalendar.type) -> {
                  fragment.presenter.pPerformServerGetListCalendar(1, fragment.selectedTime)

                }
                fragment.context?.resources?.getString(FilterTypeLoved.type) -> {
                  fragment.presenter.pPerformServerGetListLovedEvent(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch, 1
                    )
                  )
                }
                else -> {
                  fragment.presenter.pPerformServerGetListAllEvent(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch, 1
                    )
                  )
                }
              }
            }
            // Challenges have no Nearby or Calendar branch, so those filters fall to the
            // all-challenge request.
            ObjectTypeExploreData.CHALLENGE.objectId -> {
              when (fragment.filterCategory) {
                fragment.context?.resources?.getString(FilterTypeTrending.type) -> {
                  fragment.presenter.pPerformServerGetListChallengeTrending(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch,
                      1
                    )
                  )
                }
                fragment.context?.resources?.getString(FilterTypeLoved.type) -> {
                  fragment.presenter.pPerformServerGetListLovedChallenge(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch,
                      1
                    )
                  )
                }
                else -> {
                  fragment.presenter.pPerformServerGetAllListChallenge(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch,
                      1
                    )
                  )
                }
              }

            }
            // Promotions mirror events: Nearby sends nothing, Calendar uses selectedTime, and
            // Trending, Loved or any other value send filtered requests.
            ObjectTypeExploreData.PROMOTION.objectId -> {
              when (fragment.filterCategory) {
                fragment.context?.resources?.getString(FilterTypeNearby.type) -> {
                  // No request for the nearby filter
                }
                fragment.context?.resources?.getString(FilterTypeCalendar.type) -> {
                  fragment.presenter.pPerformServerGetListCalendarPromotion(1, fragment.selectedTime)

                }
                fragment.context?.resources?.getString(FilterTypeTrending.type) -> {
                  fragment.presenter.pPerformServerGetListPromotionTrending(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch,
                      1
                    )
                  )
                }
                fragment.context?.resources?.getString(FilterTypeLoved.type) -> {
                  fragment.presenter.pPerformServerGetListLovedPromotion(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch,
                      1
                    )
                  )
                }
                else -> {

                  fragment.presenter.pPerformServerGetListAllPromotion(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch,
                      1
                    )
                  )
                }
              }
            }
            // Merchants handle only Nearby (nothing) and Following; Trending, Loved and Calendar
            // all fall to the all-partner request.
            ObjectTypeExploreData.MERCHANT.objectId -> {
              when (fragment.filterCategory) {
                fragment.context?.resources?.getString(FilterTypeNearby.type) -> {
                  // No request for the nearby filter
                }
                fragment.context?.resources?.getString(FilterTypeFollowing.type) -> {
                  fragment.presenter.pPerformServerGetListPartnerFollowing(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch,
                      1
                    )
                  )
                }
                else -> {
                  fragment.presenter.pPerformServerGetAllListPartner(
                    ExploreFilterRequest.ExploreFilterParam(
                      category, fragment.currentSearch,
                      1
                    )
                  )
                }
              }

            }
          }
          Log.d(
            "EXPLORE ALL LIST FRAGMENT",
            "filter category = ${fragment.filterCategory} - $category"
          )
          // These lookups run after any request, including when none was sent, and their results
          // are passed without a null check into toggleFilterCategory together with false and 600.
          val view = fragment.requireView().findViewById<CustomLayoutViewMainFilterExplore>(
            R.id.customLayoutFilter
          )
          val container = fragment.requireView().findViewById<ConstraintLayout>(
            R.id.container
          )
          fragment.toggleFilterCategory(view, container, false, 600)
        }
        // Nothing happens without value1. Otherwise the presenter receives FollowPartnerAction,
        // built from value1 and type, and OpenRegisterWithTagAction, and validRequestApi decides
        // which of the two runs.
        ActionClick.SEND_REQUEST_FOLLOW -> {
          it.value1?.let { value1 ->
            val type = it.type
            fragment.presenter.validRequestApi(
              FollowPartnerAction(
                fragment, value1, type
              ), OpenRegisterWithTagAction(fragment)
            )
          }
        }
        // Unlike the follow branch, value1 is not checked here; the whole callback goes into
        // ChallengeActionClick, paired with OpenRegisterFromDetailAction for validRequestApi.
        ActionClick.ACTION_CHALLENGE_LIST_CLICK -> {
          fragment.presenter.validRequestApi(
            ChallengeActionClick(
              it, fragment
            ), OpenRegisterFromDetailAction(fragment)
          )
        }
        else -> {

        }

      }
    }
  }
}
