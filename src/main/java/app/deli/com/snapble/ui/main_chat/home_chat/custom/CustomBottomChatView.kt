/*
 * Inflates a bottom panel with a search box, back icon, progress spinner and RecyclerView, then
 * fills the list with either location results or explore items (events, deals, challenges or
 * stickers). Callers choose a mode with initLocationData or initExploreData. Each init resets the
 * panel to its short look, sends clicks and search text to the caller's listener, attaches a new
 * PopUpChatAdapter over the shared listPopUpChat and hides the spinner. Later updates change that
 * list in place and then notify the adapter. showLoading clears the list and detaches the adapter
 * until the next init.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildSearchPlaceLocationData
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.home_chat.adapter.PopUpChatAdapter
import app.deli.com.snapble.ui.main_chat.home_chat.data.ExploreAttachmentData
import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListPopUpChatData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.LocalConstant

import com.github.dhl.linkablelog.Log

class CustomBottomChatView constructor(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {
    companion object {
        /**
         * Keys passed to LocalConstant.getCurrentLocalList when refreshListExploreData gets no
         * data; TypeChallenge, TypeDeal and TypeSticker each use their own key.
         */
        val listValidEventKey : String = "CustomBottomChatView_TypeEvent"
        val listValidPromotionKey : String = "CustomBottomChatView_TypeDeal"
        val listValidChallengeKey : String = "CustomBottomChatView_TypeChallenge"
        val listValidStickerKey : String = "CustomBottomChatView_Sticker"
    }

    /**
     * Set true only by displayFullBottomView and false by displayShortBottomView, which both init
     * methods call, so every init leaves the panel reported as not expanded.
     */
    private var isExpaned = false

    fun isBottomViewExpanded() = isExpaned

    /**
     * Public entry to the expanded look: shows the vLine divider, gives clContainer the
     * background_item_bot drawable and tints containerBottom with clBlackOpacity30.
     */
    fun displayFullBottomView() {
        isExpaned = true
        findViewById<View>(R.id.vLine)?.let { it.toVisible() }
        findViewById<ConstraintLayout>(R.id.clContainer)?.let {
            it.setBackgroundResource(R.drawable.background_item_bot)
        }
        findViewById<ConstraintLayout>(R.id.containerBottom)?.let {
            it.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.clBlackOpacity30
                )
            )
        }
    }

    /**
     * Undoes displayFullBottomView: hides the divider, sets clContainer to cl2 and makes
     * containerBottom transparent.
     */
    private fun displayShortBottomView() {
        isExpaned = false
        findViewById<View>(R.id.vLine)?.let { it.toGone() }
        findViewById<ConstraintLayout>(R.id.clContainer)?.let {
            it.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.cl2
                )
            )
        }
        findViewById<ConstraintLayout>(R.id.containerBottom)?.let {
            it.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
        }
    }

    /**
     * Does nothing in this view.
     */
    override fun hideAllViews() {

    }

    /**
     * Null until the first init call, so refresh and update calls made earlier do nothing because
     * of the safe call.
     */
    private var adapterPopUpChat: PopUpChatAdapter? = null
    /**
     * Only initLocationData uses this field, and it reuses the same instance on every call;
     * initExploreData builds new managers each time.
     */
    private val linearLayoutManager : LinearLayoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private val gridLayoutManager : GridLayoutManager =
        GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
    /**
     * Cleared and refilled in place and never reassigned; each new adapter is handed this same
     * instance.
     */
    private var listPopUpChat = mutableListOf<ItemListPopUpChatData>()
    /**
     * Mode of the last init call, read when a search callback fires and sent back as
     * CallBackData.data.
     */
    var latestTypeBottomData: TypeBottomExploreData? = null

    init {
        // Attaches the layout as children of this view; every findViewById call below depends on
        // it.
        FrameLayout.inflate(context, R.layout.layout_bottom_chat_view, this)
    }

    /**
     * No notify is sent after clearing, so the adapter is detached; the list stays empty and the
     * spinner visible until an init method attaches a new adapter and hides the spinner.
     */
    fun showLoading() {
        listPopUpChat.clear()
        findViewById<RecyclerView>(R.id.rvBottom)?.adapter = null
        findViewById<ProgressBar>(R.id.loadingItem)?.let { it.toVisible() }
    }

    /**
     * Replaces the list contents; for example, three places give three ItemLocation entries.
     * Nothing is redrawn while no adapter is attached, such as after showLoading.
     */
    fun updateLocations(list : List<ChildSearchPlaceLocationData>) {
        val items = list.map { ItemListPopUpChatData.ItemLocation(it) }
        listPopUpChat.clear()
        listPopUpChat.addAll(items)
        adapterPopUpChat?.notifyDataSetChanged()
    }

    fun initLocationData(
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Set before the search callbacks are wired so that they report TypeLocation.
        latestTypeBottomData = TypeBottomExploreData.TypeLocation

        displayShortBottomView()

        findViewById<CustomIconChat>(R.id.icBack)?.let { it.toVisible() }

        // Tapping the back icon or the surrounding container both send REQUEST_CLOSE_BOTTOM_SLIDE
        // with an empty CallBackData.
        findViewById<CustomIconChat>(R.id.icBack)?.setOnClickListener {
            listener.invoke(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        findViewById<ConstraintLayout>(R.id.containerBottom)?.setOnClickListener {
            listener.invoke(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        findViewById<CustomItemSearch>(R.id.csSearch)?.let { it.toVisible() }
        // Location mode shows the editable field and hides the tvSearch label.
        findViewById<View>(R.id.edtSearch)?.let { it.toVisible() }
        findViewById<View>(R.id.tvSearch)?.let { it.toGone() }
        findViewById<CustomItemSearch>(R.id.csSearch)?.resetSearchedText()

        // Replaces any clear handler left from an earlier mode with a no-op.
        findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch { }

        // Search text arrives as value1, next to the mode read when the callback runs.
        findViewById<CustomItemSearch>(R.id.csSearch)?.onFocusSearch { s ->
            listener.invoke(
                this,
                CallBackData(value1 = s, data = latestTypeBottomData),
                ActionClick.REQUEST_ITEM_SEARCH_RESULT
            )
        }

        // Location mode passes no explore type to the adapter.
        adapterPopUpChat = PopUpChatAdapter(null, listPopUpChat, listener)
        findViewById<RecyclerView>(R.id.rvBottom)?.let {
            it.layoutManager = linearLayoutManager
            it.adapter = adapterPopUpChat
            // With no item animator, notifyDataSetChanged redraws rows at once.
            it.itemAnimator = null

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
        findViewById<ProgressBar>(R.id.loadingItem)?.let { it.toGone() }
    }

    fun initExploreData(
        typeData: TypeBottomExploreData,
        isSearchFull: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        latestTypeBottomData = typeData

        displayShortBottomView()

        findViewById<CustomIconChat>(R.id.icBack)?.setOnClickListener {
            listener.invoke(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }
        findViewById<ConstraintLayout>(R.id.containerBottom)?.setOnClickListener {
            listener.invoke(this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE)
        }

        // Null data makes the list load from the cached local lists for this type.
        refreshListExploreData(typeData, null)

        adapterPopUpChat = null

        // Sticker mode hides both search and back; other modes show them and configure search by
        // isSearchFull.
        if (typeData == TypeBottomExploreData.TypeSticker) {
            findViewById<CustomItemSearch>(R.id.csSearch).toGone()
            findViewById<CustomIconChat>(R.id.icBack).toGone()
        }
        else {
            findViewById<CustomItemSearch>(R.id.csSearch)?.let { it.toVisible() }
            findViewById<CustomIconChat>(R.id.icBack).toVisible()

            when (isSearchFull) {
                // With search disabled, tapping it asks the listener to open the full search
                // through REQUEST_OPEN_SEARCH_CHAT_FULL.
                false -> {
                    findViewById<CustomItemSearch>(R.id.csSearch)?.disableSearch()
                    findViewById<CustomItemSearch>(R.id.csSearch)?.defineDisabledSearchClicked {
                        listener.invoke(
                            this,
                            CallBackData(data = latestTypeBottomData),
                            ActionClick.REQUEST_OPEN_SEARCH_CHAT_FULL
                        )
                    }
                }
                // Full-search mode enables typing, clears old text and forwards each search string
                // as REQUEST_ITEM_SEARCH_RESULT.
                true -> {
                    findViewById<CustomItemSearch>(R.id.csSearch)?.enableButtonSearch()
                    findViewById<CustomItemSearch>(R.id.csSearch)?.resetSearchedText()
                    findViewById<CustomItemSearch>(R.id.csSearch)?.onFocusSearch { }

                    findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch { }

                    findViewById<CustomItemSearch>(R.id.csSearch)?.onFocusSearch { s ->
                        listener.invoke(
                            this,
                            CallBackData(value1 = s, data = latestTypeBottomData),
                            ActionClick.REQUEST_ITEM_SEARCH_RESULT
                        )
                    }
                }
            }
        }

        adapterPopUpChat = PopUpChatAdapter(typeData, listPopUpChat, listener)
        findViewById<RecyclerView>(R.id.rvBottom)?.let {
            // Stickers get a five-column grid and all other types a vertical list; new manager
            // instances are built on each call.
            it.layoutManager = when (typeData == TypeBottomExploreData.TypeSticker) {
                true -> { GridLayoutManager(it.context, 5) }
                false -> { LinearLayoutManager(it.context) }
            }
            it.adapter = adapterPopUpChat
            it.itemAnimator = null

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {})

            // Notifies after attaching, so the list filled at the refresh step is drawn.
            adapterPopUpChat?.notifyDataSetChanged()
        }
        findViewById<ProgressBar>(R.id.loadingItem)?.let { it.toGone() }
    }

    /**
     * Clears the list, then rebuilds it for typeData. Non-null data is cast to the type's list;
     * null falls back to the cached list under the matching key. For example, TypeDeal with four
     * EventData gives four ItemExplore rows, each carrying deal. Stickers always read the cache,
     * and other types leave the list empty. The adapter is not notified; call
     * refreshAdapterListData afterwards.
     */
    fun refreshListExploreData(typeData: TypeBottomExploreData, data: Any?) {
        listPopUpChat.clear()

        when (typeData) {
            is TypeBottomExploreData.TypeEvent -> {
                // When given, data must be a List of EventData; events and deals share this
                // element type.
                val list: List<EventData> = if (data != null) { data as List<EventData> } else { LocalConstant.getCurrentLocalList(listValidEventKey) }
                listPopUpChat.addAll(list.map { ItemListPopUpChatData.ItemExplore(ExploreAttachmentData(event = it)) })
            }
            is TypeBottomExploreData.TypeDeal -> {
                val list: List<EventData> = if (data != null) { data as List<EventData> } else { LocalConstant.getCurrentLocalList(listValidPromotionKey) }
                listPopUpChat.addAll(list.map { ItemListPopUpChatData.ItemExplore(ExploreAttachmentData(deal = it)) })
            }
            is TypeBottomExploreData.TypeSticker -> {
                val list: List<StickerData> = LocalConstant.getCurrentLocalList(listValidStickerKey)
                listPopUpChat.addAll(list.map { ItemListPopUpChatData.ItemSticker(ExploreAttachmentData(sticker = it)) })
            }
            is TypeBottomExploreData.TypeChallenge -> {
                val list: List<ChallengeData> = if (data != null) { data as List<ChallengeData> } else { LocalConstant.getCurrentLocalList(listValidChallengeKey) }
                listPopUpChat.addAll(list.map { ItemListPopUpChatData.ItemExplore(ExploreAttachmentData(challenge = it)) })
            }
            else -> {
            }
        }

        // Logs the rebuilt item count.
        Log.d("","refreshListExploreData listPopUpChat size= ${listPopUpChat.size}")
    }

    /**
     * Redraws the current list; has no effect before the first init.
     */
    fun refreshAdapterListData() {
        adapterPopUpChat?.notifyDataSetChanged()
    }
}
