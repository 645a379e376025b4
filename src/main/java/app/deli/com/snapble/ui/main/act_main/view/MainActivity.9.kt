package app.deli.com.snapble.ui.main.act_main.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleCurrentFragment
import app.deli.com.snapble.ui.main.act_main.view.showcase.GuideView
import app.deli.com.snapble.ui.main.act_main.view.showcase.config.DismissType
import app.deli.com.snapble.ui.main.act_main.view.showcase.config.Gravity
import app.deli.com.snapble.ui.main.act_main.view.showcase.config.PointerType
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition
import app.deli.com.snapble.ui.main.cart_detail.custom.BottomCartDetail
import app.deli.com.snapble.ui.main.ecom_my_order.custom.CustomOrderSuccess
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import com.github.dhl.linkablelog.Log
import com.ncapdevi.fragnav.FragNavController
import dagger.android.support.HasSupportFragmentInjector
import org.jxmpp.util.XmppStringUtils

// This file shows part 9 of 10 of the MainActivity class. This part covers the bottom cart
// and order-success overlays, the tab-opening overrides, the camera guide hint, sending XMPP
// messages, the broadcast receiver for incoming messages, and local notifications.
// Members used here, declared in other parts of the class:
//   val presenter: MainPresenter<IMainView, IMainInteractor>
//   fun clearAllStack()
//   val chatManagerFragment: ChatManagerFragment?
//   val currentFragment: Fragment?
//   fun vUpdateNumbNotification(numbUnreadMessage: Int, numbUnreadNoti: Int)
//   private fun showLocalNotify(msg: DataMessage, data: ChatData)
//   internal fun sendOfflineReceive(list: List<DataMessage>)
class MainActivity : MainRoomChatActivity(), IMainView, HasSupportFragmentInjector, FragNavController.TransactionListener,
    FragNavController.RootFragmentListener {

    private var mainReceiver: BroadcastReceiver? = null
    private var guideView: GuideView? = null

    fun showBottomCartDetail(data : EcomMyCartData ,  listener : (view : View, data: CallBackData, event: ActionClick) -> Unit){
        // Only one cart overlay exists at a time: any view already tagged with this key is removed
        // before a new one is built, so each call starts from fresh data.
        var cartDetail = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<BottomCartDetail>("KEY_CUSTOM_BOTTOM_CART_DETAIL")

        if (null != cartDetail){
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(cartDetail)
        }

        cartDetail = BottomCartDetail(this@MainActivity)
        cartDetail.tag = "KEY_CUSTOM_BOTTOM_CART_DETAIL"
        cartDetail.initCartDetailData(data,listener)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // A generated id gives each new overlay its own id inside the ConstraintLayout, since the
        // previous overlay may have been removed only moments before.
        cartDetail.id = (View.generateViewId())
        cartDetail.layoutParams = params
        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(cartDetail)
    }

    /**
     * This finds the overlay by the same tag that showBottomCartDetail sets.
     */
    fun hideBottomCartDetail(){
        var cartDetail = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<BottomCartDetail>("KEY_CUSTOM_BOTTOM_CART_DETAIL")

        findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(cartDetail)
    }

    /**
     * This does nothing when no cart overlay is showing.
     */
    fun updateBottomCartDetail(pos : CartSubPosition){
        var cartDetail = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<BottomCartDetail>("KEY_CUSTOM_BOTTOM_CART_DETAIL")

        if (null != cartDetail){
            cartDetail.updateProductData(pos)
        }
    }

    /**
     * When no cart overlay is showing, nothing is removed and the callback is never invoked.
     */
    fun removeBottomCartDetail(pos : CartSubPosition, callback: () -> Unit){
        var cartDetail = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<BottomCartDetail>("KEY_CUSTOM_BOTTOM_CART_DETAIL")

        if (null != cartDetail){
            cartDetail.removeProductData(pos,callback)
        }
    }

    /**
     * As with the cart overlay, any existing success overlay is replaced rather than stacked.
     */
    fun showOrderSuccess(code : String, listener : (view : View, data: CallBackData, event: ActionClick) -> Unit){
        var orderSuccess = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<CustomOrderSuccess>("KEY_CUSTOM_ORDER_SUCCESS")

        if (null != orderSuccess){
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(orderSuccess)
        }

        orderSuccess = CustomOrderSuccess(this@MainActivity)
        orderSuccess.tag = "KEY_CUSTOM_ORDER_SUCCESS"
        orderSuccess.initData(code,listener)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        orderSuccess.id = (View.generateViewId())
        orderSuccess.layoutParams = params
        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(orderSuccess)
    }

    fun hideOrderSuccess(){
        var orderSuccess = findViewById<ConstraintLayout>(R.id.mainContainer)
            .findViewWithTag<CustomOrderSuccess>("KEY_CUSTOM_ORDER_SUCCESS")

        findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(orderSuccess)
    }

    override fun vOpenMyProfile() {
        super.vOpenMyProfile()

        // The back stacks are cleared first so the tab opens at its root fragment.
        clearAllStack()
        switchTabMain(3)

    }

    override fun vOpenMyFollower() {
        super.vOpenMyFollower()

        clearAllStack()
        switchTabMain(3)

        // This is read after the switch, so it refers to the fragment shown on tab 3. The follower
        // sheet opens only if that fragment is FrgMyProfile.
        val splitFrg = currentFragment
        if(splitFrg is FrgMyProfile){
            splitFrg.bottomMyFollower()
        }

    }

    override fun vOpenTabConversation() {
        clearAllStack()
        switchTabMain(2)
    }

    override fun vGoBackEcomFragment() {
        super.vGoBackEcomFragment()
        clearAllStack()
        vOpenEcommerceFragment()

    }

    /** GUIDE VIEW */
    private fun initGuideView(){

        guideView = GuideView.Builder(this)
            .setContentText(getString(R.string.lb_hint_camera))
            .setGravity(Gravity.center)
            .setDismissType(DismissType.anywhere)
            .setPointerType(PointerType.arrow)
            .setTargetView(findViewById<AppCompatImageView>(R.id.btn_menu_bottom_camera))
            .build()

    }

    private fun hintCamera(){
        guideView?.show()
    }

    private fun sendXmppMessage(request: ChatRequest.CreateNewMessageParam) {

        // Without a connection nothing is sent. The message status for chat_id is set to 1
        // instead.
        if (SnapleXmppConnectService.checkConnection()) {
            Log.d("MainActivity", "The client is connected to the server, sending message")
            //Send the message
            val list = SnapbleXmppUtil.createListExtensionChat(request.chatData, applicationContext)
            SnapbleXmppUtil.send(
                this,
                AppConstants.currentUUIDChat,
                list[0] as ArrayList<Any>,
                list[1] as String,
                request.chatData?.chat_id)

        } else {
            Toast.makeText(this, getString(R.string.lb_clinet_is_connting), Toast.LENGTH_SHORT).show()
            SnapXmppUtilExt.notifyMessageStatus( applicationContext, request.chatData?.chat_id,1)
        }
    }

    private fun sendXmppShareMessage(request: ChatRequest.CreateNewMessageParam) {

        if (SnapleXmppConnectService.checkConnection()) {
            Log.d("MainActivity", "The client is connected to the server, sending message")
            //Send the message
            val list = SnapbleXmppUtil.createListExtensionChat(request.chatData, applicationContext)

            // A null target_id sends nothing and shows no toast.
            var jid = request.target_id
            if (jid != null) {
                if (!ChatUtils.isXmppJid(jid)) {
                    if (request.target_type == ConstantsValue.ChatMode.SINGLE.mode) jid = jid + "@xmpp.example"
                    if (request.target_type == ConstantsValue.ChatMode.GROUP.mode) jid = jid + "@conference.xmpp.example"
                }
                SnapbleXmppUtil.send(
                    this,
                    jid,
                    list[0] as ArrayList<Any>,
                    list[1] as String,
                    CommonUtils.getUUID() + System.nanoTime()
                )

                if (request.target_type == ConstantsValue.ChatMode.SINGLE.mode) {
                    presenter.pPerformServerCreateXmppConversation(
                        CreateXmppRoom(
                            XmppStringUtils.parseLocalpart(jid),
                            0
                        )
                    )

                }
            }
        } else {
            Toast.makeText(this, getString(R.string.lb_clinet_is_connting), Toast.LENGTH_SHORT).show()
        }
    }


    private fun handleReceiveMessage() {

        // Any previous receiver is unregistered before a new one is created. Without this,
        // repeated calls would register several receivers and deliver each broadcast more than
        // once.
        if(mainReceiver != null) {
            mainReceiver?.let {
                LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(it)
            }
            mainReceiver = null
        }

        mainReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The handlers update fragments and views, so they run on the main thread.
                runOnUiThread {
                    Log.d("MainActivity", "Xmpp handleReceiveMessage ${intent.action}")
                    when (intent.action) {
                        "RECEIVED_NEW_MSG" -> {
                            val from = intent.getStringExtra("XMPP_FROM_JID")
                            sendLocalNotify(intent.getParcelableExtra("XMPP_ACTION_RECEIVE_DATA"))
                        }
                        "RECEIVED_MULTI_USER_ACTIVITY" -> {
                            handleCurrentFragment{
                                if(it is HomeChatFragment){
                                    val data = intent.getStringArrayListExtra("XMPP_ACTION_RECEIVE_DATA")
                                    // The list must hold at least two entries. Index 0 and index 1
                                    // are passed on together.
                                    if (data != null) it.handleReceiverChangeUserActivity(data[0], data[1])
                                }
                            }
                        }
                        "XMPP_ACTION_REACT_MESSAGE" -> {
                            val from = intent.getStringExtra("XMPP_FROM_JID")
                            sendLocalNotify(intent.getParcelableExtra("XMPP_ACTION_RECEIVE_DATA"))
                        }
                        "XMPP_ACTION_RECEIVE_OFFLINE" -> {
                            val dataOfflineList = intent.getParcelableArrayListExtra<DataMessage>("XMPP_ACTION_RECEIVE_DATA")
                            if(dataOfflineList != null) sendOfflineReceive(dataOfflineList)
                        }
                    }
                }
            }
        }

        val intentFilter = IntentFilter()

        intentFilter.addAction("RECEIVED_NEW_MSG")
        intentFilter.addAction("XMPP_ACTION_RECEIVE_OFFLINE")
        intentFilter.addAction("RECEIVED_MULTI_USER_ACTIVITY")
        intentFilter.addAction("XMPP_ACTION_REACT_MESSAGE")

        mainReceiver?.let {
            LocalBroadcastManager.getInstance(applicationContext).registerReceiver(it, intentFilter)
        }
    }

    internal fun sendLocalNotify(msg : DataMessage?) {

        // A null message is dropped without effect.
        if(msg == null) return

        val data : ChatData = SnapbleXmppUtil.toChatData(msg, null, false)

        // This runs before any routing, so group changes are applied whether or not a notification
        // follows.
        ChatUtils.handleChangeGroup(data, this@MainActivity)

        val frg = currentFragment

        // While the chat manager is showing, messages for other conversations trigger a
        // notification (edits excepted). Messages for the open conversation are applied in place
        // as an edit, a reaction, or a new message, in that priority.
        if (frg is ChatManagerFragment) {

            if (data.conversation != AppConstants.currentUUIDChat) {
                if(msg.replacement != null) return
                showLocalNotify(msg, data)
            } else {
                if(msg.replacement != null) {
                    (frg as ChatManagerFragment).editXmppMessage(
                        XmppMessageRequest(replace_id = msg.replacement?.originalMessageId, message = msg.replacement?.content,
                            lstSMentions = msg.mentions?.realmItem, modified_date = msg.modifiedDate?.modifiedDate)
                    )
                } else if( msg.react != null ) {
                    (frg as ChatManagerFragment).updateReactMessage( msg.react!! )
                } else {
                    (frg as ChatManagerFragment).handleReceiveMessage(data)
                }
            }

        } else {

            // Reactions do not raise the unread count and are not forwarded to the home list or
            // the chat manager. They can still reach the notification below.
            if(msg.react == null) {
                // Each non-reaction message adds exactly one to the unread-message count and none
                // to the notification count.
                vUpdateNumbNotification(1, 0)

                if (frg is HomeChatFragment) {
                    Log.d("ConvRealmDb", "sendLocalNotify")
                    frg.handleNewMessage(msg)
                } else {
                    chatManagerFragment?.let {
                        if(data.conversation == AppConstants.currentUUIDChat) {
                            if(msg.replacement == null) {
                                it.handleReceiveMessage(data)
                            } else {
                                it.editXmppMessage(
                                    XmppMessageRequest(replace_id = msg.replacement?.originalMessageId, message = msg.replacement?.content,
                                        lstSMentions = msg.mentions?.realmItem, modified_date = msg.modifiedDate?.modifiedDate)
                                )
                            }
                        }
                    }
                }
            }

            // The content type is split on "/", e.g. "a/b" gives ["a", "b"], and parts[1] is
            // compared with the headline type.
            val splitter = msg.contentType?.type
            val parts = if (msg.contentType != null && splitter != null) splitter.split("/") else null

            // Headline or untyped messages sent by the current user are not notified
            if ((parts == null || parts.size < 2 || parts[1] == ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE.type)
                && data.action_user?.uuid == AppConstants.currentUserUUID){
                return
            }

            // Edits are never notified, on either branch.
            if(msg.replacement != null) return

            showLocalNotify(msg, data)
        }
    }

}
