/*
 * Horizontal reaction strip for a post. bindingView turns the post's reaction ids into items by
 * matching them against MainActivity.listReactFromServer, then hands them to ReactionPostAdapter
 * together with the post, its position and the click listener. Every item comes from that server
 * list, so an empty server list yields an empty bar.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.view_detail_slide_post.adapter.ReactionPostAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListReactionPostDetail

class CustomReactionBar(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        FrameLayout.inflate(context, R.layout.layout_reaction_bar, this)
    }

    fun bindingView(
        data: PersonalHomeData,
        positionPost: Int,
        listener: (view: View, data: CallBackData, action: ActionClick) -> Unit
    ) {
        MainActivity.listReactFromServer
        val listReaction: MutableList<ListReactionPostDetail> = mutableListOf()
        listReaction.addAll(convertListReaction(data))
        // A new adapter is built on each call, so rebinding replaces the previous items.
        val adapter = ReactionPostAdapter(data, listReaction, listener, positionPost)
        findViewById<RecyclerView>(R.id.rcListReactionPost)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            // Clearing the item animator stops item changes from being animated.
            itemAnimator = null
        }
    }

    /**
     * When the post has no reactions, every server reaction is shown. Otherwise ids keep the
     * post's order and are matched by uuid, and ids with no server entry are skipped, e.g. post
     * ["a","x"] with server reactions a and b gives one item, for a. A repeated id produces a
     * repeated item.
     */
    private fun convertListReaction(dataPersonal: PersonalHomeData?): List<ListReactionPostDetail> {
        val returnListReaction = mutableListOf<ListReactionPostDetail>()
        if (dataPersonal?.listReact.isNullOrEmpty()) {
            returnListReaction.addAll(MainActivity.listReactFromServer.map {
                ListReactionPostDetail.ItemReactionPost(it)
            })
            return returnListReaction
        } else {
            val listReactTemp = dataPersonal?.listReact
            val size = listReactTemp?.size ?: 0
            when {
                // A single unmatched id returns the empty list early.
                size == 1 -> {
                    MainActivity.listReactFromServer.find {
                        listReactTemp?.elementAt(0) == it.uuid
                    }?.let {
                        returnListReaction.add(ListReactionPostDetail.ItemReactionPost(it))
                    } ?: return returnListReaction
                }
                size > 1 -> {
                    listReactTemp?.forEach { reaction ->
                        MainActivity.listReactFromServer.find {
                            reaction == it.uuid
                        }?.let {
                            returnListReaction.add(ListReactionPostDetail.ItemReactionPost(it))
                        }
                    }
                }
            }
        }
        return returnListReaction
    }

    override fun hideAllViews() {
    }
}
