/*
 * Shows the user's notifications in two tabs, Universe and Your Planet, and opens the post, event,
 * deal, challenge, merchant or profile that a tapped notification points to. Each tab's rows are
 * cached under its endpoint name. fetchLocalDataViaMethod rebuilds listNotification, which the
 * adapter shares, from the cache of whichever tab getLatestTab returns. Server replies come back
 * through vRefreshApiResponse keyed by endpoint name. Before a read or delete request, mapNoti
 * keeps the affected notification id so the reply handler can find the row. Tapping a Planet post
 * notification animates a detail-post overlay out of the row, and the overlay's comment, react,
 * follow and report actions are forwarded to the presenter.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UserRequest.RequestFollowParam
import app.deli.com.snapble.data.network.param.comment.CommentRequest.CreateNewCommentParam
import app.deli.com.snapble.data.network.param.comment.CommentRequest.DeleteCommentParam
import app.deli.com.snapble.data.network.param.comment.CommentRequest.ListCommentParam
import app.deli.com.snapble.data.network.param.comment.CommentRequest.ListReplyViaCommentParam
import app.deli.com.snapble.data.network.param.comment.CommentRequest.ModifiedNewCommentParam
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest.ListSharingPostDetailParam
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.NotificationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.ActionClick.ACTION_CHANGE_TAB
import app.deli.com.snapble.ui.core.adapter.ActionClick.ACTION_DELETE_NOTIFICATION
import app.deli.com.snapble.ui.core.adapter.ActionClick.ACTION_MY_PROFILE_ACCEPT_USER
import app.deli.com.snapble.ui.core.adapter.ActionClick.ACTION_MY_PROFILE_REJECT_USER
import app.deli.com.snapble.ui.core.adapter.ActionClick.ACTION_POP_UP_MENU_NOTI
import app.deli.com.snapble.ui.core.adapter.ActionClick.REQUEST_ACTION_NOTIFICATION_UNIVERSE
import app.deli.com.snapble.ui.core.adapter.ActionClick.REQUEST_ACTION_NOTIFICATION_YOUR_PLANET
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader.TabHeaderData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.KeyEventDetail.NOTI_ID
import app.deli.com.snapble.ui.main.explore_event_detail.custom.KeyEventDetail.USER_DATA
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.my_profile_notification.adapter.ListProfileNotificationAdapter
import app.deli.com.snapble.ui.main.my_profile_notification.contract.IProfileNotificationContract
import app.deli.com.snapble.ui.main.my_profile_notification.data.ItemListProfileNotificationData
import app.deli.com.snapble.ui.main.my_profile_notification.data.ItemListProfileNotificationData.ItemEmpty
import app.deli.com.snapble.ui.main.my_profile_notification.data.ItemListProfileNotificationData.ItemPlanet
import app.deli.com.snapble.ui.main.my_profile_notification.data.ItemListProfileNotificationData.ItemUniverse
import app.deli.com.snapble.ui.main.my_profile_notification.data.request.NotificationsRequest.ListNotificationsParam
import app.deli.com.snapble.ui.main.my_profile_notification.data.request.NotificationsRequest.NotificationsParam
import app.deli.com.snapble.ui.main.my_profile_notification.data.response.MyProfileNotificationsData
import app.deli.com.snapble.ui.main.my_profile_notification.presenter.ProfileNotificationPresenter
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest.DetailPostParam
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.ListSearchCategoryData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue.NotificationType
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.hardik.clickshrinkeffect.applyClickShrink
import com.skydoves.transformationlayout.TransformationLayout
import kotlinx.android.synthetic.main.layout_profile_notification_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Row taps from the adapter go to the private three-argument doingActionClick. Header tab changes
 * and the popup menu's remove item go to the two-argument override.
 */
class ProfileNotificationFragment : FrgCoreNewDetailPost(), IProfileNotificationView {
    companion object {
        val TAG = ProfileNotificationFragment::class.java.simpleName
        /**
         * Holds the tab index getLatestTab reads. It is written when the header is built and on
         * every tab change.
         */
        private val KEY_LAST_SELECTED_TAB = TAG + "_KEY_LAST_SELECTED_TAB"

        fun newInstance(): ProfileNotificationFragment {
            return ProfileNotificationFragment()
        }

        /**
         * These are the header tab indexes and also the values stored under KEY_LAST_SELECTED_TAB.
         * 0 is Universe and 1 is Your Planet.
         */
        private const val UNIVERSAL_POSITION = 0
        private const val PLANET_POSITION = 1
    }

    @Inject
    lateinit var presenter: ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>

    // data
    private val listFilter = mutableListOf<ListSearchCategoryData>()
    /**
     * The adapter is built over this same list instance, so it must be changed in place (cleared
     * and refilled) and the adapter notified. It holds either only ItemPlanet rows, only
     * ItemUniverse rows or a single ItemEmpty.
     */
    private val listNotification = mutableListOf<ItemListProfileNotificationData>()
    private lateinit var adapterNotification: ListProfileNotificationAdapter
    /**
     * Only the NOTI_ID entry is used here. It holds the id of the last notification sent for read
     * or delete, and each new request overwrites it.
     */
    val mapNoti = mutableMapOf<String, Any?>()

