/*
 * Binds a list of child-thread header entries into item_child_threads rows. Each row takes one of
 * three states: an add-more tile, a loading placeholder with the fetching-message label, or a real
 * thread. onCreateViewHolder inflates ChildThreadViewHolder, and onBindViewHolder calls bindItems
 * before attaching click and long-click callbacks that both receive the tapped view and the item.
 * For a real thread, bindItems shows its name and either a letter prefix or its avatar, then sets
 * opacity by selection for every position except the first.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main_chat.activity_chat.data.HeaderChildThreadData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

/**
 * The adapter indexes the given data list directly for size, ids and binding, so the list must not
 * shrink while the adapter uses it.
 */
class ListGeneralChildChatAdapter(
    val data: List<HeaderChildThreadData>,
    private val onClickItem: (view: View, item: HeaderChildThreadData?) -> Unit,
    private val modifiedThreadName: (view: View, item: HeaderChildThreadData?) -> Unit
) : CoreAdapter() {

    /**
     * The id is derived from the item's hashCode, so two items with equal hash codes report the
     * same id.
     */
    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ChildThreadViewHolder).apply {
            bindItems(data[position], position)
            // Both listeners capture the position passed to this bind and read data at that index
            // only when the event fires.
            itemView.setOnClickListener { onClickItem(it, data[position]) }
            itemView.setOnLongClickListener {
                modifiedThreadName.invoke(it, data[position])
                // Returning true marks the long press as consumed, so Android does not also
                // deliver a normal click for it.
                return@setOnLongClickListener true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
        ChildThreadViewHolder(getViewByLayoutId(parent, R.layout.item_child_threads))

    class ChildThreadViewHolder(itemView: View) : CoreViewHolder(itemView) {

        fun bindItems(item: HeaderChildThreadData, pos: Int) {
            // isAddmoreThread is compared with true, so a null value falls through to the thread
            // branches like false.
            if (item.isAddmoreThread == true) {
                itemView.findViewById<ProgressBar?>(R.id.loadingThreads)?.toGone()
                itemView.findViewById<ImageView?>(R.id.civThumbThreadPlus)?.toVisible()
                itemView.alpha = 1.0f
                itemView.findViewById<CustomShimmerImage?>(R.id.civThumbThread)?.loadImage(R.drawable.bg_circle_bottom)
                // The add-more tile carries no title text, only the plus icon over the plain
                // circle background.
                itemView.findViewById<AppCompatTextView>(R.id.lbTitleThread).text = ""
            } else {
                itemView.findViewById<ImageView?>(R.id.civThumbThreadPlus)?.toGone()
                // A loading entry shows the spinner and the fetching-message label in place of the
                // thread name.
                if (item.isLoadingThread) {
                    itemView.findViewById<ProgressBar?>(R.id.loadingThreads)?.toVisible()
                    itemView.alpha = 1.0f
                    itemView.findViewById<CustomShimmerImage?>(R.id.civThumbThread)?.loadImage(R.drawable.bg_circle_bottom)
                    itemView.findViewById<AppCompatTextView>(R.id.lbTitleThread).text =
                        itemView.resources.getString(R.string.lb_fetching_message)
                } else {
                    itemView.findViewById<ProgressBar?>(R.id.loadingThreads)?.toGone()
                    // The title, prefix and thumbnail are updated only when thread_name is
                    // non-null.
                    item.thread_name?.apply {
                        itemView.findViewById<AppCompatTextView>(R.id.lbTitleThread).text = this
                    val textSplit = this
                            .trimEnd()
                            .split(" ")
                        // Prefix is built from the first letter of each non-blank word
                        val prefixTitle = if (textSplit.size > 1) {
                            var tiltlePre = ""
                            textSplit.forEach {
                                if (!it.isNullOrBlank())
                                    tiltlePre += it.substring(0,1)
                            }
                            tiltlePre

                        } else {
                            if (isNotBlank())
                                substring(0, 1)
                            else ""
                        }
                        // A non-null thread_id shows the letter prefix on the thread background. A
                        // null thread_id clears the prefix and loads thread_avatar as the image.
                        item.thread_id?.apply {
                            itemView.alpha = 1.0f
                            itemView.findViewById<AppCompatTextView>(R.id.lbTitlePrefixThread).text =
                                prefixTitle
                            itemView.findViewById<CustomShimmerImage?>(R.id.civThumbThread)
                                ?.loadImage(R.drawable.bg_circle_bottom_thread)
                        } ?: run {
                            itemView.alpha = 1.0f
                            itemView.findViewById<AppCompatTextView>(R.id.lbTitlePrefixThread).text =
                                ""
                            itemView.findViewById<CustomShimmerImage?>(R.id.civThumbThread)
                                ?.loadImage(url = item.thread_avatar)
                        }
                    }
                    // Position 0 keeps the opacity and image set above. Every later item is shown
                    // at full opacity when selected and at 0.5 otherwise, and this overrides the
                    // image chosen above.
                    if (pos != 0) {
                        if (item.isSelected) {
                            itemView.alpha = 1.0f
                            itemView.findViewById<CustomShimmerImage?>(R.id.civThumbThread)
                                ?.loadImage(R.drawable.bg_circle_bottom_thread)

                        } else {
                            itemView.alpha = 0.5f
                            itemView.findViewById<CustomShimmerImage?>(R.id.civThumbThread)
                                ?.loadImage(R.drawable.bg_circle_bottom)
                        }
                    }
                }
            }
        }
    }
}
