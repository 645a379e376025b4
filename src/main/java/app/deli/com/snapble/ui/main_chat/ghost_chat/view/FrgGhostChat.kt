package app.deli.com.snapble.ui.main_chat.ghost_chat.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.IFrgGhostChatContract
import app.deli.com.snapble.ui.main_chat.ghost_chat.presenter.FrgGhostChatPresenter
import app.deli.com.snapble.ui.main_chat.ghost_chat.view_holder.ItemGhostChatUnreadHolder
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest

import javax.inject.Inject

/**
 * Lists the hidden (ghost) conversations that have unread messages; a row opens its chat.
 */
class FrgGhostChat : CoreFragment(), IFrgGhostChatView {

    companion object {
        const val TAG = "FrgGhostChat"
        fun newInstance(): FrgGhostChat {
            return FrgGhostChat()
        }
    }

    @Inject
    lateinit var presenter: FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>

    private val listUnread = mutableListOf<LastMessageData>()

    private val adapterGhost = object : CoreAdapter() {
        override fun getItemCount() = listUnread.size
        override fun getItemViewType(position: Int) = R.layout.item_ghost_chat_unread
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
            ItemGhostChatUnreadHolder(createViewFromDynamicLayoutId(viewType, parent))
        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as? ItemGhostChatUnreadHolder)?.bindUnreadData(listUnread[position]) { _, data, action ->
                doingActionClick(data, action)
            }
        }
    }

    override fun getInflateView(): Int = R.layout.layout_frg_ghost_chat

    override fun getTagFragment(): String = TAG

    override fun initMenuTop() {
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rcvGhostChat)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterGhost
        }
    }

    override fun initData() {
        presenter.pPerformServerGetListUnreadChat(ChatConversationRequest.FetchConversation(1))
    }

    override fun initListener() {
        requireView().findViewById<CustomIconChat>(R.id.icBackGhostChat)?.setOnClickListener {
            vOnClickedBack()
        }
    }

    override fun initShrinkClick() {
    }

    override fun refreshLayout() {
    }

    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_UNREAD_CHAT" -> {
                listUnread.clear()
                list.forEach { if (it is LastMessageData) listUnread.add(it) }
                adapterGhost.notifyDataSetChanged()
            }
        }
    }

    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        when (action) {
            ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER -> {
                // The row sends its conversation id, target type and target profile.
                val user = callback?.data as? UserPost ?: return
                user.target_type = callback.type
                user.conversationId = callback.value1
                vOnClickedBack()
                validMainActivity { it.refreshConversation(ChatUtils.initChat(user)) }
            }
            else -> return
        }
    }
}