    override fun initMenuTop() {
        initBottomHeader()
    }

    /**
     * Returns the cached Planet rows stored by updateCurrentLocal under the Planet endpoint name,
     * or null when nothing has been stored.
     */
    private fun getListNotiPlanet(): MutableList<NotificationData>? =
        getCurrentLocalList("ENDPOINT_SERVER_GET_USER_NOTIFICATION_YOUR_PLANET") as MutableList<NotificationData>?

    private fun getListNotiUniverse(): MutableList<NotificationData>? =
        getCurrentLocalList("ENDPOINT_SERVER_GET_USER_NOTIFICATION_UNIVERSE") as MutableList<NotificationData>?

    private fun getModifiedUserId(): String? = getCurrentLocalData(USER_DATA.key) as? String


    // The view interface repeats ICoreView's empty defaults; sharing goes through the fragment's
    // own implementation, which hands on to the activity.
    override fun shareInternalPost() = super<FrgCoreNewDetailPost>.shareInternalPost()

    override fun shareExternalPost() = super<FrgCoreNewDetailPost>.shareExternalPost()

    override fun getTagFragment(): String {
        return TAG
    }

    override fun getInflateView(): Int {
        return R.layout.layout_profile_notification_fragment
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {

    }

    /**
     * initView must run before initDetailPostView and before any reply arrives, because
     * fetchLocalDataViaMethod and the reply handlers use adapterNotification, which is lateinit.
     */
    override fun refreshLayout() {
        initView()
        initDetailPostView(TAG)
    }

    override fun initShrinkClick() {
        clReadAllContainer?.applyClickShrink()
    }

    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        customDetailPostView?.vIsDisplayKeyboard(activity!!, isDisplay, heightKeyboard)
    }

    override suspend fun initApi() {
        // Each response rebuilds the list of the tab kept (Planet when the header was built, as a
        // Back onto this screen runs this again). Both tabs' first pages are fetched so both badge
        // counts get filled.
        withContext(Dispatchers.Main) { changeTypeReadAll() }
        presenter.pPerformServerGetListNotificationsYourPlanet(
            ListNotificationsParam(1)
        )
        presenter.pPerformServerGetListNotificationsUniverse(
            ListNotificationsParam(1)
        )
    }

    override fun initListener() {
        headerNotification?.onBackPress {
            vOnClickedBack()
        }

        clReadAllContainer?.setOnClickListener {
            presenter.pServerPutAllNotification()
        }
    }

    /**
     * Handles header and popup actions. Work runs through defaultDelayAction, and any other action
     * falls back to the parent handler.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            when (action) {
                ACTION_CHANGE_TAB -> {
                    // Tab changes arrive through the header callback set up in initBottomHeader;
                    // position carries the tapped tab index.
                    val index = callback?.position ?: return@defaultDelayAction
                    changeTabNoti(index)
                }
                ACTION_DELETE_NOTIFICATION -> {
                    // The id is saved in mapNoti before the request because the delete response
                    // handler finds the row by that id. Only one id is held, so a later request
                    // replaces it. A notification without an id sends nothing.
                    // The row's menu sends the notification id as value1.
                    callback?.value1?.let {
                        mapNoti[NOTI_ID.key] = it
                        presenter.pPerformServerDeleteNotifications(
                            NotificationsParam(
                                notification_id = it
                            )
                        )
                    }
                }
                else -> {
                    super.doingActionClick(callback, action)
                }
            }
        }
    }

    /**
     * Sets the unread badge of one header tab and redraws only that tab. For example, a Universe
     * reply with numUnread 5 sets tab 0's number to 5. If rvFilter has no item at that position,
     * nothing changes.
     */
    private fun updateTitleNumNotification(tabPosition: Int, numUnread: Int) {
        val tabUniverseData = rvFilter?.getItem(tabPosition)
        tabUniverseData?.apply {
            this.number = numUnread
            rvFilter.refreshItem(tabPosition, this)
        }
    }

