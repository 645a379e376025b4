/*
 * Shows a titled, horizontal RecyclerView of friend suggestions that ends with a see-more entry.
 * The init block inflates the layout and sets the title once. bindFriendRequestData then fills the
 * backing list, builds a FriendRequestAdapter over it and attaches that adapter to the
 * RecyclerView. notifyStateFollowUser redraws one row matched by uuid, so it must be called only
 * after a bind, because it uses the lateinit adapter.
 */
package app.deli.com.snapble.ui.main.new_detail_post.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.SuggestionFriendChildData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.adapter.FriendRequestAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ItemListFriendRequestData

class CustomFriendRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {
    
    /**
     * This list is passed to each new adapter. It is cleared and refilled only when a bind
     * receives a non-empty list.
     */
    private val listFriendRequest = mutableListOf<ItemListFriendRequestData>()
    private lateinit var adapterFriendRequest: FriendRequestAdapter
    
    init {
        init()
    }
    
    private fun init() {
        FrameLayout.inflate(context, R.layout.custom_item_friend_request_view, this)
        findViewById<AppCompatTextView>(R.id.tvTitle)?.text = resources.getString(R.string.lb_text_friend_request)
    }
    
    override fun hideAllViews() {
    
    }
    
    fun bindFriendRequestData(
        friends: List<SuggestionFriendChildData>,
        listener: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit
    ) {
        // With an empty input, the earlier items stay, so the new adapter is built over the old
        // contents.
        if (friends.isNotEmpty()) {
            listFriendRequest.clear()
            listFriendRequest.addAll(friends.map { ItemListFriendRequestData.ItemFriendRequest(it) })
            // The see-more entry always comes last: three friends give four items, with see-more
            // at index 3.
            listFriendRequest.add(ItemListFriendRequestData.ItemSeeMore())
        }
        // This is rebuilt on each call. Reading it before the first bind throws
        // UninitializedPropertyAccessException.
        adapterFriendRequest = FriendRequestAdapter(listFriendRequest, listener)
        findViewById<RecyclerView>(R.id.rvFriendRequest)?.apply {
            this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapterFriendRequest
            itemAnimator = null
            addOnItemTouchListener(enableScrollParent)
        }
        
    }
    
    fun notifyStateFollowUser(uuid: String) {
        listFriendRequest.filterIsInstance<ItemListFriendRequestData.ItemFriendRequest>()
            .find { it.data.uuid == uuid }?.also {
                // The index comes from the full list, including the see-more entry. When no friend
                // matches the uuid, nothing is notified.
                adapterFriendRequest.notifyItemChanged(listFriendRequest.indexOf(it))
        }
    }
}
