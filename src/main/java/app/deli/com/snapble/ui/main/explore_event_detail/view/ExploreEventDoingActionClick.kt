/*
 * Turns one click on the event detail screen into its effect, using the ActionClick and its
 * CallBackData payload. The effect may be navigation, a presenter request, a bottom panel shown or
 * hidden, or an edit to the fragment's lists. invoke branches once on the action and reads the ids
 * and flags that the fragment holds: eventId, listEvent, keySearch, isSearch, isVoteSearch, the
 * comment and reply being edited, and the voting lists. Several branches run in a set order. A
 * bottom panel is opened through toggleInfoBottom before its content is passed to
 * defaultDelayAction, and the share fragment is opened before the share work is passed on the same
 * way.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.widget.EditText
import android.widget.RelativeLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.data.network.response.comment.ModeComment
import app.deli.com.snapble.data.network.response.comment.ModifiedReply
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData
import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData
import app.deli.com.snapble.data.network.response.explore_event_detail.VotingGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomItemComment
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.custom.tab_header.DynamicEventMenuTab
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomSlideWebView
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomItemBotEvent
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.BottomSlideGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomBottomGoldenBall
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.RotateLayout
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomBlogDetail
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomExpandSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.isVideoPath
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Each instance holds one callback and one action and is run as a plain function. A null callback
 * makes the call do nothing, and a null action falls to the else branch at the end.
 */