    /**
     * Updates the list, the cache and the badges from each endpoint's reply. Whatever the method,
     * including those passed to the parent, the loading layout is hidden at the end.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_PUT_READ_ALL_NOTIFICATION" -> {
                // Only Universe rows are marked read in memory. Planet rows and the Planet cache
                // are left as they are. changeTypeReadAll then finds every Universe row read,
                // greys out the button and resets the Universe badge.
                if (result is CoreResponse && result.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    listNotification.filterIsInstance<ItemUniverse>()
                        .forEach { itemUniverse ->
                            itemUniverse.data.is_read = 1
                            adapterNotification.notifyDataSetChanged()
                        }
                    changeTypeReadAll()
                }
            }
            "ENDPOINT_SERVER_PUT_READ_ONE_NOTIFICATION" -> {
                // The mapNoti check skips this reply when the tapped notification had no id.
                if (result is CoreResponse &&
                    result.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code && mapNoti[NOTI_ID.key] != null
                ) {
                    val notiId = mapNoti[NOTI_ID.key] as? String

                    val listNoti = listNotification.filterIsInstance<ItemUniverse>()
                    // The index in the filtered list equals the adapter position because
                    // listNotification never mixes row kinds. If Planet is shown, the filter is
                    // empty and nothing is redrawn.
                    listNoti.firstOrNull { it.data.notification_id == notiId }?.let { itemUniverse ->
                        val indexNoti = listNoti.indexOf(itemUniverse)
                        itemUniverse.data.is_read = 1
                        adapterNotification.notifyItemChanged(indexNoti)
                    }
                    changeTypeReadAll()
                }
            }
            "ENDPOINT_SERVER_GET_USER_NOTIFICATION_UNIVERSE" -> {
                (result as? MyProfileNotificationsData)?.let { data ->
                    updateTitleNumNotification(UNIVERSAL_POSITION, data.numUnread)
                    // The cache is updated before the rebuild, so the reply shows at once if
                    // Universe is the current tab. If Planet is shown, only the cache and the
                    // badge change.
                    updateCurrentLocal(method, data.notifications)
                    fetchLocalDataViaMethod()
                    changeTypeReadAll()
                }
            }
            "ENDPOINT_SERVER_GET_USER_NOTIFICATION_YOUR_PLANET" -> {
                (result as? MyProfileNotificationsData)?.let { data ->
                    updateTitleNumNotification(PLANET_POSITION, data.numUnread)
                    // Unlike the Universe reply, this does not call changeTypeReadAll, because
                    // read-all state depends only on Universe rows.
                    updateCurrentLocal(method, data.notifications)
                    fetchLocalDataViaMethod()
                }
            }
            "ENDPOINT_SERVER_DELETE_USER_NOTIFICATION" -> {
                if (result is CoreResponse &&
                    result.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code && mapNoti[NOTI_ID.key] != null
                ) {
                    // Example: the Planet cache holds a, b and c, and b is deleted while Planet is
                    // shown. Row 1 is removed from the list and the adapter, and b is dropped from
                    // the cache. If Universe is shown instead, only the cache loses b, and Planet
                    // shows without it next time it is built.
                    val notiId = mapNoti[NOTI_ID.key] as? String
                    // The cached Planet list tells which list the row belongs to, so the row is
                    // looked up there whichever tab is shown now.
                    if (getListNotiPlanet()?.any { it.notification_id == notiId } == true) {
                        // remove in list
                        val listNoti = listNotification.filterIsInstance<ItemPlanet>()
                        listNoti.firstOrNull { it.data.notification_id == notiId }
                            ?.let { itemNoti ->
                                val indexNoti = listNoti.indexOf(itemNoti)
                                // Removing at the filtered index is correct only because the shown
                                // list holds one kind of row, so both indexes agree.
                                listNotification.removeAt(indexNoti)
                                adapterNotification.notifyItemRemoved(indexNoti)
                            }

                        // remove in local
                        val listNotiLocal =
                            getCurrentLocalList("ENDPOINT_SERVER_GET_USER_NOTIFICATION_YOUR_PLANET") as? MutableList<Any>
                        listNotiLocal?.firstOrNull { (it as? NotificationData)?.notification_id == notiId }
                            ?.let { itemNoti ->
                                listNotiLocal.remove(itemNoti)
                            }
                    } else {
                        val listNoti = listNotification.filterIsInstance<ItemUniverse>()
                        listNoti.firstOrNull { it.data.notification_id == notiId }
                            ?.let { itemNoti ->
                                val indexNoti = listNoti.indexOf(itemNoti)
                                listNotification.removeAt(indexNoti)
                                adapterNotification.notifyItemRemoved(indexNoti)
                            }

                        // remove in local
                        val listNotiLocal =
                            getCurrentLocalList("ENDPOINT_SERVER_GET_USER_NOTIFICATION_UNIVERSE") as? MutableList<Any>
                        listNotiLocal?.firstOrNull { (it as? NotificationData)?.notification_id == notiId }
                            ?.let { itemNoti ->
                                listNotiLocal.remove(itemNoti)
                            }
                    }
                }
            }

            else -> {
                super.vRefreshApiResponse(method, result)
            }
        }
        layoutStateLoading?.toGone()
    }

    /**
     * Reverses the transform that opened the overlay. finish runs only once that animation ends.
     * The finally block always marks the detail as hidden and hides the bottom bar, even if a step
     * throws. If customDetailPostView is null, nothing runs, including finish.
     */
    override fun hideDetailPostView(finish: () -> Unit) {
        customDetailPostView?.let {
            try {
                resetMediaItem()
                it.animateDisplayComment(false) {}

                getCurrentTransformView()?.finishTransform(container)

                getCurrentTransformView()?.setOnTransformFinishListener {
                    finish()
                }
            } catch (e: Exception) {
                Log.d(TAG, "ON_CLICK_BACK error $e")
            } finally {
                updateDisplayedDetailPost(false)
                hideBottom()
            }
        }
    }

