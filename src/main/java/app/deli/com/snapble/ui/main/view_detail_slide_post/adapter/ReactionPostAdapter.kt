/*
 * Shows the reactions attached to a post. Each ListReactionPostDetail reports a TypeReactionPost
 * whose layoutId is the view type. Reaction rows get ItemReactionPostViewHolder, and any other id
 * gets the empty holder. Each reaction row is bound with the shared PersonalHomeData, its own
 * reaction data, the listener and postitionPost.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListReactionPostDetail
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.TypeReactionPost
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemListEmptyViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemReactionPostViewHolder

/**
 * data may be null and is passed unchanged to every reaction row. postitionPost is one fixed value
 * given to all rows, unlike each row's own adapter position.
 */
class ReactionPostAdapter(val data: PersonalHomeData?, val reacts:List<ListReactionPostDetail>, private val listener:(View,CallBackData,ActionClick)->Unit,private val postitionPost:Int):CoreAdapter() {

    override fun getItemId(position: Int): Long {
        return reacts[position].hashCode().toLong()
    }
    override fun getItemCount(): Int {
        return reacts.size
    }
    override fun getItemViewType(position: Int): Int {
        return reacts[position].type.layoutId
    }
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        when(holder){
            is ItemListEmptyViewHolder-> holder.bindingData()
            is ItemReactionPostViewHolder->{
                // The cast requires every item typed ITEM_REACTION_POST to be an ItemReactionPost.
                // Any other subclass throws ClassCastException.
                val item = reacts[position] as  ListReactionPostDetail.ItemReactionPost
                holder.bindingReactionPost(data,item.data,listener,postitionPost)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeReactionPost.ITEM_REACTION_POST.layoutId -> {
                ItemReactionPostViewHolder(view)
            }
            else -> ItemListEmptyViewHolder(view)
        }
    }
}