internal class ExploreEventDoingActionClick(
    private val callback: CallBackData?,
    private val action: ActionClick?,
    private val fragment: ExploreEventFragment
) : () -> Unit {
    /**
     * Every branch reads callback directly after the null return below, because that return lets
     * the compiler treat callback as non-null from then on.
     */
    override fun invoke() {
        if (callback == null) return

        // The when acts on a nullable enum, so a null action and any action not listed both reach
        // the else branch, which only hides the keyboard.
        when (action) {
            // value1 holds the address to mail. A null value1 skips the call and leaves the screen
            // as it is, and the same holds for the phone and web branches below.
            ActionClick.DETAIL_OPEN_EMAIL -> {
                callback.value1?.also { email ->
                    UtilK.openSendEmail(fragment.context, email)
                }
            }

            ActionClick.ACTION_CALL_PHONE -> {
                callback.value1?.also { phone ->
                    UtilK.openPhone(fragment.context, phone)
                }
            }

            ActionClick.ACTION_OPEN_WEB -> {
                callback.value1?.also { web ->
                    UtilK.openWeb(fragment.context, web)
                }
            }

            // The CTA request takes no data from the callback; its only parameter is the fixed
            // type "event".
            ActionClick.REQUEST_CTA_EMPTY_EXPLORE -> {
                fragment.presenter.pPerformServerPostCTAEmptyExplore(
                    ExploreCTAEmptyRequest.ExploreCTAEmptyParam(
                        type = "event"
                    )
                )
            }

            // This closes the info bottom panel inside the root RelativeLayout. Every open and
            // close of a bottom panel in this file uses the same 300 ms delayTime.
            ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE -> {
                val btmInfo = fragment.requireView()
                    .findViewById<BottomInfoView>(R.id.bottomInfoView)
                val container = fragment.requireView()
                    .findViewById<RelativeLayout>(R.id.container)
                fragment.toggleInfoBottom(
                    bottomSlide = btmInfo,
                    container = container,
                    isDisplay = false,
                    delayTime = 300L
                )
            }

            // The app bar is expanded with animation and the list is scrolled back to position 0.
            // The safe calls skip either step when its view is not found.
            ActionClick.REQUEST_PULL_DOWN_SLIDEUP -> {
                fragment.requireView().findViewById<AppBarLayout>(R.id.appBar)?.setExpanded(true, true)
                fragment.requireView()
                    .findViewById<RecyclerView>(R.id.rvContainer)?.smoothScrollToPosition(0)
            }

            // The share fragment is opened first. Then the callback goes to ShareConnectsLauncher
            // through defaultDelayAction instead of running at once.
            ActionClick.REQUEST_SHARE_POST_DETAIL -> {
                fragment.vOpenFragmentShare()

                fragment.defaultDelayAction(ShareConnectsLauncher(fragment, callback))
            }

            // This is the same order as the post share, but all videos are paused first. The
            // deferred work here is ValidMainActivityShareAction.
            ActionClick.REQUEST_SHARE_EVENT -> {
                fragment.pauseAllVideo()
                fragment.vOpenFragmentShare()
                fragment.defaultDelayAction(ValidMainActivityShareAction(fragment, callback))
            }

            // value1 is the id of the event to open. With a null value1 nothing happens.
            ActionClick.ACTION_OPEN_INFO_EVENT -> {
                callback.value1?.also { eventId -> fragment.vOpenExploreEventFragment(eventId) }
            }

            ActionClick.DETAIL_HANDLE_VOTING_POST -> {
                // Without a valid session only the login screen opens. With one, the post in
                // value1 gets the vote in type.
                fragment.presenter.validRequestApi(ListForVotingAction(callback, fragment), LoginRequiredAction(fragment))
            }

            // value1 is the id of the partner to open in the merchant fragment.
            ActionClick.ACTION_OPEN_PARTNER -> {
                callback.value1?.also { partnerId -> fragment.vOpenExploreMerchantFragment(partnerId) }
            }

            // The location id goes to openNavigationMap together with callback.condition,
            // unchanged.
            ActionClick.DETAIL_OPEN_NAVIGATION_MAP -> {
                callback.value1?.also { locationId ->
                    fragment.openNavigationMap(locationId, callback.condition)
                }
            }

            // The keyboard call runs even when value1 is null. The profile opens only through the
            // first lambda of validRequestApi, and the second lambda opens login.
            ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                fragment.vIsDisplayKeyboard(false, 0)
                callback.value1?.also { userId ->
                    fragment.presenter.validRequestApi(
                        { fragment.vOpenProfileOtherFragment(userId) },
                        { fragment.vOpenLogin() }
                    )
                }
            }

            // value1 is the path of the item that was tapped; it is matched against slide paths,
            // not ids. value2 names the list the slides are built from.
            ActionClick.REQUEST_FULL_SLIDE_SHOW -> {
                callback.value1?.also { readyViewId ->
                    fragment.pauseAllVideo()
                    // An unknown value2 leaves this list empty.
                    val listSlide = mutableListOf<SlideData>()

                    when (callback.value2) {
                        "ENDPOINT_SERVER_GET_LIST_EVENT_GALLERY" -> {
                            // A gallery item is a VIDEO slide only when its path is a video path.
                            // A null path becomes an empty path and therefore an IMAGE slide.
                            listSlide.addAll(
                                fragment.eventGalleryList?.galleries?.map {
                                    SlideData(
                                        id = it.title,
                                        type =
                                            if (it.path?.isVideoPath() == true)
                                                CustomSlideShowView.SlideType.VIDEO
                                            else
                                                CustomSlideShowView.SlideType.IMAGE,
                                        path = it.path ?: "",
                                        title = it.title ?: "",
                                        subTitle = it.caption ?: ""
                                    )
                                } ?: emptyList()
                            )
                        }

                        "ENDPOINT_SERVER_GET_LIST_EVENT_POSTS" -> {
                            // Here the slide id is the post uuid and the title is the owner's
                            // name. A post with no attachment or no media path becomes an IMAGE
                            // slide with an empty path.
                            listSlide.addAll(
                                fragment.eventPostsData.map {
                                    SlideData(
                                        id = it.uuid,
                                        type =
                                            if (it.attachment != null && it.attachment?.mediaPath != null && it.attachment!!.mediaPath!!.isVideoPath())
                                                CustomSlideShowView.SlideType.VIDEO
                                            else
                                                CustomSlideShowView.SlideType.IMAGE,
                                        path = it.attachment?.mediaPath ?: "",
                                        title = it.owner?.name ?: "",
                                        subTitle = it.content ?: ""
                                    )
                                }
                            )
                        }

                        "ENDPOINT_SERVER_GET_LIST_EVENT_RANKING" -> {
                            // The path begins as getRawStringImage of the attachment image. Any
                            // non-null video object replaces it, even one whose video field is
                            // null. For example, image "a.jpg" with a video object holding null
                            // gives path "" and an IMAGE slide.
                            listSlide.addAll(
                                fragment.eventRankingData?.list?.map {
                                    var image: String =
                                        it.getRawStringImage(it.attachment?.image ?: "") ?: ""
                                    if (it.attachment?.video != null) image =
                                        it.attachment?.video?.video ?: ""

                                    SlideData(
                                        id = it.uuid,
                                        type =
                                            if (image.isVideoPath())
                                                CustomSlideShowView.SlideType.VIDEO
                                            else
                                                CustomSlideShowView.SlideType.IMAGE,
                                        path = image,
                                        title = "",
                                        subTitle = ""
                                    )
                                } ?: emptyList()
                            )
                        }
                        else -> {}
                    }

                    // Each slide's id, path and type is printed, but only inside testingMode.
                    AppConstants.testingMode {
                        listSlide.forEach {
                            println("${it.id} - ${it.path} - ${it.type}")
                        }
                    }

                    //find current
                    var indexCurrent = 0

                    // The last slide whose path equals value1 wins. For example, paths [x, y, y]
                    // with value1 y give index 2. With no match the index stays 0.
                    listSlide.forEachIndexed { index, slideData ->
                        if (slideData.path == readyViewId) {
                            indexCurrent = index
                        }
                    }

                    var isSlideHasVideo = false

                    // return@slideHasVideo only ends the lambda for the current element, so the
                    // loop goes on to the end. The flag still ends up true when any slide is a
                    // video.
                    listSlide.forEach slideHasVideo@{ slideData ->
                        if (slideData.type == CustomSlideShowView.SlideType.VIDEO) {
                            isSlideHasVideo = true
                            return@slideHasVideo
                        }
                    }

                    // When any slide is a video, only the tapped slide is shown, alone, at index
                    // 0.
                    if (isSlideHasVideo) {
                        val listSlideVideo = mutableListOf<SlideData>()
                        listSlideVideo.add(listSlide[indexCurrent])

                        fragment.vOpenSlideRotatedFullMedia(0, listSlideVideo)
                    } else {
                        // When every slide is an image, the whole list opens at the tapped slide.
                        fragment.vOpenSlideRotatedFullMedia(indexCurrent, listSlide)
                    }
                }
            }

            // The banner always becomes one slide typed VIDEO, whatever its path. Its id is
            // eventId, and its title and subtitle come from eventData, or are empty when eventData
            // is null.
            ActionClick.OPEN_FULL_SLIDESHOW_BANNER -> {
                callback.value1?.also { bannerImage ->
                    fragment.pauseAllVideo()
                    val listSlide = mutableListOf<SlideData>()
                    listSlide.add(
                        SlideData(
                            id = fragment.eventId,
                            type = CustomSlideShowView.SlideType.VIDEO,
                            path = bannerImage,
                            title = fragment.eventData?.name ?: "",
                            subTitle = fragment.eventData?.description ?: ""
                        )
                    )

                    fragment.vOpenSlideRotatedFullMedia(0, listSlide)
                }
            }

            // The link goes to checkPermissionDownload, which runs the download check before
            // anything else.
            ActionClick.ACTION_DOWNLOAD_VIDEO -> {
                callback.value1?.also { link ->
                    fragment.checkPermissionDownload(link)
                }
            }

            // refreshTab runs only when data is a DynamicEventMenuTab. Any other payload is
            // ignored.
            ActionClick.ACTION_CHANGE_TAB -> {
                if (callback.data != null && callback.data is DynamicEventMenuTab) fragment.refreshTab(
                    callback.data!! as DynamicEventMenuTab
                )
            }

            ActionClick.REQUEST_DELETE_REPLY -> {
                callback.value1 ?: return
                fragment.listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
                    .find { callback.value1 == it.data.uuid }?.also { discussion ->
                        (callback.sharingData as? ReplyData)?.also { reply ->
                            discussion.data.replies?.also {
                                // The reply's own uuid goes in id and the parent comment's
                                // uuid, value1, in commentId. Nothing is sent unless the parent
                                // comment is in listEvent and has a non-null replies list.
                                fragment.presenter.pPerformServerPostEventDeleteComment(
                                    CommentRequest.DeleteCommentParam(
                                        id = reply.uuid,
                                        commentId = callback.value1!!
                                    )
                                )
                            }
                        }
                    }
            }

            // The parent comment is found by value1 in listEvent. The request carries the event
            // id, the parent's uuid as commentId, the reply's description as content and the
            // fragment's current comment mode. A missing parent, a payload that is not a ReplyData
            // or a null replies list sends nothing.
            ActionClick.REQUEST_ADD_REPLY -> {
                callback.value1 ?: return
                fragment.listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
                    .find { callback.value1 == it.data.uuid }?.also { discussion ->
                        (callback.sharingData as? ReplyData)?.also { reply ->
                            discussion.data.replies?.also {
                                fragment.presenter.pPerformServerPostEventNewComment(
                                    CommentRequest.CreateNewCommentParam(
                                        postId = fragment.eventId,
                                        commentId = callback.value1,
                                        content = reply.description,
                                        modeComment = fragment.modeComment.mode
                                    )
                                )
                            }
                        }
                    }
            }

            // A top-level comment is deleted by its own id alone. No commentId is set, and
            // listEvent is not checked for the comment.
            ActionClick.REQUEST_DELETE_COMMENT -> {
                callback.value1 ?: return

                fragment.presenter.pPerformServerPostEventDeleteComment(
                    CommentRequest.DeleteCommentParam(
                        id = callback.value1!!
                    )
                )
            }

            // The content is the input text as it stands at this moment. A null commentId marks
            // this as a top-level comment on the event.
            ActionClick.REQUEST_ADD_COMMENT -> {
                fragment.presenter.pPerformServerPostEventNewComment(
                    CommentRequest.CreateNewCommentParam(
                        postId = fragment.eventId,
                        commentId = null,
                        content = fragment.requireView()
                            .findViewById<EditText>(R.id.edtSendComment).text.toString(),
                        modeComment = fragment.modeComment.mode
                    )
                )
            }

            // No request is sent here. The discussion is stored as modifiedComment and its
            // description is put into the input, so a later send can tell that an edit is under
            // way.
            ActionClick.REQUEST_EDIT_COMMENT -> {
                callback.value1 ?: return
                fragment.listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
                    .find { callback.value1 == it.data.uuid }?.also { discussion ->
                        fragment.modifiedComment = discussion.data
                        fragment.requireView()
                            .findViewById<EditText>(R.id.edtSendComment).setText(fragment.modifiedComment?.description)
                    }
            }

            // Unlike delete and add, this branch does not require the parent's replies list. The
            // pair of parent uuid and reply is stored in modifiedReply and the reply text is put
            // into the input.
            ActionClick.REQUEST_EDIT_REPLY -> {
                callback.value1 ?: return
                fragment.listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
                    .find { callback.value1 == it.data.uuid }?.also {
                        (callback.sharingData as? ReplyData)?.also { reply ->
                            fragment.modifiedReply = ModifiedReply(callback.value1 ?: "", reply)

                            fragment.requireView()
                                .findViewById<EditText>(R.id.edtSendComment).setText(fragment.modifiedReply?.replyData?.description)
                        }
                    }
            }

            // Here sharingData is cast without a check, so it must be a ReplyData. Any other
            // value, or null, throws instead of being skipped.
            ActionClick.REQUEST_UPDATE_REPLY -> {
                callback.value1 ?: return
                fragment.listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
                    .find { callback.value1 == it.data.uuid }?.also { discussion ->
                        (callback.sharingData as ReplyData).also { reply ->
                            discussion.data.replies?.also {
                                fragment.presenter.pPerformServerPutEventEditComment(
                                    CommentRequest.ModifiedNewCommentParam(
                                        id = reply.uuid,
                                        commentId = callback.value1,
                                        content = reply.description
                                    )
                                )
                            }
                        }
                    }
            }

            // modifiedReply is set with the parent uuid and a null reply, which marks a new reply
            // rather than an edit. The reply prompt shows only for an open or private mode in
            // type, but modifiedReply is set in every case.
            ActionClick.REQUEST_ACTION_REPLY -> {
                callback.value1 ?: return
                fragment.listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
                    .find { callback.value1 == it.data.uuid }?.also { discussion ->
                        fragment.modifiedReply = ModifiedReply(callback.value1 ?: "", null)

                        discussion.data.member?.also { member ->
                            member.name?.also { name ->
                                when (callback.type) {
                                    ModeComment.MODE_OPEN.mode -> fragment.requireView()
                                        .findViewById<CustomItemComment>(R.id.csDiscussion)
                                        .setTextReply(name, ModeComment.MODE_OPEN)

                                    ModeComment.MODE_PRIVATE.mode -> fragment.requireView()
                                        .findViewById<CustomItemComment>(R.id.csDiscussion)
                                        .setTextReply(name, ModeComment.MODE_PRIVATE)
                                }
                            }
                        }
                    }
            }

            // value1 is the post id and value2 is the parent comment uuid; the parent is looked up
            // by value2. Page 1 is always requested, and the item is marked as having its replies
            // open after the request is made.
            ActionClick.REQUEST_GET_LIST_REPLY -> {
                callback.value1 ?: return
                callback.value2 ?: return
                fragment.listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
                    .find { callback.value2 == it.data.uuid }?.also { discussion ->
                        fragment.presenter.pPerformServerGetListEventReply(
                            CommentRequest.ListReplyViaCommentParam(
                                postId = callback.value1!!,
                                commentId = callback.value2!!,
                                page = 1
                            )
                        )

                        discussion.isOpenListReply = true
                    }
            }

            // The web content is loaded into the bottom panel from value1 before the panel slides
            // in.
            ActionClick.REQUEST_OPEN_WEBVIEW_CONTENT -> {
                callback.value1 ?: return
                fragment.requireView().findViewById<BottomSlideWebView>(R.id.btmWebView)
                    ?.initWebViewContent(callback.value1!!, VRefreshApiResponseListener(fragment))

                val bottomView = fragment.requireView()
                    .findViewById<BottomSlideWebView>(R.id.btmWebView)
                val container = fragment.requireView()
                    .findViewById<RelativeLayout>(R.id.container)
                fragment.toggleInfoBottom(
                    bottomSlide = bottomView,
                    container = container,
                    isDisplay = true,
                    delayTime = 300L
                )
            }

            // This branch only slides the web panel out; it does not clear the content.
            ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE_WEB_VIEW -> {
                val bottomView = fragment.requireView()
                    .findViewById<BottomSlideWebView>(R.id.btmWebView)
                val container = fragment.requireView()
                    .findViewById<RelativeLayout>(R.id.container)
                fragment.toggleInfoBottom(
                    bottomSlide = bottomView,
                    container = container,
                    isDisplay = false,
                    delayTime = 300L
                )
            }

            // The title shown for the list comes from callback.type. A sharingData that is not a
            // list ends the branch.
            ActionClick.REQUEST_OPEN_LIST_LOCATION -> {

                val listLocation = callback.sharingData as? MutableList<LocationData> ?: return
                val title = callback.type

                fragment.requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                    ?.initLocationData(title, listLocation, VRefreshApiResponseListener(fragment))

                val bottomView = fragment.requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                val container = fragment.requireView().findViewById<RelativeLayout>(R.id.container)
                fragment.toggleInfoBottom(bottomSlide = bottomView, container = container, isDisplay = true, delayTime = 300L)
            }

            // The expand search and the search icon are hidden while the blog detail is open.
            ActionClick.REQUEST_OPEN_NEWS_DETAIL -> {
                callback.value1 ?: return

                fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)
                    ?.toGone()

                fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()

                // The detail and its suggestions are both requested by the same blog id.
                fragment.presenter.pPerformServerGetEventBlogDetail(
                    EventRequest.EventParam(
                        fragment.eventId,
                        blogId = callback.value1,
                    )
                )

                fragment.presenter.pPerformServerGetListEventBlogSuggestions(
                    EventRequest.EventParam(
                        fragment.eventId,
                        blogId = callback.value1,
                    )
                )

                // The adapter is set up before the view is made visible and put into its loading
                // state. The two requests above fill it later.
                fragment.requireView()
                    .findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.apply {
                        initEventAdapter(VRefreshApiResponseListener(fragment))
                    }

                fragment
                    .requireView()
                    .findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toVisible()

                fragment.requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)
                    ?.showLoading()
            }

            // This branch undoes the news detail. It hides the detail and shows the search icon
            // again if that icon had been hidden.
            ActionClick.REQUEST_BACK_TO_PARTNER_DETAIL -> {
                fragment.requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
                if (fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch).isGone) {
                    fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toVisible()
                }
            }

            // The panel is opened before the deferred ShowJoinUsersAction runs, so the list is
            // filled once the slide is under way.
            ActionClick.REQUEST_OPEN_LIST_JOIN -> {
                // As with the location list, only the list itself is checked here, not that its
                // elements are TargetData.
                val listJoin = callback.sharingData as? MutableList<TargetData> ?: return

                val bottomView = fragment.requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                val container = fragment.requireView().findViewById<RelativeLayout>(R.id.container)
                fragment.toggleInfoBottom(
                    bottomSlide = bottomView,
                    container = container,
                    isDisplay = true,
                    delayTime = 300L
                )

                fragment.defaultDelayAction(ShowJoinUsersAction(fragment, listJoin))
            }

            // This works like the join list, with ShowGalleriesAction filling the panel after
            // defaultDelayAction.
            ActionClick.REQUEST_OPEN_LIST_GALLERY -> {
                // Only the list itself is checked by this cast, not that each element is
                // EventGalleryData.
                val listGallery = callback.sharingData as? MutableList<EventGalleryData> ?: return

                val bottomView = fragment.requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                val container = fragment.requireView().findViewById<RelativeLayout>(R.id.container)
                fragment.toggleInfoBottom(
                    bottomSlide = bottomView,
                    container = container,
                    isDisplay = true,
                    delayTime = 300L
                )

                fragment.defaultDelayAction(ShowGalleriesAction(fragment, listGallery))
            }

            // Only the loading state and the two requests run again. The adapter and visibility
            // set when the detail was opened are kept.
            ActionClick.REQUEST_RELOAD_BLOG_DETAIL -> {
                callback.value1 ?: return

                fragment.requireView()
                    .findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.showLoading()

                fragment.presenter.pPerformServerGetEventBlogDetail(
                    EventRequest.EventParam(
                        fragment.eventId,
                        blogId = callback.value1,
                    )
                )

                fragment.presenter.pPerformServerGetListEventBlogSuggestions(
                    EventRequest.EventParam(
                        fragment.eventId,
                        blogId = callback.value1,
                    )
                )
            }

            // value1 is the search text and value2 is passed to showResultSearch. Both must be
            // present.
            ActionClick.REQUEST_RELOAD_CHECK_IN_POST -> {
                callback.value1 ?: return
                callback.value2 ?: return

                // isSearch is set before the request is made. When the expand search is open, it
                // is closed and the search icon is brought back.
                fragment.isSearch = true
                if (fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).isVisible) {
                    fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)
                        ?.toGone()

                    if (fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch).isGone) {
                        fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)
                            ?.toVisible()
                    }
                }

                fragment.presenter.pPerformServerGetListEventPosts(
                    EventRequest.EventParam(
                        fragment.eventId,
                        search = callback.value1!!,
                        page = 1
                    )
                )

                // keySearch is kept so that later paging and the voting branches can reuse this
                // text.
                fragment.keySearch = callback.value1!!

                // The lambda passed here reloads the posts with no search text, 300 ms after
                // showResultSearch calls it.
                fragment.requireView().findViewById<CustomItemBotEvent>(R.id.csItemBotEvent)
                    ?.showResultSearch(callback.value2!!) {
                        fragment.defaultDelayActionWithDelay(300L) {
                            fragment.presenter.pPerformServerGetListEventPosts(
                                EventRequest.EventParam(
                                    eventId = fragment.eventId
                                )
                            )
                        }
                    }
            }

            // value1 names the list whose search is being cleared. Any other value, or null, does
            // nothing.
            ActionClick.REQUEST_CLEAR_SEARCH -> {
                if (callback.value1 != null) {
                    when (callback.value1) {
                        "post" -> {
                            // For posts, the expand search is filled again from the joined users,
                            // and only if eventJoinedData has a users list.
                            fragment.eventJoinedData?.users?.also { users ->
                                fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)
                                    ?.updatePostData(users)
                            }
                        }

                        "news" -> {
                            // For news, blogs are requested again from page 1 with an empty search
                            // string.
                            fragment.isSearch = true

                            fragment.presenter.pPerformServerGetListEventBlogs(
                                EventRequest.EventParam(
                                    eventId = fragment.eventId,
                                    search = "",
                                    page = 1
                                )
                            )
                        }

                        // For the voting tab, vote search mode is turned off before
                        // handleVoteClearSearch runs with the current filter string.
                        DynamicEventMenuTab.TypeVotingTab.type -> {
                            fragment.isVoteSearch = false
                            fragment.handleVoteClearSearch(
                                id = fragment.eventId,
                                filter = fragment.stringFilter
                            )
                        }

                        else -> {}
                    }
                }
            }
            // value1 is the post whose voters are listed, starting at page 1.
            ActionClick.ACTION_OPEN_LIST_VOTE -> {
                callback.value1 ?: return

                fragment.presenter.pGetListUserVotedPost(callback.value1!!, 1)
            }

            // value1 is the category passed as the last argument, together with the event object
            // type and the filter-all type.
            ActionClick.REQUEST_ACTION_CATEGORY -> {
                callback.value1 ?: return
                fragment.vOpenExploreAllListExploreFragment(
                    ExploreEventFragment.TAG,
                    ObjectTypeExploreData.EVENT.objectId,
                    TypeExploreClick.FilterTypeAll,
                    callback.value1!!
                )
            }

            // The search icon is shown again only when the expand search was visible and has just
            // been hidden.
            ActionClick.ACTION_CLOSE_EXPAND_SEARCH -> {
                if (fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).isVisible) {
                    fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)
                        ?.toGone()
                    fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toVisible()
                }
            }

            // validRequestLoadmore decides whether another page is fetched and passes its number
            // to the lambda. keySearch is reused, so a search stays applied while paging.
            ActionClick.REQUEST_LOAD_MORE_EVENT_NEWS -> {
                fragment.isSearch = true
                fragment.validRequestLoadmore(fragment.detailEventBlogKey) {
                    fragment.presenter.pPerformServerGetListEventBlogs(
                        EventRequest.EventParam(fragment.eventId, search = fragment.keySearch, page = it)
                    )
                }
            }

            // Here the loadmore key is a fixed endpoint name instead of a fragment field, and the
            // page request goes to LoadEventLocationsPage.
            ActionClick.REQUEST_LOAD_MORE_EVENT_LOCATIONS -> {
                fragment.validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_EVENT_LOCATIONS", LoadEventLocationsPage(fragment))
            }

            ActionClick.JOIN_NORMAL_EVENT -> {
                fragment.joinEvent()
            }

            // Both type and position must be present. position indexes the list of
            // ItemVotingPlayer entries only, not listEvent.
            ActionClick.ACTION_VOTING_PLAYER -> {
                callback.type?.also { type ->
                    callback.position?.also { position ->
                        fragment.listEvent
                            .filterIsInstance<ItemListEventContainerData.ItemVotingPlayer>()
                            .forEach { e -> e.isSelected = false }
                        // Every player is deselected above, so only the golden ball state of the
                        // tapped player changes below.
                        val list =
                            fragment.listEvent.filterIsInstance<ItemListEventContainerData.ItemVotingPlayer>()
                        fragment.requireView()
                            .findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall)
                            ?.changeStateGoldenBallByType(type, list[position].data)

                        // A vote is recorded only when the tapped item's typeClick equals type. If
                        // the player id is already in listPlayerVoting, for example at index 2,
                        // that entry's type is overwritten; otherwise the player's data takes the
                        // type and is appended.
                        if (list[position].typeClick == type) {
                            list[position].hasVoted = true
                            val index =
                                fragment.listPlayerVoting.indexOfFirst { e -> e.id == list[position].data.id }
                            if (index >= 0) {
                                fragment.listPlayerVoting[index].type = type
                            } else {
                                list[position].data.type = type
                                fragment.listPlayerVoting.add(list[position].data)
                            }
                        }
                    }
                }

                // The icon and the full adapter refresh run even when type or position was null.
                fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toVisible()
                fragment.eventContainerAdapter?.notifyDataSetChanged() ?: return
            }


            // The slide is filled with the video layout, the whole listEvent and the tapped
            // position before it opens.
            ActionClick.ACTION_SEE_INFO_PLAYER -> {
                callback.position?.also { position ->
                    fragment.requireView()
                        .findViewById<BottomSlideGoldenBall>(R.id.btmSlideGoldenBall)
                        ?.initData(
                            fragment.requireView()
                                .findViewById<RotateLayout>(R.id.videoLayout),
                            fragment.listEvent,
                            position,
                            VRefreshApiResponseListener(fragment)
                        )

                    val btmSlideGoldenBall =
                        fragment.requireView()
                            .findViewById<BottomSlideGoldenBall>(R.id.btmSlideGoldenBall)
                    val container = fragment.requireView()
                        .findViewById<RelativeLayout>(R.id.container)
                    fragment.toggleInfoBottom(
                        bottomSlide = btmSlideGoldenBall,
                        container = container,
                        delayTime = 300,
                        isDisplay = true
                    )
                }
            }

            // The web content is paused before the slide closes.
            ActionClick.ACTION_CLOSE_SLIDE_GOLDEN_BALL -> {
                fragment.requireView()
                    .findViewById<BottomSlideGoldenBall>(R.id.btmSlideGoldenBall)?.pauseWeb()

                val btmSlideGoldenBall =
                    fragment.requireView()
                        .findViewById<BottomSlideGoldenBall>(R.id.btmSlideGoldenBall)
                val container = fragment.requireView()
                    .findViewById<RelativeLayout>(R.id.container)
                fragment.toggleInfoBottom(
                    bottomSlide = btmSlideGoldenBall,
                    container = container,
                    delayTime = 300,
                    isDisplay = false
                )
            }
            // On the result tab the first four entries of listEvent are skipped. subList gives a
            // view over the same list, and the position is shifted to match: position 6 becomes
            // index 2.
            ActionClick.ACTION_VIEW_MISS_INFO -> {
                callback.position?.also { position ->
                    if (fragment.currentTab == DynamicEventMenuTab.TypeResultTab) {
                        // This is a view on listEvent, not a copy, so changes to listEvent show up
                        // through it.
                        val list = fragment.listEvent.subList(4, fragment.listEvent.size)
                        fragment.openMissSlideShow(list, position - 4)
                    } else {
                        fragment.openMissSlideShow(fragment.listEvent, position)
                    }
                }
            }
            // Only the tapped entry is shown, as a list of one starting at index 0.
            ActionClick.ACTION_VIEW_MISS_INFO_RESULT -> {
                callback.position?.also { position ->
                    fragment.openMissSlideShow(mutableListOf(fragment.listEvent[position]), 0)
                }
            }
            // data is cast without a check, so it must be a MissEventObj. The rank comes from the
            // menu before the menu is updated.
            ActionClick.ACTION_SELECT_MISS -> {
                fragment.missMenu?.let { menuMissEventFragment ->
                    val item = (callback.data as MissEventObj).apply {
                        this.rank = menuMissEventFragment.missRank
                    }
                    menuMissEventFragment.updateSelectedMiss(item)
                    // Which list is written depends on isVoteSearch. A null position returns from
                    // invoke, which also skips the refreshTab call below.
                    if (fragment.isVoteSearch) {
                        fragment.missVotingSearchResultData[callback.position ?: return] = item
                    } else {
                        fragment.missVotingData[callback.position ?: return] = item
                    }
                }
                // The tab refresh also runs when missMenu is null.
                fragment.refreshTab(DynamicEventMenuTab.TypeVotingTab)
            }
            ActionClick.ACTION_CLOSE_MISS_SLIDE -> {
                fragment.closeMissSlideShow()
            }
            // The header is switched to the voting tab only when another, non-null tab is current.
            // The refresh runs in every case.
            ActionClick.ACTION_MISS_VOTE -> {
                if (fragment.currentTab != null && fragment.currentTab != DynamicEventMenuTab.TypeVotingTab) {
                    fragment.requireView()
                        .findViewById<CustomTabHeader>(R.id.rvFilter)?.setSelect(DynamicEventMenuTab.TypeVotingTab)
                }
                fragment.refreshTab(DynamicEventMenuTab.TypeVotingTab)
            }
            // The list used depends on isVoteSearch. The entry is matched by _id against the
            // MissEventObj in data, and an id that is not found ends the branch.
            ActionClick.ACTION_MISS_VOTE_CLEAR -> {
                val resultList =
                    if (!fragment.isVoteSearch) fragment.missVotingData else fragment.missVotingResultData
                val findIndex =
                    resultList.indexOfFirst { it._id == (callback.data as MissEventObj)._id }
                if (findIndex < 0) return

                val missEventObj = callback.data as MissEventObj
                resultList[findIndex] = missEventObj

                // findIndex is used as the adapter position, and the new item goes with it as a
                // change payload. This happens only while the voting tab is shown.
                if (fragment.currentTab != null && fragment.currentTab == DynamicEventMenuTab.TypeVotingTab) {
                    fragment.eventContainerAdapter?.notifyItemChanged(
                        findIndex,
                        ItemListEventContainerData.ItemVotingMissEvent(missEventObj)
                    )
                }
            }
            // A cancel refreshes only while the voting tab is current; on other tabs it does
            // nothing.
            ActionClick.ACTION_MISS_VOTE_CANCEL -> {
                if (fragment.currentTab != null && fragment.currentTab == DynamicEventMenuTab.TypeVotingTab) {
                    fragment.refreshTab(DynamicEventMenuTab.TypeVotingTab)
                }
            }
            // isVoteSearch is set before the search so that later voting requests keep the search
            // text. A null value1 searches with an empty string.
            ActionClick.ACTION_MISS_VOTE_SEARCH -> {
                fragment.isVoteSearch = true
                fragment.handleVoteSearch(
                    EventSimple(
                        id = fragment.eventId,
                        searchKey = callback.value1 ?: "",
                        filterKey = fragment.stringFilter
                    )
                )
            }

            // sharingData is cast without a check, so it must be a VotingGroup. Its id is stored
            // as filterClub before the voting list is requested again.
            ActionClick.ACTION_ITEM_CLUB_VOTING_GROUP -> {
                val dataAction = callback.sharingData as VotingGroup

                fragment.filterClub = dataAction.id

                // keySearch is sent only while vote search is on and keySearch is neither null nor
                // empty; otherwise the search key is empty.
                fragment.presenter.pPerformServerGetListEventVoting(
                    EventSimple(
                        id = fragment.eventId,
                        searchKey = if (fragment.isVoteSearch && !fragment.keySearch.isNullOrEmpty()) fragment.keySearch!! else "",
                        filterKey = fragment.stringFilter
                    )
                )
            }

            // This works like the club filter, but the group id is stored as filterPosition.
            ActionClick.ACTION_ITEM_POSITION_VOTING_GROUP -> {
                val dataAction = callback.sharingData as VotingGroup

                fragment.filterPosition = dataAction.id

                fragment.presenter.pPerformServerGetListEventVoting(
                    EventSimple(
                        id = fragment.eventId,
                        searchKey = if (fragment.isVoteSearch && !fragment.keySearch.isNullOrEmpty()) fragment.keySearch!! else "",
                        filterKey = fragment.stringFilter
                    )
                )
            }

            // The search state is reset first, then the voting list is requested with only the
            // event id, so no search or filter key is sent.
            ActionClick.ACTION_RESET_DATA_VOTING -> {
                fragment.resetSearchVoting()

                fragment.presenter.pPerformServerGetListEventVoting(
                    EventSimple(
                        id = fragment.eventId
                    )
                )
            }

            // The result screen opens for the current eventId.
            ActionClick.ACTION_GOLDEN_BALL_RESULT -> {
                fragment.vOpenGoldenBallResultFragment(eventId = fragment.eventId)
            }

            else -> {
                // For an unlisted or null action, the keyboard is hidden only when coreActivity is
                // not null.
                fragment.coreActivity?.apply {
                    fragment.hideKeyboard(this)
                }
            }
        }
    }
}