    /**
     * Handles row events from the adapter. view is the tapped row view used to anchor the popup. A
     * null callback or an action not listed does nothing.
     */
    private fun doingActionClick(view: View, callback: CallBackData?, action: ActionClick?) {
        callback ?: return
        when (action) {
            ACTION_POP_UP_MENU_NOTI -> {
                showPopupMenu(R.menu.fragment_my_profile_noti_turn_off, view, callback)
            }
            REQUEST_ACTION_NOTIFICATION_YOUR_PLANET -> {
                // The row's NotificationData comes as sharingData. The notification type picks the
                // target, and a missing target id stops the tap quietly.
                val notice = callback.sharingData as? NotificationData ?: return
                when (notice.type) {
                    NotificationType.PLANET_POST.type -> {
                        val postId = notice.target?.post_id ?: return
                        defaultDelayAction {
                            customDetailPostView?.let {
                                val transformLayout = callback.view as? TransformationLayout
                                // The overlay opens with the row-to-overlay animation only when
                                // the row view is a TransformationLayout. A placeholder
                                // PersonalHomeData with just the post id fills the overlay until
                                // fetchPostData, run after the animation ends, loads the real
                                // data.
                                if (transformLayout != null) {
                                    it.updateFakeDetailPost(PersonalHomeData(postId))

                                    transformLayout.bindTargetView(it)
                                    updateCurrentTransformView(callback.view as TransformationLayout)
                                    transformLayout.startTransform(container)
                                    transformLayout.setOnTransformFinishListener {
                                        fetchPostData(postId)
                                    }
                                }

                                // This runs whether or not the transform started.
                                hideBottom()
                            }
                        }
                    }
                    NotificationType.PLANET_EVENT.type -> {
                        val eventId = notice.target?.event_id ?: return
                        coreActivity?.vOpenExploreEventFragment(eventId)
                    }
                    NotificationType.PLANET_MY_PROMOTION.type -> {
                        val myPromotionId = notice.target?.my_promotion_id ?: return
                        coreActivity?.vOpenExploreDealDetail(myPromotionId)
                    }

                    NotificationType.PLANET_WANT_TO_FOLLOW_YOU.type,
                    NotificationType.PLANET_HAS_FOLLOWED_YOU.type -> {
                        val userId = notice.target?.user_id ?: return
                        defaultDelayAction {
                            // The first lambda opens the other user's profile and the second opens
                            // the register screen. validRequestApi decides which one runs.
                            presenter.validRequestApi(
                                {
                                    vOpenProfileOtherScreen(TAG, userId)
                                },
                                {
                                    vOpenRegister(false, TAG)
                                }
                            )
                        }
                    }
                }
            }
            REQUEST_ACTION_NOTIFICATION_UNIVERSE -> {
                val notice = callback.sharingData as? NotificationData ?: return
                when (notice.type) {
                    // Every Universe branch keeps the id in mapNoti and asks the server to mark it
                    // read before opening the target. The read reply then uses that id to update
                    // the row. A type not listed does nothing and leaves it unread.
                    NotificationType.UNIVERSE_EVENT_1.type,
                    NotificationType.UNIVERSE_EVENT_8.type -> {
                        val eventId = notice.target?.event_id ?: return
                        mapNoti[NOTI_ID.key] = notice.notification_id
                        presenter.pServerPutOneNotification(notice.notification_id)
                        coreActivity?.vOpenExploreEventFragment(eventId)
                    }

                    NotificationType.UNIVERSE_CHALLENGE.type -> {
                        val challengeId = notice.target?.challenge_id ?: return
                        mapNoti[NOTI_ID.key] = notice.notification_id
                        presenter.pServerPutOneNotification(notice.notification_id)
                        coreActivity?.vOpenChallengeFromExplore(challengeId)
                    }

                    NotificationType.UNIVERSE_PROMOTION.type -> {
                        val promotionId = notice.target?.promotion_id ?: return
                        mapNoti[NOTI_ID.key] = notice.notification_id
                        presenter.pServerPutOneNotification(notice.notification_id)
                        coreActivity?.vOpenExploreDealDetail(promotionId)
                    }

                    NotificationType.UNIVERSE_PARTNER.type -> {
                        val partnerId = notice.target?.partner_id ?: return
                        mapNoti[NOTI_ID.key] = notice.notification_id
                        presenter.pServerPutOneNotification(notice.notification_id)
                        coreActivity?.vOpenExploreMerchantFragment(partnerId)
                    }
                }
            }
            // The user id is stored under USER_DATA before the accept request. The notification is
            // then deleted, and the delete reply removes its row. The two requests are
            // independent, so a notification without a target user is still deleted.
            ACTION_MY_PROFILE_ACCEPT_USER -> {
                val notice = callback.sharingData as? NotificationData ?: return
                notice.target?.user_id?.let { userId ->
                    updateCurrentData(USER_DATA.key, userId)
                    presenter.pServerAcceptRequest(RequestFollowParam(userId))
                }
                notice.notification_id?.let {
                    mapNoti[NOTI_ID.key] = it
                    presenter.pPerformServerDeleteNotifications(
                        NotificationsParam(
                            notification_id = it
                        )
                    )
                }
            }
            // This mirrors accept, sending a reject request for the follower, then deleting the
            // notification and its row.
            ACTION_MY_PROFILE_REJECT_USER -> {
                val notice = callback.sharingData as? NotificationData ?: return
                notice.target?.user_id?.let { userId ->
                    updateCurrentData(USER_DATA.key, userId)
                    presenter.pServerRejectRequest(RequestFollowParam(userId))
                }
                notice.notification_id?.let {
                    mapNoti[NOTI_ID.key] = it
                    presenter.pPerformServerDeleteNotifications(
                        NotificationsParam(
                            notification_id = it
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Builds the adapter over listNotification and sets up the list. It runs from refreshLayout
     * before any data is shown.
     */
    private fun initView() {
        adapterNotification = ListProfileNotificationAdapter(listNotification) { view, callback, action ->
            doingActionClick(view, callback, action)
        }

        rvNotification?.apply {
            setRecycledViewPool(rvNotification.recycledViewPool)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterNotification
            // canScrollVertically(1) is false once the list can't scroll further down. This can
            // fire on each scroll event at the bottom, and each time it asks handleLoadMoreByTab
            // for the next page of the current tab.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!recyclerView.canScrollVertically(1)) {
                        handleLoadMoreByTab(getLatestTab())
                    }
                }
            })
        }
    }

    /**
     * Builds both tabs with a badge of 0 in index order. The indexes must match UNIVERSAL_POSITION
     * and PLANET_POSITION, since badges and tab changes use those values as positions.
     */
    private fun initBottomHeader() {
        Log.d(TAG, "initBottomHeader")
        val tabData = mutableListOf<TabHeaderData>()

        tabData.add(
            UNIVERSAL_POSITION,
            TabHeaderData(
                getString(R.string.lb_notification_universe), 0, false
            )
        )
        tabData.add(
            PLANET_POSITION,
            TabHeaderData(
                getString(R.string.lb_notification_your_planet), 0, false
            )
        )
        // Planet is preselected, and kept as the current tab.
        updateCurrentData(KEY_LAST_SELECTED_TAB, PLANET_POSITION)
        // Tab taps reach the two-argument doingActionClick, which handles ACTION_CHANGE_TAB by
        // calling changeTabNoti with the tapped position.
        rvFilter.refreshView(tabData, PLANET_POSITION, false) { _, callback, action ->
            doingActionClick(callback, action)
        }
    }

    /**
     * Shows a themed popup anchored at the row's end edge. Its remove item goes through the
     * two-argument doingActionClick as ACTION_DELETE_NOTIFICATION, with the row's callback whose
     * value1 holds the notification id. The turn-off item only logs, and every item returns true
     * as handled.
     */
    private fun showPopupMenu(menuId: Int, v: View, callback: CallBackData?) {
        val wrapper = ContextThemeWrapper(context, R.style.popup_menu_themes)

        val popupMenu = MenuBuilder(wrapper)
        val popupInflater = MenuInflater(wrapper)
        popupInflater.inflate(menuId, popupMenu)

        val menuHelper = MenuPopupHelper(wrapper, popupMenu, v, false, 0, R.style.popup_menu_themes)
        menuHelper.setGravity(Gravity.END)
        menuHelper.show()
        popupMenu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menuNotiTurnOff -> {
                        Log.d("NOTIFICATION FRAGMENT", "turn on/off has been clicked")
                    }
                    R.id.menuNotiRemoveTurnOff -> {
                        Log.d("NOTIFICATION FRAGMENT", "remove has been clicked")
                        doingActionClick(callback, ACTION_DELETE_NOTIFICATION)
                    }
                }
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {}
        })

