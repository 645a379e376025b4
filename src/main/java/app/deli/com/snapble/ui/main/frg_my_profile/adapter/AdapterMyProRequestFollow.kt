/*
 * Shows incoming follow requests in a RecyclerView. Each entry with a uuid is a request row bound
 * to its UserPost, and an entry with a null or empty uuid becomes a "see more" row.
 * getItemViewType chooses between two local codes, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder passes the shared onClick callback on. removeRequest edits the
 * constructor's users list in place and notifies the removal.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProRequestItem
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProRequestItemSeeMore

class AdapterMyProRequestFollow(
    val users: MutableList<UserPost>,
    val onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {
    /**
     * These are the view type codes returned by getItemViewType and checked in onCreateViewHolder.
     * Any value other than SEE_MORE builds a normal request holder.
     */
    val SEE_MORE = 1
    val NORMAL_ITEM = 2

    override fun getItemCount(): Int {
        return users.size
    }

    // An entry without a uuid stands for the "see more" item
    override fun getItemViewType(position: Int): Int {
        val user = users[position]
        return when {
            // An empty uuid is treated like null, so it also yields SEE_MORE.
            user.uuid != null && user.uuid!!.isNotEmpty() -> {
                NORMAL_ITEM
            }
            else -> {
                SEE_MORE
            }
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when (holder) {
            is HolderFrgMyProRequestItem -> {
                val user = users[position]
                holder.onBindRequestUser(user, onClick)
            }
            is HolderFrgMyProRequestItemSeeMore -> {
                // The see-more holder receives only the callback and no user data.
                holder.onBindRequestUserMore(onClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val holder : CoreViewHolder =
            if (viewType == SEE_MORE) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_holder_frg_my_profile_request_follow_more,
                    parent,
                    false
                )
                HolderFrgMyProRequestItemSeeMore(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_holder_frg_my_profile_request_follow,
                    parent,
                    false
                )
                HolderFrgMyProRequestItem(view)
            }
        return holder
    }

    /**
     * Returns the count left after removal. A null or empty userId, or one no longer in users,
     * removes nothing and returns the current size.
     */
    fun removeRequest(userId : String?) : Int {
        return if (userId == null || userId.isEmpty()) {
            users.size
        } else {
            // userId is non-empty here, so entries with a null or empty uuid, such as a see-more
            // entry, can never match. Example: for users [A, B, more], passing B's uuid removes
            // index 1, notifies removal at 1 and a range change from 1 with count 2, and returns
            // 2. The returned count includes any see-more entry.
            val index = users.indexOfFirst {  it.uuid == userId  }
            if (index == -1) return users.size
            users.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, users.size)
            users.size
        }
    }
}
