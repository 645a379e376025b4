/*
 * Shows a bottom sheet with a horizontal row of reaction icons and their counts above a vertical
 * list of the users who gave the selected reaction. Tapping an icon sends that reaction back to
 * the fragment. The fragment turns the reaction's user uuids into UserPost entries and passes them
 * to the user list adapter. The icon adapter keeps the selected row in lastPosition and redraws
 * the old and new rows on each tap. All data comes in through constructor parameters.
 */
package app.deli.com.snapble.ui.main_chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadCircleAvatar
import app.deli.com.snapble.util.loadImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogReactUserBottomSheet(
    private val reacts: List<ChildReactionData> = listOf(),
    val users: List<UserPost> = listOf()
) : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its reactions: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_react_user_list, container, false)
    }

    lateinit var usersReactAdapter: AdapterReactUses

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no reactions, nothing is bound and usersReactAdapter stays unassigned; this check
        // also keeps reacts.first() below from throwing on an empty list.
        if (reacts.size <= 0) return
        requireView().findViewById<RecyclerView>(R.id.rcvReactUserList)?.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Only the data argument is used. If data.data is not a ChildReactionData, the cast
            // gives null and the user list is cleared to empty.
            adapter = AdapterReactUserListIcon(reacts) { view, data, action ->
                if (data != null) {
                    val childReactionData = data.data as? ChildReactionData
                    usersReactAdapter.refreshUser(findReactUserInGroup(childReactionData))
                }
            }
            itemAnimator = null
        }

        // The first reaction's users are shown at start, matching the icon adapter's initial
        // lastPosition of 0. The click handler above reads usersReactAdapter only when an icon is
        // tapped, after this assignment has run.
        usersReactAdapter = AdapterReactUses(findReactUserInGroup(reacts.first()))

        requireView().findViewById<RecyclerView>(R.id.rcvReactUser)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = usersReactAdapter
            itemAnimator = null
        }
    }

    /**
     * Keeps the order of usersReact and keeps duplicates. The current user is built from
     * AppConstants instead of being looked up in users. Any other uuid not found in users is
     * dropped. For example, usersReact [current, A, X] with users holding only A gives [current,
     * A].
     */
    private fun findReactUserInGroup(it: ChildReactionData?): List<UserPost> {
        val userData = mutableListOf<UserPost>()
        if (it == null) return userData
        it.usersReact.forEach { reactUser ->
            if (reactUser.uuid == AppConstants.currentUserUUID) {
                userData.add(
                    UserPost(
                        uuid = AppConstants.currentUserUUID,
                        name = AppConstants.currentUserName ?: "",
                        avatar = NewImageData(path = AppConstants.currentUserAvatar)
                    )
                )
            } else users.find { it.uuid == reactUser.uuid }?.let {
                userData.add(it)
            }
        }
        return userData
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }

    companion object {
        const val TAG: String = "DialogReactUserBottomSheet"
    }

    /**
     * users is replaced as a whole by refreshUser, never edited in place.
     */
    class AdapterReactUses(var users: List<UserPost>) : CoreAdapter() {
        override fun getItemCount(): Int {
            return users.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
            return ItemReactListUserDetail(createViewFromDynamicLayoutId(R.layout.item_react_user_detail, parent))
        }

        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as ItemReactListUserDetail).bindData(users[position])
        }

        fun refreshUser(list: List<UserPost>) {
            // The adapter copies the given list into a new list, so later changes to the caller's
            // list do not reach it.
            val newUser = mutableListOf<UserPost>()
            newUser.addAll(list)
            users = newUser
            // The item count can change between reactions
            notifyDataSetChanged()
        }
    }

    class ItemReactListUserDetail(v: View) : CoreAdapter.CoreViewHolder(v) {
        fun bindData(data: UserPost) {
            itemView.findViewById<AppCompatImageView>(R.id.imgReactListUserAvatar)
                ?.loadCircleAvatar(data.getRawStringImage(data.avatar ?: ""))
            itemView.findViewById<AppCompatTextView>(R.id.tvReactListUserName)
                ?.text = data.name
        }
    }

    class AdapterReactUserListIcon(
        val reacts: List<ChildReactionData>,
        val onClick: (View, CallBackData?, ActionClick) -> Unit
    ) :
        CoreAdapter() {

        override fun getItemCount(): Int {
            return reacts.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
            return ItemReactListUser(createViewFromDynamicLayoutId(R.layout.item_react_user, parent))
        }

        /**
         * Index of the highlighted icon row; it starts at 0 to match the users shown at start.
         */
        var lastPosition = 0
        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as ItemReactListUser).bindData(reacts[position])
            holder.itemView.apply {
                // Rows are recycled, so both branches must set the background; otherwise a reused
                // row would keep the old highlight.
                if (lastPosition == position) {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_current_date)
                } else {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.cl2))
                }
                setOnClickListener {
                    // position is captured when the row is bound. This is safe only because reacts
                    // never changes after the adapter is created.
                    onClick.invoke(
                        holder.itemView,
                        CallBackData(
                            null,
                            data = reacts[position]
                        ),
                        ActionClick.REQUEST_CHAT_CHANGE_REACT
                    )
                    // The old index is saved before it is overwritten so that both rows rebind.
                    // For example, tapping row 2 while row 0 is selected redraws row 0 plain and
                    // row 2 highlighted. Tapping the selected row notifies the same row twice.
                    val preLastPosition = lastPosition
                    lastPosition = position
                    notifyItemChanged(preLastPosition)
                    notifyItemChanged(lastPosition)
                }
            }
        }
    }

    class ItemReactListUser(v: View) : CoreAdapter.CoreViewHolder(v) {
        fun bindData(data: ChildReactionData) {
            itemView.findViewById<AppCompatImageView>(R.id.imgReactListUser)?.loadImage(data.path) { }
            // The count is the size of usersReact, so it can be larger than the user list below
            // when some uuids are not found in users.
            itemView.findViewById<AppCompatTextView>(R.id.tvReactListUserCont)?.text =
                data.usersReact.size.toString()
        }
    }
}
