/*
 * Shows a conversation's members as a searchable, checkable list and reports the choice when done
 * is tapped. displayView must run before updateMembers or handleAction, because it creates the
 * lateinit memberAdapter. updateMembers appends pages of members until the conversation's member
 * count is reached, then seeds or re-syncs selectedList. A tap on a row or its check icon flips
 * that member's is_selected in ItemGroupMemberViewHolder, and the adapter listener passes it to
 * handleAction, which updates the row, selectedList and the count label.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.core.adapter.CoreAdapter.CoreViewHolder
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class CustomFilterMemberView(context: Context, attrs: AttributeSet) : CustomView(context, attrs){

    /**
     * Every member loaded so far, page by page. The adapter keeps its own list, so a search never
     * shrinks this one.
     */
    val members: MutableList<UserPost> = ArrayList()
    init {
        inflate(context, R.layout.fragment_chat_group_filter_member_list, this)
    }

    /**
     * Assigned only in displayView. Calling updateMembers before displayView throws because this
     * lateinit is not yet set.
     */
    lateinit var memberAdapter: ListSuggestionsChatAdapter
    /**
     * Holds the checked members. Entries are matched to rows by uuid, not by object identity.
     */
    var selectedList: MutableList<UserPost> = ArrayList()
    var isNormal = true


    fun displayView(listener:  (v: View, data: CallBackData, action: ActionClick) -> Unit){
        findViewById<AppCompatTextView>(R.id.icMemberBack)?.setOnClickListener {
            toGone()
        }
        findViewById<CustomItemSearch>(R.id.csMemberSearch)?.onClearSearch {
            filterMemberList("")
        }
        findViewById<CustomItemSearch>(R.id.csMemberSearch)?.onFocusSearch {
            filterMemberList(it)
        }
        findViewById<AppCompatTextView>(R.id.tvMemberActionDone)?.setOnClickListener {
            //filter select member message
            val v: RecyclerView = findViewById(R.id.rvMembersData)
            // The CallBackData sent here is empty, so the listener must read the choice through
            // getSelectedMembers.
            listener.invoke(v, CallBackData(), ActionClick.REQUEST_CHAT_FILTER_MEMBER_MSG)
            toGone()
        }

        memberAdapter = ListSuggestionsChatAdapter(ArrayList()) { _, data, typeAction ->
            handleAction(data, typeAction)
        }

        findViewById<RecyclerView>(R.id.rvMembersData)?.apply {
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            this.adapter = memberAdapter
            // With no item animator, notifyItemChanged on a toggle redraws the row without a
            // change animation.
            this.itemAnimator = null
        }
    }

    /**
     * True only when some but not all members are checked. With 10 members, 3 selected gives true,
     * while 0 or 10 gives false.
     */
    fun isFilter() = selectedList.isNotEmpty() && selectedList.size != members.size

    fun getSelectedMembers() = selectedList

    fun updateMembers(list: List<UserPost>?) {
        // A null or empty page returns here and leaves the list, the count label and the loading
        // spinner as they were.
        if (list.isNullOrEmpty()) return
        // Pages are appended only while fewer than it.member are held. For example, with it.member
        // 25, pages of 20 and then 5 bring the size to 25, which triggers the seeding below.
        AppConstants.getMainConversationObj {
            if (members.size < it.member) members.addAll(list)
            // Once the count is reached, an empty selection is seeded with every member held, from
            // all pages. Otherwise each member's flag is re-synced from `selectedList` by uuid.
            if (members.size == it.member) {
                if (selectedList.isEmpty()) selectedList.addAll(members)
                else {
                    members.forEach {u ->
                        if (selectedList.isNotEmpty()) {
                            u.is_selected = selectedList.any { it.uuid == u.uuid }
                        }
                    }
                }
            }
        }
        // Shows every held member and drops any search filter that was active.
        memberAdapter.updateList(members)
        findViewById<AppCompatTextView>(R.id.tvNumbMembersList)?.apply {
            this.text = String.format(Locale.getDefault(), resources.getString(R.string.lb_member_selected), selectedList.size)
        }
        findViewById<ProgressBar>(R.id.vLoading)?.toGone()
    }

    private fun filterMemberList(text: String) {
        // The match is a case-sensitive substring of name, so "ann" does not match "Anna". Blank
        // text shows all held members again.
        val list = if (text.isNotBlank()) members.filter { it.name.contains(text) }.toMutableList()
        else members

        memberAdapter.updateList(list)
    }


    private fun handleAction(callback: CallBackData?, action: ActionClick) {
        when (action) {
            ActionClick.CHAT_SELECT_GROUP_MEMBER ->
                callback?.apply {
                    val member: UserPost = this.data as UserPost
                    // Finds the row by uuid in the adapter's current list, which may be filtered,
                    // and puts the toggled object there.
                    memberAdapter.getList().withIndex().find {
                        it.value.uuid == member.uuid
                    }?.index?.apply {
                        memberAdapter.updateItem(this, member)
                    }
                    selectedList.withIndex().find {
                        it.value.uuid == member.uuid
                    }?.index.apply {
                        if (this == null){
                            //add item
                            if (member.is_selected) selectedList.add(member)
                        }else {
                            //remove item
                            if (!member.is_selected) selectedList.removeAt(this)
                        }
                    }

                    findViewById<AppCompatTextView>(R.id.tvNumbMembersList)?.apply {
                        this.text = String.format(
                            Locale.getDefault(),
                            resources.getString(R.string.lb_member_selected),
                            selectedList.size
                        )
                    }

                }
            else -> {}
        }
    }

    override fun hideAllViews() {}


    /**
     * Starts from its own list, and the same listener is passed to every bound row.
     */
    class ListSuggestionsChatAdapter(private var membersA: MutableList<UserPost>, private val listener: ((v: View, data: CallBackData?, action: ActionClick) -> Unit)) :
        CoreAdapter() {
        override fun getItemCount(): Int = membersA.size

        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as ItemGroupMemberViewHolder).bindData(
                membersA[position],
                position,
                listener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
            ItemGroupMemberViewHolder(createViewFromDynamicLayoutId(R.layout.item_filter_chat_group, parent))

        fun updateItem(position: Int, item: UserPost) {
            // position must be inside membersA, or the set throws.
            membersA[position] = item
            notifyItemChanged(position)
        }

        fun getList() = membersA

        /**
         * Replaces the current items with `list`, which both callers pass whole: all members held
         * so far, or the search's matches.
         */
        fun updateList(list: List<UserPost>) {
            membersA.clear()
            membersA.addAll(list)
            notifyDataSetChanged()
        }

    }

    class ItemGroupMemberViewHolder(view: View) : CoreViewHolder(view) {
        fun bindData(
            item: UserPost,
            position: Int,
            listener: ((v: View, data: CallBackData, action: ActionClick) -> Unit)

        ) {
            itemView.apply {
                // The check state is read from is_selected on every bind, so a recycled row always
                // shows its current item's state.
                this@ItemGroupMemberViewHolder.updateCheck(item.is_selected)
                setOnClickListener {
                    // is_selected is flipped on the shared UserPost before the listener is called,
                    // so handleAction sees the new state. The check icon below does the same.
                    item.is_selected = !item.is_selected
                    listener.invoke(this, CallBackData(data = item), ActionClick.CHAT_SELECT_GROUP_MEMBER)
                }
                findViewById<CustomIconChat>(R.id.icGroupMemberCheck)?.apply {
                    setOnClickListener {
                        item.is_selected = !item.is_selected
                        listener.invoke(itemView, CallBackData(data = item), ActionClick.CHAT_SELECT_GROUP_MEMBER)
                    }
                }
                findViewById<CircleImageView>(R.id.civGroupMember)?.apply {
                    loadAvatarThumb(item.getRawStringImage(item.avatar ?: ""))
                }
                findViewById<AppCompatTextView>(R.id.tvGroupMemberName)?.apply {
                    text = item.name
                }
            }
        }

        /**
         * Checked rows get the active icon on a deep blue background. Unchecked rows get icon type
         * 0 on the cornered background.
         */
        private fun updateCheck(isCheck: Boolean) {
            itemView.apply {
                if (isCheck) {
                    findViewById<CustomIconChat>(R.id.icGroupMemberCheck)?.changeTypeIcon(TypeIconChat.IcActived.typeId)
                    findViewById<CustomIconChat>(R.id.icGroupMemberCheck)?.setBackgroundIcon(TypeBackgroundChat.TypeDeepBlue.typeId)
                } else  {
                    findViewById<CustomIconChat>(R.id.icGroupMemberCheck)?.changeTypeIcon(0)
                    findViewById<CustomIconChat>(R.id.icGroupMemberCheck)?.setBackgroundIcon(TypeBackgroundChat.TypeCornerDeepBlue.typeId)
                }
            }
        }
    }
}