        menuHelper.show()
    }

    /**
     * Falls back to Planet when no tab has been stored yet or the stored value is not an Int. This
     * matches the header's preselected tab.
     */
    private fun getLatestTab(): Int {
        return getCurrentLocalData(KEY_LAST_SELECTED_TAB) as? Int ?: PLANET_POSITION
    }

    /**
     * The tab is stored first, because fetchLocalDataViaMethod reads it. The list is rebuilt at
     * once from the cache, then page 1 is fetched after a delay, and its reply stores it and
     * rebuilds the list again. The read-all button is visible only on Universe. A tab value not
     * listed is stored but changes nothing.
     */
    fun changeTabNoti(tab: Int) {
        updateCurrentData(KEY_LAST_SELECTED_TAB, tab)

        when (tab) {
            UNIVERSAL_POSITION -> {
                clReadAllContainer?.toVisible()
                fetchLocalDataViaMethod()
                defaultDelayAction {
                    presenter.pPerformServerGetListNotificationsUniverse(
                        ListNotificationsParam(1)
                    )
                }
            }
            PLANET_POSITION -> {
                clReadAllContainer?.toGone()
                fetchLocalDataViaMethod()
                defaultDelayAction {
                    presenter.pPerformServerGetListNotificationsYourPlanet(
                        ListNotificationsParam(1)
                    )
                }
            }
        }
    }

    /**
     * validRequestLoadmore works on the cache key of the tab's endpoint and passes the page to
     * request into the lambda as it. Any other tab value does nothing.
     */
    private fun handleLoadMoreByTab(type: Int) {
        when (type) {
            UNIVERSAL_POSITION -> {
                validRequestLoadmore("ENDPOINT_SERVER_GET_USER_NOTIFICATION_UNIVERSE") {
                    presenter.pPerformServerGetListNotificationsUniverse(
                        ListNotificationsParam(it)
                    )
                }
            }
            PLANET_POSITION -> {
                validRequestLoadmore("ENDPOINT_SERVER_GET_USER_NOTIFICATION_YOUR_PLANET") {
                    presenter.pPerformServerGetListNotificationsYourPlanet(
                        ListNotificationsParam(it)
                    )
                }
            }
        }
    }

    /**
     * A null or empty cache becomes one ItemEmpty row, so the list is never blank. Any tab other
     * than Planet reads the Universe cache.
     */
    private fun fetchLocalDataViaMethod() {
        listNotification.clear()

        when (getLatestTab()) {
            PLANET_POSITION -> {
                val listNotiPlanet = getListNotiPlanet()
                if (listNotiPlanet.isNullOrEmpty()) {
                    listNotification.add(ItemEmpty())
                } else {
                    listNotification.addAll(listNotiPlanet.map {
                        ItemPlanet(it)
                    })
                }
            }
            else -> {
                val listNotiUniverse = getListNotiUniverse()
                if (listNotiUniverse.isNullOrEmpty()) {
                    listNotification.add(ItemEmpty())
                } else {
                    listNotification.addAll(listNotiUniverse.map {
                        ItemUniverse(it)
                    })
                }
            }
        }

        adapterNotification.notifyDataSetChanged()
    }

    /**
     * Enables or greys out the read-all button from the read state of the Universe rows now shown.
     * It runs after list rebuilds and after read replies.
     */
    private fun changeTypeReadAll() {
        val listNoti = listNotification.filterIsInstance<ItemUniverse>()
        // all() is true for an empty list. So with no Universe rows, for example while Planet is
        // shown or the list is empty, read-all is disabled. The Universe badge is reset to 0 only
        // when Universe rows are shown and all are read.
        val isAllRead = listNoti.all {
            it.data.is_read == 1
        }

        Log.d(TAG, "isAllRead= $isAllRead")

        if (isAllRead) {
            clReadAllContainer?.isClickable = false
            context?.let { context ->
                icReadAll?.changeColorIcon(ContextCompat.getColor(context, R.color.cl43))
                tvReadAll?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
            }

            // 0 here is UNIVERSAL_POSITION, so only the Universe badge is cleared.
            if (listNoti.isNotEmpty()) updateTitleNumNotification(0, 0)
        } else {
            clReadAllContainer?.isClickable = true
            context?.let { context ->
                icReadAll?.changeColorIcon(ContextCompat.getColor(context, R.color.cl42))
                tvReadAll?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
            }
        }
    }

    // note: global action detail post slide

    override fun callApiDeleteReply(uuid: String?, commentId: String) {
        presenter.pPerformServerDeleteComment(DeleteCommentParam(uuid, commentId))
    }

    /**
     * The mode sent comes from the detail view's current comment mode, not from the mode argument.
     * It is null when the overlay is absent.
     */
    override fun callApiCreateNewReply(
        postId: String,
        commentId: String,
        description: String?,
        mode: Int?
    ) {
        val currentModeComment = customDetailPostView?.currentModeComment?.mode
        presenter.pPerformServerPostCreateNewComment(
            CreateNewCommentParam(
                postId,
                commentId,
                description,
                currentModeComment
            )
        )
    }

    override fun callApiDeleteComment(commentId: String) {
        presenter.pPerformServerDeleteComment(DeleteCommentParam(commentId))
    }

    /**
     * The comment is created only through validRequestApi's first lambda. The second lambda opens
     * the register screen instead.
     */
    override fun callApiCreateNewComment(
        currentPostId: String?,
        currentContentComment: String?,
        mode: Int?
    ) {
        presenter.validRequestApi(
            {
                presenter.pPerformServerPostCreateNewComment(
                    CreateNewCommentParam(currentPostId, null, currentContentComment, mode)
                )
            },
            {
                vOpenRegister(false, TAG)
            }
        )
    }

    override fun callApiUpdateReply(uuid: String?, description: String?, commentId: String) {
        presenter.pPerformServerPutEditOldComment(
            ModifiedNewCommentParam(
                uuid,
                commentId,
                description
            )
        )
    }

    override fun callApiGetListReactViaPost(postId: String, reactId: String) {
        presenter.pGetTypeReactPost(postId, reactId)
    }

    override fun callApiGetListReplyOfComment(postId: String, commentId: String, page: Int) {
        presenter.pPerformServerGetListReplyViaNewComment(
            ListReplyViaCommentParam(
                postId,
                commentId,
                page
            )
        )
    }

    /**
     * This edits a top-level comment by id alone, while callApiUpdateReply also sends the uuid.
     */
    override fun callApiEditComment(id: String, content: String) {
        presenter.pPerformServerPutEditOldComment(ModifiedNewCommentParam(id = id, content = content))
    }

    override fun callApiFetchListSharedPost(id: String) {
        presenter.pPerformServerGetListPostShareDetail(ListSharingPostDetailParam(id, 1))
    }

    override fun callApiFetchListCommentPost(id: String, page: Int) {
        presenter.pPerformServerGetListNewComment(ListCommentParam(id, page))
    }

    /**
     * Builds a VoteThisPostAction for the post and runs it at once through its invoke operator.
     */
    override fun callApiVoteThisPost(voted: Int, postId: String) {
        presenter.validRequestApi(
            {
                VoteThisPostAction(postId, voted, this)()
            },
            {
                vOpenRegister(false, TAG)
            }
        )
    }

    /**
     * pos is passed to ReactThisPostAction along with the post, react id and type, and the action
     * runs immediately.
     */
    override fun callApiReactThisPost(
        postId: String,
        reactId: String,
        type: Int,
        pos: Int
    ) {
        presenter.validRequestApi(
            {
                ReactThisPostAction(postId, reactId, type, this, pos)()
            },
            {
                vOpenRegister(false, TAG)
            }
        )
    }

    override fun callApiFollowingThisUser(id: String) {
        presenter.validRequestApi(
            {
                presenter.pSendFollowingUser(id, 1)
            },
            {
                vOpenRegister(false, TAG)
            }
        )
    }

    override fun callApiCancelRequestFollow(id: String) {
        presenter.validRequestApi(
            {
                presenter.pServerPostCancelRequestFollow(id)
            },
            {
                vOpenRegister(false, TAG)
            }
        )
    }

    /**
     * Empty on purpose. The cancel-follow success route in
     * refreshSearchResultCancelRequestFollowState ends here for keys other than 3 and 4.
     */
    override fun onCancelRequestFollowSuccess() {

    }

    override fun callApiUnfollowThisUser(id: String) {
        presenter.validRequestApi(
            {
                presenter.pServerPostUnfollowRequestFollow(id)
            },
            {
                vOpenRegister(false, TAG)
            }
        )
    }

    /**
     * The current key picks the receiver. Keys 3 and 4 update bottomInfoView for getUserId(), and
     * any other key uses this fragment's own handler.
     */
    override fun refreshSearchResultCancelRequestFollowState() {
        when (getCurrentKey()) {
            3 -> {
                bottomInfoView?.onCancelFollowingUserSuccess(getUserId())
            }
            4 -> {
                bottomInfoView?.onCancelFollowUserSuccess(getUserId())
            }
            else -> {
                onCancelRequestFollowSuccess()
            }
        }
    }

    /**
     * This is routed like the cancel case. For other keys it ends in onUnfollowUserSuccess, which
     * has an empty body.
     */
    override fun refreshSearchResultUnFollowState() {
        when (getCurrentKey()) {
            3 -> {
                bottomInfoView?.onUnFollowingUserSuccess(getUserId())
            }
            4 -> {
                bottomInfoView?.onUnFollowUserSuccess(getUserId())
            }
            else -> {
                onUnfollowUserSuccess()
            }
        }
    }

    /**
     * follow is the server's follow result. It is passed unchanged to bottomInfoView for keys 3
     * and 4, or to onFollowUserSuccess otherwise.
     */
    override fun refreshSearchResultFollowState(follow: Int) {
        Log.d(TAG, "refreshSearchResultFollowState type= $follow")
        when (getCurrentKey()) {
            3 -> {
                bottomInfoView?.onSendFollowingUserSuccess(follow, getUserId())
            }
            4 -> {
                bottomInfoView?.onSendFollowUserSuccess(follow, getUserId())
            }
            else -> {
                onFollowUserSuccess(follow)
            }
        }
    }

    override fun requestOpenProfileOther(id: String) {
        presenter.validRequestApi(
            {
                vOpenProfileOtherScreen(TAG, id)
            },
            {
                vOpenRegister(false, TAG)
            }
        )
    }

    /**
     * Always returns false.
     */
    override fun callApiCheckLogin(): Boolean {
        return false
    }

    /**
     * Updates the follow state shown in the detail overlay, only when a user id is stored as the
     * one being followed.
     */
    override fun onFollowUserSuccess(result: Int) {
        // handle on Follow Success ---------------------
        getCurrentModifiedFollowUser()?.let { id ->
            updateStateFollowInDetailPost(id, result)
        }
    }

    private fun onUnfollowUserSuccess() {
        // handle on UnFollow Success ---------------------
    }

    /**
     * Shows a cached post detail at once, under the post-detail key for this id, if one exists. A
     * fresh copy is requested separately by fetchPostData.
     */
    private fun processRefreshDetailPost(postId: String) {
        val cachedDetail = getCurrentLocalData(
            getKeyLocalSpecialId(
                "ENDPOINT_SERVER_GET_POST_DETAIL",
                postId
            )
        ) as? PostDetailDataResponse
        cachedDetail?.apply {
            Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "CustomDetailPostView fetchPostData from cached postId= $postId")
            vGetDataPostDetailSuccess(this)
        }
    }

    override fun requestFetchDetailPost(postId: String) {
        presenter.pGetPostDetailViewPersonal(postId)
    }

    override fun requestLoadmoreRelatedPost(idPost: String) {
        validRequestLoadmore(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", idPost)) {
            presenter.pPerformServerGetListRelatedPost(idPost, it)
        }
    }

    override fun callApiRefreshEditPost(id: String) {
        presenter.pGetPostDetailViewPersonal(id)
    }

    // ---------------- detail post data ----------------------------

    override fun fetchPostData(id: String) {
        // KEY_FOLLOW_ACTION is reset to -1 before any cached or fresh data is applied.
        updateCurrentData(KEY_FOLLOW_ACTION, -1)
        processRefreshDetailPost(id)

        // all react
        val allReactLocal =
            getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_ALL_REACT_POST", id))
        // Reacts and related posts are cache-first. If cached, they are shown and not requested
        // again. If the cache is null or empty, page 1 is requested through validBackgroundApi.
        if (allReactLocal.isNullOrEmpty()) {
            validBackgroundApi { presenter.pGetReactPost(id) }
        } else {
            Log.d("ENDPOINT_SERVER_GET_ALL_REACT_POST", "CustomDetailPostView fetchPostData from cached")
            vRefreshGeneralData("ENDPOINT_SERVER_GET_ALL_REACT_POST", allReactLocal, id)
        }

        // relate post
        val relatePostLocal =
            getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", id))
        if (relatePostLocal.isNullOrEmpty()) {
            validBackgroundApi { presenter.pPerformServerGetListRelatedPost(id, 1) }
        } else {
            Log.d("ENDPOINT_SERVER_GET_RELATED_POST", "CustomDetailPostView fetchPostData from cached")
            vRefreshGeneralData("ENDPOINT_SERVER_GET_RELATED_POST", relatePostLocal, id)
        }

        // shared post
        val sharedLocal =
            getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", id))
        // Shared posts and comments are shown from cache when present, but they are always
        // refetched below together with the post detail.
        if (sharedLocal.isNotEmpty()) {
            Log.d("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", "CustomDetailPostView fetchPostData from cached")
            vRefreshGeneralData("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", sharedLocal, id)
        }

        // list comment
        val commentLocal =
            getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", id))
        if (commentLocal.isNotEmpty()) {
            Log.d("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", "CustomDetailPostView fetchPostData from cached")
            vRefreshGeneralData("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", commentLocal, id)
        }

        // These three requests run on every open, whatever was cached, so the overlay is refreshed
        // after the cached render.
        validBackgroundApi {
            requestFetchDetailPost(id)
            presenter.pPerformServerGetListPostShareDetail(ListSharingPostDetailParam(id, 1))
            presenter.pPerformServerGetListNewComment(ListCommentParam(id, 1))
        }
    }

    // ------------------- action detail post -----------------------
    override fun callApiGetListReportDetailPost() {
        presenter.pPerformServerGetListReportPostDetail()
    }

    override fun callApiPostReportDetailPost(request: DetailPostParam) {
        presenter.pPerformServerPostReportPostDetail(request)
    }

    override fun callApiPutHideDetailPost(request: DetailPostParam) {
        presenter.pPerformServerPutHidePostDetail(request)
    }

    override fun callApiDeleteDetailPost(postId: String) {
        presenter.pDeletePost(postId)
    }

    /**
     * Passes the post notification setting straight to the presenter. Its reply is handled by the
     * shared response path.
     */
    override fun callApiPostNotiDetailPost(request: PostNotiParam) {
        presenter.pPostNoti(request)
    }
}
