/*
 * Lets the user search chat conversations and messages held in the local Realm stores and open the
 * chosen chat. Queries run on the io scheduler and their results come back on the main thread.
 * There they land in the shared consList, msgList and searchKey fields, which updateViewForSearch
 * turns into two list sections. Conversations are capped at KEY_MAX_CONVERSATION rows while
 * messages also match, and a "more" button pages the rest in from consList. Scrolling to the end
 * of the message list pages in older messages using the last loaded message's actionTime. Clicks
 * from both adapters go to doingActionClick, which closes the search and asks MainRoomChatActivity
 * to open the conversation.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat.view

import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.DataZip2
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.services.db.ConvRealmDb
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.frg_search_chat.adapter.AdapterSearchConversationChat
import app.deli.com.snapble.ui.main_chat.frg_search_chat.adapter.AdapterSearchMessageChat
import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.IFrgSearchChatContract
import app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter.FrgSearchChatPresenter
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FrgSearchChat : CoreFragment(), IFrgSearchChatView {

    companion object {
        const val TAG = "snapble.FrgSearchChat"
        /**
         * Used both as the number of conversations shown beside message results and as the page
         * size for each "more" click.
         */
        private const val KEY_MAX_CONVERSATION = 3
        fun newInstance(): FrgSearchChat {
            return FrgSearchChat()
        }
    }

    override fun getInflateView(): Int {
        return R.layout.layout_frg_search_chat
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initMenuTop() {
    }

    /**
     * Attached in initPresenter and detached in removePresenter, so it is only bound while the
     * fragment's view lifecycle runs those hooks.
     */
    @Inject
    lateinit var presenter: FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>

    override fun initAdapter() {
        // iniView installs the adapters that every later result callback looks up by casting; if a
        // callback ran before this, the safe casts would yield null and that result would simply
        // not be shown.
        hideBottom()
        iniView()
    }

    override fun initData() {
        getAllConversation()
    }

    /**
     * Holds the full conversation result of the latest query, never the truncated slice on screen;
     * getMoreConversation pages out of it.
     */
    var consList: List<Conversation> = mutableListOf()
    /**
     * Every message loaded so far for searchKey, in load order; its last element's actionTime is
     * the paging point for getMoreMessage.
     */
    var msgList = mutableListOf<DataMessage>()
    /** Key of the results currently shown; the next message page is queried with it. */
    private var searchKey = ""
    /**
     * Only the initial load of all conversations; searchDisposable is replaced on each new search,
     * and both are disposed in onDestroyView.
     */
    private var convDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    override fun initListener() {
        requireView().findViewById<CustomItemSearch>(R.id.csSearchChat)?.apply {
            // Blank text restores the unfiltered view, two or more characters run a search, and
            // exactly one character is ignored, so "a" keeps the previous results while "ab"
            // queries.
            onFocusSearch {
                when {
                    it.isBlank() -> getSearch("")
                    it.length >= 2 -> getSearch(it)
                }
            }
            onClearSearch {
                getSearch("")
            }
            defaultOpenSearch {
                vShowKeyboard()
            }
        }
        requireView().findViewById<CustomIconChat>(R.id.icBackSearchChat)?.apply {
            setOnClickListener {
                vOnClickedBack()
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvSearchChatConvsMore)?.apply {
            setOnClickListener {
                getMoreConversation()
            }
        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * Both adapters report clicks here; only the open-chat action is handled and every other
     * action returns without effect.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        when (action) {
            ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER -> {
                // The search screen is closed before the chat is switched, in both the
                // conversation and message cases.
                vOnClickedBack()
                val dataClick = callback?.data?.let { it }
                when (dataClick) {
                    is Conversation -> {
                        // The chat target is built from the conversation's "to" participant: jid
                        // and name are read directly, while avatar and activity status may be
                        // null.
                        val user = UserPost(
                            dataClick.to!!.jid, dataClick.to!!.name,
                            isNormalChat = true, conversationId = dataClick.id,
                            avatar = dataClick.to?.avatar,
                            user_activity_status = dataClick.to?.activityStatus,
                            target_type = dataClick.type,
                        )
                        validMainActivity {
                            (it as MainRoomChatActivity).refreshConversation(ChatUtils.initChat(user))
                        }
                    }
                    is DataMessage -> {
                        // A message without conversationData has no chat to open, so the click
                        // does nothing beyond closing the search.
                        dataClick.conversationData?.let { conv ->
                            val user = UserPost(
                                conv.to!!.jid, conv.to!!.name,
                                isNormalChat = true, conversationId = conv.id,
                                avatar = conv.to?.avatar,
                                user_activity_status = conv.to?.activityStatus,
                                target_type = conv.type,)
                            // Unlike the conversation path, this passes the clicked message's id
                            // along with the chat through keyChatSearch.
                            user.keyChatSearch = dataClick.id
                            validMainActivity {
                                (it as MainRoomChatActivity).refreshConversation(ChatUtils.initChat(user))
                            }
                        }
                    }
                }
            }
            else -> return
        }
    }

    private fun iniView() {
        requireView().findViewById<RecyclerView>(R.id.rcvSearchChatConvs)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AdapterSearchConversationChat(mutableListOf()) { _, data, actionClick ->
                doingActionClick(data, actionClick)
            }
            // Removing the animator means refreshData and addMoreData redraw rows without change
            // animations.
            itemAnimator = null
        }
        requireView().findViewById<RecyclerView>(R.id.rcvSearchChat)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AdapterSearchMessageChat(mutableListOf()) { _, data, actionClick ->
                doingActionClick(data, actionClick)
            }
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Fires only when the list cannot scroll further down and scrolling has
                    // settled, i.e. once each time the user comes to rest at the bottom.
                    if (!canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getMoreMessage()
                    }
                }
            })
        }
    }

    /**
     * Fills the conversation list on first display without touching section visibility or layout
     * heights; searches later go through getSearch.
     */
    private fun getAllConversation() {
        convDisposable = ConvRealmDb.getAllConversation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    consList = it
                    (requireView().findViewById<RecyclerView>(R.id.rcvSearchChatConvs)?.adapter as? AdapterSearchConversationChat)
                        ?.refreshData(consList)
                },
                {
                    Log.d("DB_Error_13", it.toString())
                }
            )
    }

    private fun getSearch(key: String) {
        // Disposing the previous search first stops a slower, older query from delivering after a
        // newer one and overwriting its results.
        searchDisposable?.dispose()
        if (key.isBlank()) {
            // Emptying msgList makes updateViewForSearch hide the message section, and a blank
            // searchKey turns getMoreMessage into a no-op.
            msgList = mutableListOf()
            searchKey = key
            searchDisposable = ConvRealmDb.getAllConversation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        consList = it
                        updateViewForSearch(consList, msgList, key)
                        Log.d("DB_Error", it.toString())
                    },
                    {
                        Log.d("DB_Error_15", it.toString())
                    }
                )
        } else {
            // zip waits for one emission from each query; both subscribe on io so they run
            // concurrently, and an error from either goes to the error handler with no view
            // update.
            searchDisposable = Observable.zip(
                MsgRealmDb.findMessageWithConByBody(key).subscribeOn(Schedulers.io()),
                ConvRealmDb.findConversationByName(key).subscribeOn(Schedulers.io())
            ) { t1, t2 ->
                DataZip2(t1, t2)
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Copied into a mutable list because getMoreMessage later appends pages to
                        // it.
                        msgList = it.data1.toMutableList()
                        consList = it.data2
                        updateViewForSearch(consList, msgList, key)
                    },
                    {
                        Log.d("DB_Error_16", it.toString())
                    }
                )
        }
    }

    /**
     * Decides section visibility, list height and the conversation cap from the two result lists;
     * searchKey is set here, so during a non-blank search the old key stays until results arrive.
     */
    private fun updateViewForSearch(
        consList: List<Conversation>,
        msgList: List<DataMessage>,
        key: String
    ) {
        searchKey = key

        // With message hits, the message list is shown at 40 percent height; with none its group
        // is hidden and updateViewForConversation sets its percent height to 85.
        if (msgList.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.groupChatSearchMessages)?.apply {
                toVisible()
            }
            (requireView().findViewById<RecyclerView>(R.id.rcvSearchChat)?.adapter as? AdapterSearchMessageChat)
                ?.refreshData(msgList, key)
            updateViewForConversation(isFull = false)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.groupChatSearchMessages)?.apply {
                toGone()
            }
            updateViewForConversation(isFull = true)
        }

        when {
            consList.isNotEmpty() -> {
                when {
                    // The cap only applies when messages also matched; for example 5 conversations
                    // with 2 messages shows 3 rows plus "more", while 5 conversations with no
                    // messages shows all 5 and hides "more".
                    consList.size > KEY_MAX_CONVERSATION && msgList.isNotEmpty() -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tvSearchChatConvsMore)
                            ?.apply {
                                toVisible()
                            }
                    }
                    else -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tvSearchChatConvsMore)
                            ?.apply {
                                toGone()
                            }
                    }
                }

                (requireView().findViewById<RecyclerView>(R.id.rcvSearchChatConvs)
                    ?.adapter as? AdapterSearchConversationChat)?.apply {
                    when {
                        consList.size > KEY_MAX_CONVERSATION && msgList.isNotEmpty() -> {
                            refreshData(consList.subList(0, KEY_MAX_CONVERSATION), key)
                        }
                        else -> {
                            refreshData(consList, key)
                        }
                    }
                }
                requireView().findViewById<ConstraintLayout>(R.id.groupChatSearchConvs)
                    ?.apply {
                        toVisible()
                    }
            }
            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.groupChatSearchConvs)?.apply {
                    toGone()
                }

            }
        }
    }

    private fun getMoreConversation() {
        // With three or fewer conversations everything is already on screen, so there is nothing
        // to page.
        if (consList.size <= KEY_MAX_CONVERSATION) return
        val adapter = requireView().findViewById<RecyclerView>(R.id.rcvSearchChatConvs)
            ?.adapter as? AdapterSearchConversationChat
        adapter?.apply {
            val listAdd = when {
                // Adds a page of KEY_MAX_CONVERSATION when more than that remains, else the
                // remainder; with 8 conversations and 3 shown it adds indices 3 to 5, and on the
                // next click, with 6 shown, 6 is not below 5, so it adds 6 to 7.
                listData.size < (consList.size - KEY_MAX_CONVERSATION) -> {
                    consList.subList(listData.size, listData.size + KEY_MAX_CONVERSATION)
                }
                else -> {
                    consList.subList(listData.size, consList.size)
                }
            }
            addMoreData(listAdd)
            // listData is read again after addMoreData, so the button stays visible only while it
            // still holds fewer rows than consList.
            when {
                listData.size < consList.size -> {
                    requireView().findViewById<AppCompatTextView>(R.id.tvSearchChatConvsMore)
                        .toVisible()
                }
                else -> {
                    requireView().findViewById<AppCompatTextView>(R.id.tvSearchChatConvsMore)
                        .toGone()
                }
            }
        }
    }

    fun getMoreMessage() {
        searchKey.let { key ->
                if (key.isNotBlank()) {
                    // Passes the last loaded message's actionTime as the paging point and appends
                    // what comes back to msgList.
                    MsgRealmDb.findMessageWithConByBody(
                        key,
                        time = msgList[msgList.size - 1].actionTime
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                if (it.isNotEmpty()) {
                                    // Ids are captured before appending so that only messages not
                                    // already loaded are handed to the adapter.
                                    val oldIds = msgList.mapTo(HashSet<String?>()) { m -> m.id }
                                    msgList.addAll(it)
                                    // Keep only the first message for each id
                                    val uniqueSet = HashSet<String?>()
                                    val uniqueList = ArrayList<DataMessage>()
                                    // Keeps the first occurrence of each id; for example, loaded
                                    // ids a and b plus a page of b and c merge into a, b, c, and
                                    // the adapter receives only c.
                                    for (obj in msgList) {
                                        if (uniqueSet.add(obj.id)) {
                                            uniqueList.add(obj)
                                        }
                                    }
                                    msgList = uniqueList.toMutableList()
                                    (view?.findViewById<RecyclerView>(R.id.rcvSearchChat)?.adapter as? AdapterSearchMessageChat)
                                        ?.addMoreData(uniqueList.filterTo(ArrayList<DataMessage>()) { m -> m.id !in oldIds })
                                }
                            },
                            {
                                Log.d("DB_Error", it.toString())
                            }
                        )
                }
            }
    }

    /**
     * Clones the container's current constraints, changes only the message list's percent height
     * and applies them back, leaving other constraints as they were.
     */
    private fun updateViewForConversation(isFull: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.contSearchChat))
        if (isFull) constraintSet.constrainPercentHeight(R.id.rcvSearchChat, 0.85f)
        else constraintSet.constrainPercentHeight(R.id.rcvSearchChat, 0.4f)
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.contSearchChat))
    }

    override fun initShrinkClick() {
    }

    override fun refreshLayout() {
    }

    override fun onDestroyView() {
        // Disposed before super so no pending query callback reaches views that are being torn
        // down.
        convDisposable?.dispose()
        searchDisposable?.dispose()
        super.onDestroyView()
    }

}
