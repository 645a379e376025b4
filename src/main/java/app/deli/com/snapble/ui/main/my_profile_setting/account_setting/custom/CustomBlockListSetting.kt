/*
 * Builds a collapsible settings section that lists blocked users in a RecyclerView inside an
 * ExpandableLayout. The section starts collapsed, and the host wires taps through onClickListener.
 * initView must run before updateBlockList or unBlockUser, because those two use the adapter that
 * initView creates. listBlock is the row list handed to BlockListAdapter: it holds either one
 * ItemNoData placeholder or one ItemBlockList per blocked friend, and each change to it is
 * followed by an adapter notification.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.adapter.BlockListAdapter
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.ItemListBlockingData
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.response.BlockListData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import net.cachapa.expandablelayout.ExpandableLayout

class CustomBlockListSetting(context: Context) : FrameLayout(context) {

    /**
     * Set only by the first initView call, so updateBlockList or unBlockUser called before
     * initView reach it uninitialised and throw.
     */
    private lateinit var adapterBlock: BlockListAdapter
    private val listBlock = mutableListOf<ItemListBlockingData>()

    init {
        inflate(context, R.layout.custom_block_list_setting, this)

        // Collapses without animation, so the section is already closed when it first appears.
        hideAllViews(false)
    }

    fun onClickListener(onClickShow: () -> Unit) {
        // The container and the icon fire the same callback, so a tap on either one behaves the
        // same.
        findViewById<ConstraintLayout>(R.id.clBlockListContainer)?.setOnClickListener {
            onClickShow()
        }
        findViewById<CustomIconChat>(R.id.icBlock)?.setOnClickListener {
            onClickShow()
        }
    }

    fun showSetting() {
        findViewById<ExpandableLayout>(R.id.expandableLayoutBlock)?.expand()
    }

    fun isSettingShow(): Boolean {
        return findViewById<ExpandableLayout>(R.id.expandableLayoutBlock).isExpanded
    }

    fun initView(listener: (view: View, callBackData: CallBackData, actionClick: ActionClick) -> Unit) {
        // An empty list means the adapter has not been built yet. The first call seeds one
        // placeholder row, so the list never shows with zero rows, and later calls only redraw.
        if (listBlock.isEmpty()) {
            listBlock.add(ItemListBlockingData.ItemNoData())

            adapterBlock = BlockListAdapter(listBlock, listener)

            findViewById<RecyclerView>(R.id.rvBlockList)?.apply {
                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = adapterBlock
            }

        } else adapterBlock.notifyDataSetChanged()
    }

    fun updateBlockList(data: BlockListData) {
        // An empty friends list leaves the current rows, placeholder or not, as they are.
        if (data.friends.isNotEmpty()) {
            listBlock.clear()
            listBlock.addAll(data.friends.map { ItemListBlockingData.ItemBlockList(it) })
            adapterBlock.notifyDataSetChanged()
        }
    }

    fun unBlockUser(userId: String) {
        // Only real blocked-user rows are searched, and an id with no match changes nothing.
        val head = listBlock.filterIsInstance<ItemListBlockingData.ItemBlockList>()
            .firstOrNull {
                it.data.uuid == userId
            }
        head?.let {
            val index = listBlock.indexOf(it)
            listBlock.removeAt(index)
            // Removing the only row, at index 0, would leave zero rows, so the placeholder is put
            // back and the whole list is redrawn. With rows [A, B], removing B notifies only
            // position 1.
            if (listBlock.isEmpty()) {
                listBlock.add(ItemListBlockingData.ItemNoData())
                adapterBlock.notifyDataSetChanged()
            } else {
                adapterBlock.notifyItemRemoved(index)
            }
        }
    }

    fun hideAllViews(isHideWithAnimation: Boolean) {

        if (isHideWithAnimation) {
            findViewById<ExpandableLayout>(R.id.expandableLayoutBlock)?.collapse()
        } else {
            findViewById<ExpandableLayout>(R.id.expandableLayoutBlock)?.collapse(false)
        }
    }

}
