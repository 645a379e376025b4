/*
 * Drives the home chat screen, which has four tabs: merchant chats fetched from a partner-chat
 * endpoint, and pinned, group and single XMPP conversations. Conversations come from the local
 * ConvRealmDb store. When that store is empty or AppConstants.hasNewCons is set, they come instead
 * from a paged zip request that pairs rooms with their last messages. Pages collect in
 * tempCurrentNormal and currentLastMsg until the last page arrives; updateConversation then
 * matches messages to rooms, fetches presence, sorts the rooms, splits them into currentPin,
 * currentNormal and currentGroup, and saves them. Presenter results come back through the vRefresh
 * callbacks, keyed by endpoint name, and XMPP events arrive through a local broadcast receiver
 * that is registered in onResume and removed in onPause. refreshListNormal is the one place that
 * pushes the selected XMPP tab and its counts to the adapter.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppChangeGroup
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.DataZip2
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationLastMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.services.db.ConvRealmDb
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader.TabHeaderData
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest.DeleteConversation
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.TypeChatRequestMessageDefinition
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.adapter.ListChatAdapter
import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomHeaderChat
import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListChatData
import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListChatData.ItemNormal
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest.FetchConversation
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest.ModifiedConversation
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatDiaLogData
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.HomeChatPresenter
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.ConstantsValue.BooleanValue
import app.deli.com.snapble.util.constants.ConstantsValue.ChatMode
import app.deli.com.snapble.util.constants.LocalConstant
import app.deli.com.snapble.util.setScreenHeight
import app.deli.com.snapble.util.setScreenWidth
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.comparisons.compareBy
import org.jxmpp.util.XmppStringUtils
import pl.bclogic.pulsator4droid.library.PulsatorLayout

class HomeChatFragment : CoreFragment(), IHomeChatView {

  /**
   * Every server request goes through this presenter, and its answers return to the vRefresh
   * callbacks below, matched by the endpoint name string.
   */
  @Inject
  lateinit var presenter: HomeChatPresenter<IHomeChatView, IHomeChatContract>

  /**
   * Stores the flag that setPulsator writes once the user has used the choose-people button;
   * handleShowPulsator reads it to decide whether the pulse runs at all.
   */
  @Inject
  lateinit var preferenceHelper: PreferenceHelper

  /**
   * Created in initAdapter; the calls on it use ?. so that anything running before then leaves the
   * list alone.
   */
  var adapterChat: ListChatAdapter? = null
  /**
   * One header per tab, stored at the index given by the TAB_ constants. updateTabHeader writes
   * counts here when the header view can't take them, so the next initTabMenu shows them.
   */
  private val listTab = mutableListOf<TabHeaderData>()
  /**
   * A new receiver is built on each onResume. onPause and onDestroy unregister the current one.
   */
  private var broadcastReceiver: BroadcastReceiver? = null
  /**
   * Runs on the main looper and carries the repeating fetch from autoFetch.
   * removeCallbacksAndMessages(null) drops every pending run at once.
   */
  private val autoFetchConversations: Handler = Handler(Looper.getMainLooper())
  /**
   * Keeps the pulse from being started twice on the same view. onDestroyView clears it, so a new
   * view can start the pulse again.
   */
  private var isStartPluse = false

  /**
   * The key carries the current user's uuid, so the cached partner list and its pagination are
   * kept apart per user; a uuid "u1" gives "ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT_u1".
   */
  private fun getKeyPartnerMessages() = "ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT_${AppConstants.currentUserUUID}"

  /**
   * The unchecked cast assumes that the value under this key is the list that vRefreshGeneralData
   * stores through updateCurrentLocal.
   */
  @Suppress("UNCHECKED_CAST")
  private fun getListPartnerMessages() =
      getCurrentLocalList(getKeyPartnerMessages()) as MutableList<ItemListChatData>

  // Index of the currently selected tab.
  var latestPosition: Int = TAB_NORMAL

  /**
   * Runs when the fragment is switched in or out rather than recreated. When it is shown, it
   * reloads the conversation lists, restarts polling and may start the pulse. When it is hidden,
   * it stops polling so nothing is fetched for a screen no one sees.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    showBottom()
    if (!hidden) {
      // The three XMPP tab branches do the same reload. TAB_MERCHANT matches none of them, so on
      // the merchant tab only the polling and the pulse are handled here.
      when (latestPosition) {
        TAB_PIN -> {
          Log.d("ConvRealmDb", "onHiddenChanged")
          getNormalListData()
        }
        TAB_NORMAL_GROUP -> {
          Log.d("ConvRealmDb", "onHiddenChanged")
          getNormalListData()
        }
        TAB_NORMAL -> {
          Log.d("ConvRealmDb", "onHiddenChanged")
          getNormalListData()
        }
      }
      autoFetch()
      handleShowPulsator()
    } else {
      // Hidden: the polling chain is cut here and only restarts in autoFetch.
      autoFetchConversations.removeCallbacksAndMessages(null)
    }
  }

  /**
   * The pulse starts only if the preference has never been set and this view hasn't already
   * started it.
   */
  private fun handleShowPulsator() {
    if (!preferenceHelper.getPulsator() && !isStartPluse) {
      startPluse()
      isStartPluse = true
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    isStartPluse = false
  }

  /**
   * Makes the pulse view and its container a square whose side is twice the screen height, then
   * shifts it. On a 1920x1080 screen the side is 3840, translationX is 1080 - 1920 - 30sdp and
   * translationY is -1920 + 35sdp. If the view starts at the top-left of its parent, its centre
   * lands 30sdp in from the right edge and 35sdp below the top.
   */
  private fun startPluse() {
    val screenHeight = ViewExt.getScreenHeight(requireContext())
    val screenWidth = ViewExt.getScreenWidth(requireContext())
    val size = screenHeight * 2
    requireView().findViewById<PulsatorLayout>(R.id.viewPluse)?.setScreenHeight(size)
    requireView().findViewById<PulsatorLayout>(R.id.viewPluse)?.setScreenWidth(size)
    requireView().findViewById<RelativeLayout>(R.id.container)?.setScreenHeight(size)
    requireView().findViewById<RelativeLayout>(R.id.container)?.setScreenWidth(size)
    requireView().findViewById<PulsatorLayout>(R.id.viewPluse)?.translationX =
        screenWidth - screenHeight - resources.getDimension(R.dimen._30sdp)
    requireView().findViewById<PulsatorLayout>(R.id.viewPluse)?.translationY =
        -screenHeight.toFloat() + resources.getDimension(R.dimen._35sdp)
    requireView().findViewById<PulsatorLayout>(R.id.viewPluse)?.start()
  }

  /**
   * Saves the dismissal before stopping the animation, so handleShowPulsator will not start it
   * again on a later show.
   */
  private fun setPulsator() {
    preferenceHelper.setPulsator(true)
    requireView().findViewById<PulsatorLayout>(R.id.viewPluse)?.stop()
  }

  /**
   * Unregisters again in case the fragment is destroyed without passing onPause here.
   * LocalBroadcastManager ignores a receiver it no longer holds.
   */
  override fun onDestroy() {
    super.onDestroy()
    broadcastReceiver?.apply {
      LocalBroadcastManager.getInstance(context!!)
          .unregisterReceiver(this)
    }
  }

  /**
   * Stops polling and stops listening while paused. onResume restores both.
   */
  override fun onPause() {
    super.onPause()
    autoFetchConversations.removeCallbacksAndMessages(null)
    broadcastReceiver?.apply {
      LocalBroadcastManager.getInstance(context!!)
          .unregisterReceiver(this)
    }
  }

  /**
   * The broadcasts are always registered again here, but polling resumes only when the fragment is
   * not hidden.
   */
  override fun onResume() {
    super.onResume()
    receiveMessage()
    if (!isHidden) autoFetch()
  }

  /**
   * Builds a fresh receiver each time it is called. The previous one was already unregistered in
   * onPause, so clearing the field only drops the reference.
   */
  private fun receiveMessage() {
    if (broadcastReceiver != null) {
      broadcastReceiver = null
    }
    broadcastReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
          "XMPP_CONNECTED" -> {
            // Once connected, the code refreshes each single chat's presence and sends the local
            // group room ids for checking. The RECEIVE_XMPP_CHECK_ROOM branch removes every room
            // id it is given.
            Log.d(TAG, "ActionXmpp.XMPP_CONNECTED")
            checkActiveUser()
            sendCheckRoomChat()
          }
          "XMPP_ACTION_DELETE_MESSAGE" -> {
            // A missing or blank receipt id is ignored inside checkLastMessage.
            val receiptId = intent.getStringExtra("RECEIPT_ID")
            checkLastMessage(receiptId)
          }
          "XMPP_CHANGE_GROUP_NAME" -> {
            // The parcel says whether the group's name or its avatar changed;
            // handleUpdateConversation handles both.
            val data = intent.getParcelableExtra<XmppChangeGroup>("XMPP_CHANGE_GROUP_DATA")
            handleUpdateConversation(data)
          }
          "XMPP_REMOVED_GROUP_NAME" -> {
            val roomId = intent.getStringExtra("JID_ROOM")
            handleRemovedRoom(roomId)
          }
          "RECEIVE_XMPP_CHECK_ROOM" -> {
            // A broadcast that lacks LIST_ROOM_JID throws here because of the !! operator.
            handleRemoveListRoomOffline(intent.getStringArrayListExtra("LIST_ROOM_JID")!!)
          }
        }
      }
    }

    // Only these five actions reach the receiver. A new case in onReceive also needs its action
    // added here.
    val intentFilter = IntentFilter()
    intentFilter.addAction("XMPP_CONNECTED")
    intentFilter.addAction("XMPP_ACTION_DELETE_MESSAGE")
    intentFilter.addAction("XMPP_CHANGE_GROUP_NAME")
    intentFilter.addAction("XMPP_REMOVED_GROUP_NAME")
    intentFilter.addAction("RECEIVE_XMPP_CHECK_ROOM")
    // This runs from onResume while the fragment is attached, so the context is present for the !!
    // operator.
    broadcastReceiver?.apply {
      LocalBroadcastManager.getInstance(context!!)
          .registerReceiver(this, intentFilter)
    }
  }

  /**
   * Removes a room the server reports as gone. It is deleted from the store and dropped from the
   * group and pinned lists, the affected tab counts are updated, and the list is redrawn where the
   * room could be on screen.
   */
  private fun handleRemovedRoom(roomId: String?) {
    roomId?.let {
      // A null room id skips the store delete, but the list searches below still run and match
      // rows whose localId is null.
      ConvRealmDb.deleteConversationJid(it)
    }
    // Both indexes are taken before removal, so only the lists that hold the room are changed.
    val indexGroup = currentGroup.indexOfFirst { it.data.localId == roomId }
    val indexPin = currentPin.indexOfFirst { it.data.localId == roomId }
    if (indexGroup >= 0) {
      currentGroup.removeAt(indexGroup)
      updateTabHeader(TAB_NORMAL_GROUP, currentGroup.size)
    }

    if (indexPin >= 0) {
      currentPin.removeAt(indexPin)
      updateTabHeader(TAB_PIN, currentPin.size)
    }

    // Only the pinned and group tabs can show a removed room, so only those views are redrawn
    // here.
    if (latestPosition == TAB_PIN) {
      adapterChat?.apply {
        this@HomeChatFragment.refreshListNormal()
      }
    }
    if (latestPosition == TAB_NORMAL_GROUP) {
      adapterChat?.apply {
        this@HomeChatFragment.refreshListNormal()
      }
    }

    // The callback redraws the current tab when the removed room is the one stored as the main
    // conversation.
    AppConstants.getMainConversationObj { mainConversation ->
      if (mainConversation?.uuid == roomId) {
        refreshListNormal()
      }
    }
  }

  /**
   * Each room id goes through handleRemovedRoom in turn, so several ids can cause several redraws.
   */
  private fun handleRemoveListRoomOffline(listRoom: java.util.ArrayList<String>) {
    listRoom.forEach { roomId ->
      handleRemovedRoom(roomId)
    }
  }

  /**
   * Deletes the message from the local message store and then reloads the lists. That reload reads
   * the stores, or goes to the server when hasNewCons is set.
   */
  private fun checkLastMessage(receiptId: String?) {
    if (receiptId.isNullOrBlank()) return
    MsgRealmDb.deleteMessage(receiptId)
    getNormalListData()
  }

  private fun checkActiveUser() {
    // Works on a snapshot of currentNormal taken at this moment. If the list changes during the
    // 200 ms delay and the presence queries, the result is dropped.
    val snapshot = currentNormal.toList()
    // The delay emits on RxJava's computation scheduler, so the presence lookups below run there
    // and not on the io thread chosen above.
    Observable.just(snapshot)
        .subscribeOn(Schedulers.io())
        .delay(200, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .flatMap { normal ->
          return@flatMap Observable.fromIterable(normal)
        }
        .flatMap { item ->
          item.data.to?.let {
            // A conversation with no partner keeps its status. The store then receives INACTIVE
            // for it through the fallback below.
            it.activityStatus =
                SnapXmppUtilExt.getUserActivityStatus(
                    SnapleXmppConnection.connection,
                    SnapbleXmppUtil.createSmackJid(
                        item.data.to?.jid
                            ?: ""
                    )
                )
          }
          // A conversation without an id throws here. The error goes to the error handler, which
          // logs it, and the whole run is dropped.
          ConvRealmDb.updateUserStatus(
              item.data.id!!,
              item.data.to?.activityStatus ?: ConstantsValue.UserStatus.INACTIVE.status
          )
          return@flatMap Observable.just(item)
        }
        .toSortedList(compareBy<ItemNormal>(
            {
              // Sort keys in ascending order are: status 0 before any other status, then isPin,
              // then last message time. For example, A (status 0, time 5), B (status 1, time 3)
              // and C (status 1, time 9) sort as A, B, C and, after the reverse below, show as C,
              // B, A.
              when (it.data.to?.activityStatus) {
                0 -> 0
                else -> 1
              }
            },
            { it.data.isPin },
            { it.data.lastMessage?.actionTime }))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { result ->
              if (currentNormal != snapshot) return@subscribe
              // Hidden conversations are removed after sorting. The reverse then turns the
              // ascending order into the order shown.
              result.removeIf {
                it.data.isHidden == BooleanValue.TRUE.value
              }
              result.reverse()
              // The field gets a new list object, so anything still holding the old currentNormal
              // sees a stale copy.
              currentNormal = result
              refreshListNormal()
            },
            {
              Log.d(TAG, it.message)
            }
        )
  }

  /**
   * The tab header is built before the adapter. Row clicks and tab clicks both go through
   * doingActionClick with their callback data and action.
   */
  override fun initAdapter() {
    initTabMenu()
    adapterChat = ListChatAdapter { view, callBack, action ->
      doingActionClick(callBack, action)
    }
  }

  /**
   * Registers this fragment as the view the presenter reports to. removePresenter undoes this.
   */
  override fun initPresenter() {
    presenter.onAttach(this@HomeChatFragment)
  }

  override fun removePresenter() {
    presenter.onDetach()
  }

  /**
   * Does nothing for a logged-out user. Otherwise it caches the emoji list and asks for the first
   * partner-chat page, but only while AppConstants.currentUserName is still empty.
   */
  override suspend fun initApi() {
    if (presenter.prCheckUserLogined()) {
      createEmojis()
      if (AppConstants.currentUserName.isNullOrEmpty()) {
        presenter.pPerformServerGetListPartnerChat(FetchConversation(1))
      }
    }
  }

  /**
   * Used by onCreate and pull-to-refresh. It reloads page 1 of the merchant list and reloads the
   * XMPP lists through getNormalListData.
   */
  override fun vForceResetProcessApi() {
    if (presenter.prCheckUserLogined()) {
      presenter.pPerformServerGetListPartnerChat(FetchConversation(1))
      getNormalListData()
    }
  }

  /**
   * Clears any pending run before posting, so only one chain exists. Each run posts the next one,
   * so it repeats every 20000 ms until removeCallbacksAndMessages cuts it. A request is made only
   * while the merchant tab is selected, and it asks for the page that getCurrentPage reports for
   * the partner key.
   */
  private fun autoFetch() {
    autoFetchConversations.removeCallbacksAndMessages(null)
    autoFetchConversations.postDelayed({
      if (latestPosition == TAB_MERCHANT) {
        presenter.pPerformServerGetListPartnerChat(
            FetchConversation(
                getCurrentPage(
                    getKeyPartnerMessages()
                )
            )
        )
      }
      autoFetch()
    }, 20000)
  }

  /**
   * Rebinds the recycler view and shows the selected tab. The block given to
   * AppConstants.testingMode cancels the polling.
   */
  override fun refreshLayout() {
    showBottom()
    initView()
    filterTypeChatByPosition(latestPosition)
    AppConstants.testingMode { autoFetchConversations.removeCallbacksAndMessages(null) }
  }

  /**
   * listTab.add(index, item) needs the indexes added in order 0, 1, 2, 3, or it throws
   * IndexOutOfBoundsException. Only the TAB_NORMAL header starts with its flag set to true,
   * matching latestPosition's initial value.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    listTab.clear()
    listTab.add(TAB_MERCHANT, TabHeaderData(getString(R.string.lb_merchant), 0, false))
    listTab.add(TAB_PIN, TabHeaderData(getString(R.string.lb_text_pin), 0, false))
    listTab.add(TAB_NORMAL_GROUP, TabHeaderData(getString(R.string.lb_tab_normal_group), 0, false))
    listTab.add(TAB_NORMAL, TabHeaderData(getString(R.string.app_chat_name), 0, true))
    vForceResetProcessApi()
  }

  /**
   * Pull-to-refresh waits for defaultDelayAction, then stops the spinner and reloads both sources.
   */
  override fun initListener() {
    requireView().findViewById<SwipeRefreshLayout>(R.id.swiTabChat).setOnRefreshListener {
      defaultDelayAction {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiTabChat)?.isRefreshing = false
        vForceResetProcessApi()
      }
    }
    requireView().findViewById<SwipeRefreshLayout>(R.id.swiTabChat)?.setColorSchemeResources(R.color.branding_color)
    // Search opens the new-chat screen for the tab now selected.
    requireView().findViewById<CustomHeaderChat>(R.id.headerChat)?.openSearch {
      coreActivity?.vOpenNewChatFragment(latestPosition)
    }
    // Opening the choose-people screen also dismisses the pulse for good through setPulsator.
    requireView().findViewById<CustomHeaderChat>(R.id.headerChat)?.openChoosePeople {
      coreActivity?.vOpenChoosePeopleFragment()
      setPulsator()
    }
    requireView().findViewById<CustomHeaderChat>(R.id.headerChat)?.openGhostChatList {
      coreActivity?.vOpenGhostChat()
    }
  }

  /**
   * A null post is ignored. Otherwise the work is handed to validMainActivity wrapped in a
   * HomeChatFragmentInitChatAction.
   */
  fun initChatManager(data: UserPost?) {
    data?.apply {
      validMainActivity(HomeChatFragmentInitChatAction(this))
    }
  }

  /**
   * Chooses its branch by the tab on screen, not by the list that holds the item. On the single or
   * group tab, pinning moves the item to the end of currentPin, and unpinning only updates the
   * store. On the pinned tab, unpinning moves the item back to currentNormal or currentGroup by
   * its type and re-sorts currentPin. Merchant items only get their isPined field set.
   */
  fun updatePinLocal(uuid: String, newData: Int) {
    when (latestPosition) {
      TAB_MERCHANT -> getListPartnerMessages()
          .filterIsInstance(ItemListChatData.ItemMerchant::class.java)
          .firstOrNull { it.realUuidModel == uuid }
          ?.apply {
            data?.isPined = newData
          }
      TAB_NORMAL -> {
        if (newData == BooleanValue.TRUE.value) {
          ChatUtils.updatePinConversation(uuid)
          currentNormal
              .firstOrNull { it.realUuidModel == uuid }
              ?.apply {
                currentNormal.remove(this)
                data.isPin = BooleanValue.TRUE.value
                currentPin.add(this)
              }
        } else {
          ChatUtils.updateUnPinConversation(uuid)
        }
      }
      TAB_NORMAL_GROUP -> {
        if (newData == BooleanValue.TRUE.value) {
          ChatUtils.updatePinConversation(uuid)
          currentGroup
              .firstOrNull { it.realUuidModel == uuid }
              ?.apply {
                currentGroup.remove(this)
                data.isPin = BooleanValue.TRUE.value
                currentPin.add(this)
              }
        } else {
          ChatUtils.updateUnPinConversation(uuid)
        }
      }
      TAB_PIN -> {
        // The flag is set on the pinned item first. The unpin branch below then looks the item up
        // again to move it.
        currentPin.firstOrNull { it.realUuidModel == uuid }?.data?.isPin = newData
        if (newData == BooleanValue.TRUE.value) {
          ChatUtils.updatePinConversation(uuid)
        } else {
          ChatUtils.updateUnPinConversation(uuid)
          currentPin
              .firstOrNull { it.realUuidModel == uuid }
              ?.apply {
                currentPin.remove(this)
                data.isPin = BooleanValue.FALSE.value
                if (data.type == ChatMode.SINGLE.mode) {
                  currentNormal.add(this)
                }
                if (data.type == ChatMode.GROUP.mode) {
                  currentGroup.add(this)
                }
                // Only currentPin is re-sorted. An item returned to currentNormal or currentGroup
                // is appended at the end.
                ChatUtils.sortList(currentPin)
              }
        }
      }
    }
  }

  /**
   * Sets the mute flag on the first matching item in the selected tab's list. XMPP tabs also
   * persist it through ChatUtils.updateMuteConversation; merchant items only change in the cached
   * list.
   */
  fun updateMuteLocal(uuid: String, newData: Int) {
    when (latestPosition) {
      TAB_MERCHANT -> {
        getListPartnerMessages().filterIsInstance(ItemListChatData.ItemMerchant::class.java)
            .firstOrNull { it.realUuidModel == uuid }
            ?.apply {
              data?.isMuted = newData
            }
      }
      TAB_PIN -> {
        currentPin.firstOrNull { it.realUuidModel == uuid }?.data?.isMute = newData
        ChatUtils.updateMuteConversation(uuid, newData)
      }
      TAB_NORMAL_GROUP -> {
        currentGroup.firstOrNull { it.realUuidModel == uuid }?.data?.isMute = newData
        ChatUtils.updateMuteConversation(uuid, newData)
      }
      TAB_NORMAL -> {
        currentNormal.firstOrNull { it.realUuidModel == uuid }?.data?.isMute = newData
        ChatUtils.updateMuteConversation(uuid, newData)
      }
    }
  }

  /**
   * Drops the conversation from the selected tab's list and lowers that tab's header number by
   * one. The merchant branch removes only ItemMerchant entries from the cached partner list.
   */
  private fun updateHiddenLocal(uuid: String) {
    when (latestPosition) {
      TAB_MERCHANT -> {
        getListPartnerMessages().removeIf {
          it is ItemListChatData.ItemMerchant
              && it.realUuidModel == uuid
        }
      }
      TAB_PIN -> {
        currentPin.removeIf { it.realUuidModel == uuid }
      }
      TAB_NORMAL_GROUP -> {
        currentGroup.removeIf { it.realUuidModel == uuid }
      }
      TAB_NORMAL -> {
        currentNormal.removeIf { it.realUuidModel == uuid }
      }
    }
    // The number is read from the header item, lowered and written back with refreshItem. With no
    // header view, nothing changes.
    this.requireView().findViewById<CustomTabHeader>(R.id.rvFilterHomeChat)?.getItem(latestPosition)
        ?.apply {
          this.number--
          this@HomeChatFragment.requireView().findViewById<CustomTabHeader>(R.id.rvFilterHomeChat)
              ?.refreshItem(latestPosition, this)
        }
  }

  /**
   * Every row and tab action is delayed through defaultDelayAction and handled by
   * HomeChatFragmentDoingActionClick, which is given this fragment.
   */
  override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
    defaultDelayAction(HomeChatFragmentDoingActionClick(callback, action, this))
  }

  /**
   * Handles the partner-chat page. Each element is wrapped as an ItemMerchant and stored under the
   * per-user key, and it is shown only if the merchant tab is selected. An element that is not
   * LastMessageData throws ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T> vRefreshGeneralData(
      method: String,
      list: List<T>,
      vararg options: Any?
  ) {
    when (method) {
      "ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT" -> {
        val mList: MutableList<ItemListChatData> = mutableListOf()
        list.forEach {
          mList.add(ItemListChatData.ItemMerchant(it as LastMessageData))
        }
        updateCurrentLocal(getKeyPartnerMessages(), mList)
        if (latestPosition == TAB_MERCHANT) refreshListMessage(getListPartnerMessages().toMutableList())
        requireView().findViewById<View>(R.id.layoutStateChatLoading)?.toGone()
      }
    }
  }

  /**
   * Partner-chat pagination is saved under the per-user key, and its total becomes the merchant
   * tab's count.
   */
  override fun vRefreshPagination(method: String, pagination: Pagination) {
    when (method) {
      "ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT" -> {
        updateLocalPagination(getKeyPartnerMessages(), pagination)
        updateTabHeader(TAB_MERCHANT, pagination.total)
      }
      "ENDPOINT_SERVER_GET_LIST_UNREAD_CHAT" -> {
        // The ghost chat entry is shown only when the app settings show ghost chats and the
        // unread total is above 0.
        requireView().findViewById<CustomHeaderChat>(R.id.headerChat)?.hideOrShowGhost(presenter.getGhostSetting() == BooleanValue.TRUE.value && pagination.total > 0)
      }
    }
  }

  /**
   * Drives the paged zip load. Page 1 clears the shown single chats and the collected messages.
   * Each page appends rooms to tempCurrentNormal and messages to currentLastMsg. While
   * getCurrentPage does not pass getCurrentMaxPage for this endpoint, the next page is requested;
   * after the last page, updateConversation merges everything.
   */
  @Suppress("UNCHECKED_CAST")
  override fun vRefreshApiResponse(method: String, result: Any?) {
    when (method) {
      "ENDPOINT_SERVER_XMPP_ZIP_GET_CONVERSATIONS_MESSAGE" -> {
        (result as DataZip2<XmppConversationResponse, XmppConversationLastMessageResponse>).apply {
          // Only currentNormal and currentLastMsg are cleared here. tempCurrentNormal is emptied
          // in updateConversation once a merge succeeds.
          if (this@HomeChatFragment.pageCurrent == 1) {
            currentNormal.clear()
            currentLastMsg.clear()
          }
          updateLocalPagination(method, data1.data.pagination)
          handleDataConversation(data1)
          handleDataLastMessage(data2)
          if (getCurrentPage(method) <= getCurrentMaxPage(method)) {
            // The pre-increment moves pageCurrent to the page being requested before the request
            // is built.
            presenter.pPreFromServerGetZipXmppConversationMessage(
                XmppRoomRequest(
                    null,
                    null,
                    null,
                    ++this@HomeChatFragment.pageCurrent
                )
            )
          } else {
            updateConversation()
          }
        }
      }
      "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL" -> {
        (result as? Conversation)?.apply {
        }
      }
    }
  }

  /**
   * Handles results of delete, leave and hide. Each branch acts on tempData, which is the
   * conversation passed to the last showCustomDialogByKey call. If another dialog opened since
   * then, the newer data is used, and a null tempData does nothing.
   */
  override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
    when (method) {
      "ENDPOINT_SERVER_XMPP_DELETE_CONVERSATION_DETAIL" -> {
        this@HomeChatFragment.validMainActivity {
          this@HomeChatFragment.tempData?.apply {
            it.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi,
                this.avatar?.original,
                this.name,
                this@HomeChatFragment.getString(R.string.lb_you_delete_conversation),
                {}
            )
            // The conversation leaves the in-memory list and the screen before its row is deleted
            // from the store.
            updateHiddenLocal(this.convId)
            this@HomeChatFragment.refreshListNormal()
            ConvRealmDb.deleteConversation(this.convId)
          }
        }
      }
      "ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL" -> {
        // Mute, pin and hide edits share this result. Only an edit with isHidden set to TRUE shows
        // the notice; the list was already updated in hideConversation.
        if (options !is XmppRoomEdit) return
        if (options.isHidden == null || options.isHidden != BooleanValue.TRUE.value) return
        this@HomeChatFragment.validMainActivity {
          this@HomeChatFragment.tempData?.apply {
            it.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi,
                this.avatar?.original,
                this.name,
                this@HomeChatFragment.getString(R.string.lb_you_hide_conversation),
                {}
            )
          }
        }
      }
      "ENDPOINT_SERVER_XMPP_LEAVE" -> {
        // Leaving a group is handled the same way as deleting a conversation.
        this@HomeChatFragment.validMainActivity {
          this@HomeChatFragment.tempData?.apply {
            it.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi,
                this.avatar?.original,
                this.name,
                this@HomeChatFragment.getString(R.string.lb_you_delete_conversation),
                {}
            )
            updateHiddenLocal(this.convId)
            this@HomeChatFragment.refreshListNormal()
            ConvRealmDb.deleteConversation(this.convId)
          }
        }
      }
      "ENDPOINT_SERVER_POST_HIDE_CONVERSATION" -> {
        // Shows the notice only. The merchant list was already changed in handleActionHide.
        this@HomeChatFragment.validMainActivity {
          this@HomeChatFragment.tempData?.apply {
            it.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi,
                this.avatar?.original,
                this.name,
                this@HomeChatFragment.getString(R.string.lb_you_hide_conversation),
                {}
            )
          }
        }
      }
      "ENDPOINT_SERVER_DELETE_SINGLE_CONVERSATION" -> {
        // Used by the merchant tab's delete. The list is updated again here with the conversation
        // id held in tempData.
        this@HomeChatFragment.validMainActivity {
          this@HomeChatFragment.tempData?.apply {
            it.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi,
                this.avatar?.original,
                this.name,
                this@HomeChatFragment.getString(R.string.lb_you_delete_conversation),
                {}
            )
            this@HomeChatFragment.updateHiddenLocal(this.convId)
            this@HomeChatFragment.refreshListNormal()
            ConvRealmDb.deleteConversation(this.convId)
          }
        }
      }
    }
  }

  /**
   * Conversation picked in the last dialog. It stays set until the next dialog replaces it.
   */
  private var tempData: ChatDiaLogData? = null
  /**
   * Appends to tempCurrentNormal, so rooms from every page build up until updateConversation uses
   * them.
   */
  private fun handleDataConversation(conversations: XmppConversationResponse) {
    conversations.data.rooms.forEach {
      tempCurrentNormal.add(ItemNormal(it))
    }
  }

  /**
   * createdAt is multiplied by 1000, so 1000 becomes 1_000_000 ms, and a missing createdAt becomes
   * the current time. Messages that toMessageObject returns as null are skipped.
   */
  private fun handleDataLastMessage(lastMessages: XmppConversationLastMessageResponse) {
    lastMessages.data.messages.forEach {
      val item = SnapbleXmppUtil.toMessageObject(it.message)
      item?.apply {
        this.actionTime = it.createdAt?.let { d -> d * 1000 } ?: System.currentTimeMillis()
        this.msgState = 3
        this.isRead = true
        currentLastMsg.add(this)
      }
    }
  }

  /**
   * Builds the tab header from listTab with latestPosition selected. The header passes its clicks
   * to doingActionClick.
   */
  private fun initTabMenu() {
    requireView().findViewById<CustomTabHeader>(R.id.rvFilterHomeChat)
        ?.refreshView(listTab, latestPosition, true) { view, callBack, action ->
          doingActionClick(callBack, action)
        }
  }

  /**
   * Non-pinned single chats. currentGroup holds non-pinned group chats, and currentPin holds
   * pinned chats of both types. All three are replaced as whole lists at times, so code holding an
   * old reference works on a stale list.
   */
  private var currentNormal = mutableListOf<ItemNormal>()
  private var currentGroup = mutableListOf<ItemNormal>()
  private var currentPin = mutableListOf<ItemNormal>()
  /**
   * Rooms collected across zip pages. They have no last message until updateConversation matches
   * one.
   */
  private var tempCurrentNormal = mutableListOf<ItemNormal>()
  /**
   * Last messages collected across zip pages, later matched to rooms by bare jid.
   */
  private var currentLastMsg = mutableListOf<DataMessage>()

  /**
   * Item animations are turned off. The scroll listener only reacts to a downward scroll that
   * leaves the list unable to scroll further down.
   */
  private fun initView() {
    requireView().findViewById<RecyclerView>(R.id.rvChatContainer)?.apply {
      this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
      this.adapter = adapterChat
      this.itemAnimator = null
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          // Load the next page once the list is scrolled to its end
          if (dy > 0 && !this@apply.canScrollVertically(1)) {
            // Loads more for the tab on screen, which is read at the time of the scroll.
            handleLoaMoreChat(latestPosition)
          }
        }
      })
    }
  }

  /**
   * An empty list becomes a single ItemEmpty row. A new list object is built on each call, so the
   * adapter always receives a fresh instance.
   */
  private fun refreshListMessage(list: MutableList<ItemListChatData>) {
    val ls: MutableList<ItemListChatData> = mutableListOf()
    if (list.isNullOrEmpty()) {
      ls.add(ItemListChatData.ItemEmpty)
    } else ls.addAll(list)
    adapterChat?.submitList(ls)
  }

  /**
   * Hides the loading layout and shows the cached partner list.
   */
  private fun processListPartnerMessage() {
    requireView().findViewById<View>(R.id.layoutStateChatLoading)?.toGone()
    refreshListMessage(getListPartnerMessages())
  }

  /**
   * |@function filterTypeChatByPosition|
   * Bắt được vị trí current nối hiện tại của tab List, để xử lý dữ liệu tải cho từng trường hợp.
   * Các kiểu validate gồm:
   * - TAB_MERCHANT = 0
   * - TAB_PIN = 1
   * - TAB_NORMAL_GROUP = 2
   * - TAB_NORMAL = 3
  .*/
  fun filterTypeChatByPosition(position: Int) {
    // The tab is stored first because refreshListNormal picks its list from latestPosition.
    latestPosition = position
    Log.d(TAG, "filterTypeChatByPosition $position")
    when (position) {
      TAB_MERCHANT -> {
        processListPartnerMessage()
      }
      TAB_PIN, TAB_NORMAL_GROUP, TAB_NORMAL -> {
        refreshListNormal()
      }
    }
  }

  /**
   * |@function handleLoaMoreChat|
   * Bắt được vị trí current nối hiện tại của tab List, để xử lý dữ liệu tải cho từng trường hợp.
   * Các kiểu validate gồm:
   * - TAB_MERCHANT = 0
   * - TAB_PIN = 1
   * - TAB_NORMAL_GROUP = 2
   * - TAB_NORMAL = 3
  .*/
  fun handleLoaMoreChat(position: Int, page: Int? = 0) {
    // The merchant tab asks for the page that validRequestLoadmore gives for the per-user key. The
    // XMPP tabs restart the zip chain at pageCurrent, and vRefreshApiResponse then requests
    // further pages until the last one.
    Log.d(TAG, "handle load more Chat $position")
    when (position) {
      TAB_MERCHANT -> {
        validRequestLoadmore(getKeyPartnerMessages()) {
          presenter.pPerformServerGetListPartnerChat(
              FetchConversation(it)
          )
        }
      }
      TAB_PIN, TAB_NORMAL_GROUP, TAB_NORMAL -> {
        pageCurrent = page ?: 1
        presenter.pPreFromServerGetZipXmppConversationMessage(
            XmppRoomRequest(
                null,
                null,
                null,
                pageCurrent
            )
        )
      }
    }
  }

  /**
   * Keys: 0 mute, 1 pin, 2 hide, 3 delete. A sharingData of 1 means the flag is on now, so the
   * dialog offers to turn it off. tempData is saved for any key, even one that matches no branch.
   */
  fun showCustomDialogByKey(key: Int, sharingData: Int, uuid: String, targetType: Int, tempData: ChatDiaLogData?) {
    this.tempData = tempData
    when (key) {
      0 -> {
        handleActionMute(sharingData, uuid, targetType)
      }
      1 -> {
        handleActionPin(sharingData, uuid, targetType)
      }
      2 -> {
        handleActionHide(uuid, targetType, sharingData)
      }
      3 -> {
        handleActionDelete(uuid, targetType)
      }
    }
  }

  /**
   * Confirming flips the flag: sharingData 0 gives mute 1, and 1 gives 0. The merchant branch
   * redraws the row at its cached index, sends mute or unmute, and records the change; the XMPP
   * tabs go through muteConversation.
   */
  private fun handleActionMute(sharingData: Int, uuid: String, targetType: Int) {
    CustomDialogChat.showCustomDialog(context, if (sharingData == 1) resources.getString(R.string.lb_unmute_conversation) else resources.getString(
        R.string.lb_mute_conversation
    ), null) {
      when (latestPosition) {
        TAB_MERCHANT -> {
          getListPartnerMessages().filterIsInstance(ItemListChatData.ItemMerchant::class.java)
              .firstOrNull { it.realUuidModel == uuid }
              ?.apply {
                data.isMuted = if (sharingData == 0) 1 else 0
                val index = getListPartnerMessages().indexOf(this)
                adapterChat?.notifyItemChanged(index)
                when (data.isMuted) {
                  0 -> presenter.pPerformServerPostUnMuteConversation(
                      ModifiedConversation(
                          uuid,
                          targetType
                      )
                  )
                  1 -> presenter.pPerformServerPostMuteConversation(ModifiedConversation(uuid, targetType))
                }
                // The elvis return exits the dialog callback when isMuted is null. The line above
                // has just set it.
                updateMuteLocal(uuid, data.isMuted ?: return@showCustomDialog)
              }
        }
        TAB_PIN -> muteConversation(currentPin, sharingData, uuid)
        TAB_NORMAL_GROUP -> muteConversation(currentGroup, sharingData, uuid)
        TAB_NORMAL -> muteConversation(currentNormal, sharingData, uuid)
      }
    }
  }

  /**
   * Sends an edit holding only the new mute flag, stores the flag through updateMuteLocal and
   * redraws. An item without an id throws because of the !! operator.
   */
  private fun muteConversation(list: List<ItemNormal>, sharingData: Int, uuid: String) {
    list.firstOrNull { it.realUuidModel == uuid }
        ?.apply {
          this.data.isMute = if (sharingData == 0) BooleanValue.TRUE.value else BooleanValue.FALSE.value
          presenter.pPerformServerPutEditConversation(
              XmppRoomEdit(
                  this.data.id!!,
                  isMute = this.data.isMute
              )
          )
          updateMuteLocal(uuid, this.data.isMute)
          refreshListNormal()
        }
  }

  /**
   * Works like handleActionMute, but with the pin flag and the pin or unpin requests.
   */
  private fun handleActionPin(sharingData: Int, uuid: String, targetType: Int) {
    CustomDialogChat.showCustomDialog(context, if (sharingData == 1) resources.getString(R.string.lb_unpin_conversation) else resources.getString(
        R.string.lb_pin_conversation
    ), null) {
      when (latestPosition) {
        TAB_MERCHANT -> {
          getListPartnerMessages().filterIsInstance(ItemListChatData.ItemMerchant::class.java)
              .firstOrNull { it.realUuidModel == uuid }
              ?.apply {
                data.isPined = if (sharingData == 0) 1 else 0
                val index = getListPartnerMessages().indexOf(this)
                adapterChat?.notifyItemChanged(index)
                when (data.isPined) {
                  0 -> presenter.pPerformServerPostUnPinConversation(ModifiedConversation(uuid, targetType))
                  1 -> presenter.pPerformServerPostPinConversation(ModifiedConversation(uuid, targetType))
                }
                updatePinLocal(uuid, data.isPined ?: return@showCustomDialog)
              }
        }
        TAB_PIN -> pinConversation(currentPin, sharingData, uuid)
        TAB_NORMAL_GROUP -> pinConversation(currentGroup, sharingData, uuid)
        TAB_NORMAL -> pinConversation(currentNormal, sharingData, uuid)
      }
    }
  }

  /**
   * Passes the new isPin as the second XmppRoomEdit argument. updatePinLocal then moves the item
   * between lists by tab. For example, pinning from the single tab removes the row there and
   * raises the pinned count by one.
   */
  private fun pinConversation(list: List<ItemNormal>, sharingData: Int, uuid: String) {
    list.firstOrNull { it.realUuidModel == uuid }
        ?.apply {
          this.data.isPin = if (sharingData == 0) BooleanValue.TRUE.value else BooleanValue.FALSE.value
          presenter.pPerformServerPutEditConversation(
              XmppRoomEdit(
                  this.data.id!!,
                  this.data.isPin
              )
          )
          updatePinLocal(uuid, this.data.isPin)
          refreshListNormal()
        }
  }

  /**
   * The merchant branch sends the hide request first, then drops the item and redraws only if the
   * cached list held it.
   */
  private fun handleActionHide(uuid: String, targetType: Int, sharingData: Int) {
    CustomDialogChat.showCustomDialog(
        context,
        resources.getString(R.string.lb_hide_conversation),
        resources.getString(R.string.lb_only_search)
    ) {
      when (latestPosition) {
        TAB_MERCHANT -> {
          presenter.pPerformServerPostHideConversation(
              ModifiedConversation(
                  uuid,
                  targetType
              )
          )
          getListPartnerMessages().firstOrNull {
            it is ItemListChatData.ItemMerchant && it.realUuidModel == uuid
          }?.apply {
            updateHiddenLocal(uuid)
            this@HomeChatFragment.processListPartnerMessage()
          }
        }
        TAB_PIN -> hideConversation(currentPin, uuid, sharingData)
        TAB_NORMAL_GROUP -> hideConversation(currentGroup, uuid, sharingData)
        TAB_NORMAL -> hideConversation(currentNormal, uuid, sharingData)
      }
    }
  }

  /**
   * Sets isHidden, sends the edit and calls updateHiddenLocal with the conversation's id. It then
   * stores the item with its new flag before redrawing.
   */
  private fun hideConversation(list: List<ItemNormal>, uuid: String, sharingData: Int) {
    list.withIndex().firstOrNull { it.value.realUuidModel == uuid }
        ?.apply {
          this.value.data.isHidden = if (sharingData == 0) BooleanValue.TRUE.value else BooleanValue.FALSE.value
          presenter.pPerformServerPutEditConversation(
              XmppRoomEdit(
                  this.value.data.id!!,
                  isHidden = this.value.data.isHidden
              )
          )
          updateHiddenLocal(this.value.data.id!!)
          ConvRealmDb.insertOrUpdateConversation(this.value.data)
          refreshListNormal()
        }
  }

  /**
   * Group chats get the leave label. On the XMPP tabs, the lists change only when the delete or
   * leave result reaches vRefreshApiResponse; the merchant tab updates at once.
   */
  private fun handleActionDelete(uuid: String, type: Int) {
    CustomDialogChat.showCustomDialog(
        context,
        if (type == ChatMode.GROUP.mode) resources.getString(R.string.lb_chat_leave_group) else resources.getString(
            R.string.lb_delete_conversation
        ),
        resources.getString(R.string.lb_disappear_conversation)
    ) {
      when (latestPosition) {
        TAB_MERCHANT -> {
          presenter.pPerformServerDeleteSingleConversation(DeleteConversation(uuid))
          getListPartnerMessages().firstOrNull {
            it is ItemListChatData.ItemMerchant && it.realUuidModel == uuid
          }?.apply {
            updateHiddenLocal(uuid)
            this@HomeChatFragment.processListPartnerMessage()
          }
        }
        // Pinned items pick delete or leave by their own type, because this tab holds both.
        TAB_PIN -> {
          currentPin.firstOrNull { it.realUuidModel == uuid }?.apply {
            if (this.data.type == ChatMode.SINGLE.mode) presenter.pPerformServerDeleteConversation(this.data.id!!)
            if (this.data.type == ChatMode.GROUP.mode) presenter.pPerformServerPostXmppLeave(this.data.id!!)
          }
        }
        TAB_NORMAL_GROUP -> {
          currentGroup.withIndex().firstOrNull { it.value.realUuidModel == uuid }?.apply {
            presenter.pPerformServerPostXmppLeave(this.value.data.id!!)
          }
        }
        TAB_NORMAL -> {
          currentNormal.withIndex().firstOrNull { it.value.realUuidModel == uuid }?.apply {
            presenter.pPerformServerDeleteConversation(this.value.data.id!!)
          }
        }
      }
    }
  }

  /**
   * Finds the partner by userId in currentNormal first and stops at the first hit; if none, it
   * looks at pinned single chats. A status that is not a number throws NumberFormatException from
   * toInt. The row is redrawn only when its tab is on screen, and the list index serves as the row
   * position because refreshListNormal shows the list in order.
   */
  fun handleReceiverChangeUserActivity(jId: String?, status: String?) {
    if (jId.isNullOrEmpty()) return
    if (status.isNullOrEmpty()) return
    val item = currentNormal.withIndex().firstOrNull { it.value.data.to?.userId == jId }
    if (item != null) {
      currentNormal[item.index].data.to?.activityStatus = status.toInt()
      ConvRealmDb.updateUserStatus(item.value.data.id!!, status.toInt())
      if (latestPosition == TAB_NORMAL) {
        adapterChat?.notifyItemChanged(item.index)
      }
      return
    }

    val itemPin =
        currentPin.withIndex().firstOrNull { it.value.data.to?.userId == jId && it.value.data.type == ChatMode.SINGLE.mode }
    if (itemPin != null) {
      currentPin[itemPin.index].data.to?.activityStatus = status.toInt()
      ConvRealmDb.updateUserStatus(itemPin.value.data.id!!, status.toInt())
      if (latestPosition == TAB_PIN) {
        adapterChat?.notifyItemChanged(itemPin.index)
      }
    }
  }

  /**
   * Page number used for the zip requests. It is reset to 1 whenever a fresh server load starts.
   */
  private var pageCurrent = 1

  /**
   * Runs after the last zip page. Each room is paired with every collected message. A message
   * counts when the room jid contains the single-chat or conference domain matching the message
   * type, and the bare to or from jid equals the room jid. The last match in currentLastMsg order
   * wins: if m1 and then m2 match room R, R keeps m2.
   */
  private fun updateConversation() {
    isRefresh = false
    // isRefresh is cleared before the empty check, so an empty result also ends the refresh.
    if (tempCurrentNormal.isNullOrEmpty()) {
      refreshListNormal()
      return
    }
    tempCurrentNormal.forEach { normal ->
      currentLastMsg.forEach { message ->
        if (normal.data.to?.jid?.contains("@chat.example") == true && message.type == "chat") {
          if (normal.data.to?.jid == SnapbleXmppUtil.getBareJid(
                  message.to
                      ?: ""
              ) || normal.data.to?.jid == SnapbleXmppUtil.getBareJid(message.from ?: "")
          ) {
            message.conversationId = normal.data.to?.jid
            normal.data.lastMessage = message
          }
        }

        if (normal.data.to?.jid?.contains("@conference.chat.example") == true && message.type == "groupchat") {
          if (normal.data.to?.jid == SnapbleXmppUtil.getBareJid(
                  message.to
                      ?: ""
              ) || normal.data.to?.jid == SnapbleXmppUtil.getBareJid(message.from ?: "")
          ) {
            message.conversationId = normal.data.to?.jid
            normal.data.lastMessage = message
          }
        }
      }
    }
    // Sort keys in ascending order are last message time, then isPin, then status, where status 0
    // maps to 1. compareBy places null before any value, so times 100, 300 and null sort as null,
    // 100, 300 and, after the reverse, show as 300, 100, null.
    Observable.just(tempCurrentNormal)
        .subscribeOn(Schedulers.io())
        .flatMap { list ->
          Observable.fromIterable(list)
        }
        .flatMap { normal ->

          normal.data.to?.let {
            // Presence is looked up on the io thread, and the item is changed in place before
            // sorting.
            it.activityStatus = SnapXmppUtilExt.getUserActivityStatus(
                SnapleXmppConnection.connection,
                SnapbleXmppUtil.createSmackJid(normal.data.to!!.jid)
            )
          }
          return@flatMap Observable.just(normal)
        }
        .toSortedList(compareBy<ItemNormal>({ it.data.lastMessage?.actionTime },
            { it.data.isPin },
            {
              when (it.data.to?.activityStatus) {
                0 -> 1
                else -> 0
              }
            }))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { result ->
              result.removeIf {
                it.data.isHidden == BooleanValue.TRUE.value
              }
              result.reverse()
              // Pinned items go to currentPin whatever their type. Unpinned items are split by
              // type, and a type that is neither single nor group is kept in no list.
              tempCurrentNormal.clear()
              currentLastMsg.clear()
              currentGroup = mutableListOf()
              currentNormal = mutableListOf()
              currentPin = mutableListOf()
              result.forEach {
                if (it.data.isPin == BooleanValue.TRUE.value) currentPin.add(it)
                else {
                  if (it.data.type == ChatMode.SINGLE.mode) currentNormal.add(it)
                  if (it.data.type == ChatMode.GROUP.mode) currentGroup.add(it)
                }
              }

              // distinctBy keeps the first item per id, which after the reverse is the one sorted
              // highest.
              currentPin = currentPin.distinctBy { item -> item.data.id }.toMutableList()
              currentNormal = currentNormal.distinctBy { item -> item.data.id }.toMutableList()
              currentGroup = currentGroup.distinctBy { item -> item.data.id }.toMutableList()
              Log.d("ConvRealmDb", "updateConversation")
              // Hidden items were removed above, so only visible conversations are written to the
              // store here.
              ConvRealmDb.insertOrUpdateConversationItemNormal(result)
              refreshListNormal()
            },
            {
              Log.d(TAG, it.message)
            }
        )
  }

  /**
   * The counts for all three XMPP tabs are always updated, but only the selected tab's items go to
   * the adapter. It reaches the view through view?, so with no view only the adapter and listTab
   * counts change.
   */
  private fun refreshListNormal() {
    updateTabHeader(TAB_NORMAL, currentNormal.size)
    updateTabHeader(TAB_NORMAL_GROUP, currentGroup.size)
    updateTabHeader(TAB_PIN, currentPin.size)
    val list = mutableListOf<ItemListChatData>()
    if (latestPosition == TAB_NORMAL) {
      list.addAll(currentNormal)
    }
    if (latestPosition == TAB_NORMAL_GROUP) {
      list.addAll(currentGroup)
    }
    if (latestPosition == TAB_PIN) {
      list.addAll(currentPin)
    }
    val ls = mutableListOf<ItemListChatData>()
    if (list.isNullOrEmpty()) {
      ls.add(ItemListChatData.ItemEmpty)
    } else ls.addAll(list)
    view?.findViewById<View>(R.id.layoutStateChatLoading)?.toGone()
    adapterChat?.submitList(ls)
  }

  /**
   * If the header view and its item exist, the number is set and that item redrawn. Otherwise the
   * value goes into listTab[tab], and the next initTabMenu shows it.
   */
  private fun updateTabHeader(tab: Int, total: Int) {
    view?.findViewById<CustomTabHeader>(R.id.rvFilterHomeChat)?.getItem(tab)
        ?.apply {
          this.number = total
          view?.findViewById<CustomTabHeader>(R.id.rvFilterHomeChat)
              ?.refreshItem(tab, this)
        }
        ?: run {
          listTab[tab].number = total
        }
  }

  /**
   * Set to true when a fresh server load of page 1 starts, and back to false in
   * updateConversation.
   */
  internal var isRefresh = false

  @Suppress("UNCHECKED_CAST")
  private fun getNormalListData() {
    Log.d("ConvRealmDb", "getNormalListData")
    // The unread ghost chats decide whether the header shows the ghost chat entry.
    presenter.pPerformServerGetListUnreadChat(FetchConversation(1))
    if (AppConstants.hasNewCons) {
      AppConstants.hasNewCons = false
      pageCurrent = 1
      isRefresh = true
      presenter.pPreFromServerGetZipXmppConversationMessage(XmppRoomRequest(null, null, null, pageCurrent))
    } else {
      refreshListNormal()
      val list = mutableListOf<ObservableSource<out Any>>()
      list.add(ConvRealmDb.getListConversation())
      list.add(ConvRealmDb.getListConversationGroup())
      list.add(ConvRealmDb.getListPinConversation())
      // Waits for one emission from each store source, in list order, so the results are single,
      // group and pinned. The true flag holds errors back until every source has finished, and 3
      // is the buffer size for each source.
      Observable.zipIterable(
          list,
          Function<Array<Any>, Array<Any>> { it },
          true,
          3
      )
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({
            // The casts assume that each store source emits a MutableList of ItemNormal.
            currentNormal = it[0] as MutableList<ItemNormal>
            currentGroup = it[1] as MutableList<ItemNormal>
            currentPin = it[2] as MutableList<ItemNormal>
            if (currentNormal.isEmpty() && currentGroup.isEmpty() && currentPin.isEmpty()) {
              view?.findViewById<View>(R.id.layoutStateChatLoading)?.toVisible()
              pageCurrent = 1
              presenter.pPreFromServerGetZipXmppConversationMessage(
                  XmppRoomRequest(
                      null,
                      null,
                      null,
                      pageCurrent
                  )
              )
            } else {
              refreshListNormal()
            }
            // After the lists are set, the store's unread message total is passed to the activity
            // badge.
            MsgRealmDb.getUnreadMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                  coreActivity?.vUpdateNumbNotification(count.toInt(), 0)
                }, { e ->
                  Log.d("DB_Error_17", e.toString())
                })
          }, {
            Log.d("DB_Error_18", it.toString())
          })
    }
  }

  /**
   * Gathers the localId of every group room, from the group list and from pinned groups, skipping
   * null ids. The list is sent for checking even when it is empty; without a context nothing is
   * sent.
   */
  private fun sendCheckRoomChat() {
    val listRoom = arrayListOf<String>()
    currentGroup.forEach {
      it.data.localId?.let(listRoom::add)
    }
    currentPin.forEach {
      if (it.data.type == ChatMode.GROUP.mode) {
        it.data.localId?.let(listRoom::add)
      }
    }
    context?.let { SnapbleXmppUtil.sendCheckRoomMucChat(it, listRoom) }
  }

  /**
   * With hasNewCons set, it reloads everything from page 1. Otherwise it updates one conversation
   * in memory. A sender whose bare jid contains the single-chat domain is looked up in
   * currentNormal, and any other sender in currentGroup; if neither holds it, currentPin is
   * searched. An edit replaces the body only when the last message's id equals the edit's original
   * id, while a new message adds one unread and becomes the last message.
   */
  fun handleNewMessage(message: DataMessage?) {
    if (AppConstants.hasNewCons) {
      AppConstants.hasNewCons = false
      isRefresh = true
      pageCurrent = 1
      presenter.pPreFromServerGetZipXmppConversationMessage(XmppRoomRequest(null, null, null, pageCurrent))
    } else {
      message?.apply msg@{
        val isEdit: Boolean = this.replacement != null
        val item: ItemNormal?
        if (XmppStringUtils.parseBareJid(this.from).contains("@chat.example")) {
          item = currentNormal.firstOrNull { it.data.to?.jid == XmppStringUtils.parseBareJid(this.from) }
          item?.apply {
            if (isEdit) {
              if (this.data.lastMessage?.id == this@msg.replacement?.originalMessageId) this.data.lastMessage?.body =
                  this@msg.replacement?.content
            } else {
              this.data.unreadMgs += 1
              this.data.lastMessage = this@msg
            }
          }
          // The list is re-sorted even when no item matched.
          ChatUtils.sortList(currentNormal)
        } else {
          item = currentGroup.firstOrNull { it.data.to?.jid == XmppStringUtils.parseBareJid(this.from) }
          item?.apply {
            if (isEdit) {
              if (this.data.lastMessage?.id == this@msg.replacement?.originalMessageId) this.data.lastMessage?.body =
                  this@msg.replacement?.content
            } else {
              this.data.unreadMgs += 1
              this.data.lastMessage = this@msg
            }
          }
          ChatUtils.sortList(currentGroup)
        }
        if (item == null) {
          val itemPin = currentPin.firstOrNull { it.data.to?.jid == XmppStringUtils.parseBareJid(this.from) }
          itemPin?.apply {
            if (isEdit) {
              if (this.data.lastMessage?.id == this@msg.replacement?.originalMessageId) this.data.lastMessage?.body =
                  this@msg.replacement?.content
            } else {
              this.data.unreadMgs += 1
              this.data.lastMessage = this@msg
            }
          }
          ChatUtils.sortList(currentPin)
        }
      }
      // This runs even for a null message, so the current tab is redrawn anyway.
      refreshListNormal()
      // The line is set on its row's conversation in place, which the list's diff does not see,
      // so the rows are drawn again.
      adapterChat?.notifyDataSetChanged()
    }
  }

  /**
   * Updates a group's name or avatar in the group and pinned lists and in the store. A null name
   * becomes "Chatroom" everywhere. A null avatar stays null in memory, while the store gets a
   * fixed fallback image address.
   */
  private fun handleUpdateConversation(groupInfo: XmppChangeGroup?) {
    groupInfo?.apply {
      var indexGroup = currentGroup.indexOfFirst { this.convJid == it.data.localId }
      var indexPin = currentPin.indexOfFirst { this.convJid == it.data.localId }

      when (this.type) {
        TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_TITLE.type -> { // update Name
          if (indexGroup >= 0) currentGroup[indexGroup].data.to?.name = this.groupName ?: "Chatroom"
          if (indexPin >= 0) currentPin[indexPin].data.to?.name = this.groupName ?: "Chatroom"
          ConvRealmDb.updateNameConversation(this.convJid, this.groupName ?: "Chatroom")
        }
        TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_AVATAR.type -> { // update Avatar
          if (indexGroup >= 0) currentGroup[indexGroup].data.to?.avatar = this.groupAvatar
          if (indexPin >= 0) currentPin[indexPin].data.to?.avatar = this.groupAvatar
          ConvRealmDb.updateAvatarConversation(this.convJid, this.groupAvatar ?: "https://picsum.photos/id/512/512/512")
        }
      }

      // Returns when the room is in neither list. Otherwise only the row on the tab now shown is
      // redrawn.
      if (indexGroup < 0 && indexPin < 0) return
      if (latestPosition == TAB_NORMAL_GROUP) adapterChat?.notifyItemChanged(indexGroup)
      if (latestPosition == TAB_PIN) adapterChat?.notifyItemChanged(indexPin)
    }
  }

  /**
   * Stores the emoji list under KEY_GET_EMOJIS in LocalConstant's shared data.
   */
  private fun createEmojis() {
    LocalConstant.updateCurrentData("KEY_GET_EMOJIS", ChatUtils.createListEmojis(context))
  }

  override fun getTagFragment(): String = TAG
  override fun initData() {}
  override fun initMenuTop() {}
  override fun initShrinkClick() {}
  override fun refreshCachedData() {}
  override fun getInflateView(): Int = R.layout.layout_home_chat_fragment

  /**
   * The tab constants are both listTab indexes and header positions, so they must stay 0 to 3 in
   * the order used in onCreate.
   */
  companion object {
    const val TAG = "HomeChatFragment"
    const val TAB_MERCHANT = 0
    const val TAB_PIN = 1
    const val TAB_NORMAL_GROUP = 2
    const val TAB_NORMAL = 3

    fun newInstance() = HomeChatFragment()
  }

}
