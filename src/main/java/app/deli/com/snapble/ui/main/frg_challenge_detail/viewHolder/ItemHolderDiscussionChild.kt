/*
 * Binds one top-level comment row in a challenge discussion list. It fills the avatar, name, text
 * and relative time from a CommentData, and sends every tap to the shared onClick callback along
 * with an ActionClick code. The reply-count label, reply button, "see more" label and nested reply
 * list are each shown or hidden from numReply, isReply, replyComments and totalPage. Every such
 * view is set to one state or the other on each bind, so a recycled holder does not keep the
 * previous row's state. The nested list receives the same onClick, so reply rows report through
 * the same callback.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetailDiscussionsReply
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import de.hdodenhof.circleimageview.CircleImageView

class ItemHolderDiscussionChild(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * pos travels back inside CallBackData so the handler can find this row in its own list.
     */
    fun onBindData(data: Any?, pos: Int, onClick: (v: View, callback: CallBackData, action: ActionClick) -> Unit) {

        // A null item or one that is not a CommentData skips the whole bind and leaves the views
        // as they were.
        val itemData = data as? CommentData
        itemData?.let {
            itemView.apply {
                val imgAvatar = findViewById<CircleImageView>(R.id.imgFrgChalDelDiscAvatar)
                val tvName = findViewById<AppCompatTextView>(R.id.tvFrgChalDelDiscUserName)

                // The avatar and the name both open the author's profile, with the member uuid as
                // value1; a missing member gives a null uuid.
                imgAvatar?.setOnClickListener {
                    onClick.invoke(
                        this, CallBackData(value1 = itemData.member?.uuid),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }

                tvName?.setOnClickListener {
                    onClick.invoke(
                        this, CallBackData(value1 = itemData.member?.uuid),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }

                imgAvatar?.loadAvatarThumb(itemData.member?.getRawStringImage(itemData.member?.avatar ?: ""))
                tvName?.text = itemData.member?.name
                findViewById<AppCompatTextView>(R.id.tvFrgChalDelDiscContent)?.text = itemData.description
                // Elapsed time is the current epoch millis minus date_created, so a comment
                // created 60000 ms ago passes 60000. A missing date counts as 0, so the elapsed
                // value is the whole current epoch time.
                findViewById<AppCompatTextView>(R.id.tvFrgChalDetDiscTime)?.text =
                    CommonUtils.calculateFormattedTime(
                        context,
                        System.currentTimeMillis() - (itemData.date_created ?: 0)
                    )
                val tvNumReply =
                    findViewById<AppCompatTextView>(R.id.tvFrgChalDetDiscNumReply)

                // A null numReply counts as 0 and hides the label; otherwise the count fills the
                // placeholder in lb_see_all_comment.
                if ((itemData.numReply ?: 0) > 0) {
                    tvNumReply?.toVisible()
                    tvNumReply?.text = String.format(
                        context.getString(R.string.lb_see_all_comment),
                        (itemData.numReply)
                    )

                    // Tapping hides the label at once and then reports the whole item and its
                    // position, so the handler knows which comment's replies to fetch.
                    tvNumReply?.setOnClickListener {
                        tvNumReply.toGone()
                        onClick.invoke(
                            tvNumReply, CallBackData(
                                data = data,
                                position = pos
                            ), ActionClick.ACTION_CHALLENGE_SEE_ALL_COMMENT
                        )
                    }

                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgChalDetDiscNumReply)?.toGone()

                }

                // The reply button is shown only for comments flagged isReply, but its listener
                // below is attached in both cases.
                if (itemData.isReply) {
                    findViewById<AppCompatTextView>(R.id.tvFrgChalDetDiscReply)?.toVisible()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgChalDetDiscReply)?.toGone()
                }

                findViewById<AppCompatTextView>(R.id.tvFrgChalDetDiscReply)
                    ?.setOnClickListener {
                        // Inside the click listener, it is the view that was tapped.
                        onClick.invoke(
                            it!!, CallBackData(
                                data = data,
                                position = pos
                            ), ActionClick.ACTION_CHALLENGE_REPLY_COMMENT
                        )
                    }

                // Returning true consumes the long press, so a normal click does not also fire
                // when the finger is released.
                setOnLongClickListener {
                    onClick.invoke(
                        itemView, CallBackData(
                            data = data,
                            position = pos
                        ), ActionClick.ACTION_CHALLENGE_LONG_CLICK
                    )
                    true
                }


                val list = itemData.replyComments
                // Once replies are loaded, the list replaces the count label: the label is hidden
                // here even when numReply is above 0.
                if (list?.isNotEmpty() == true) {
                    findViewById<AppCompatTextView>(R.id.tvFrgChalDetDiscNumReply)?.toGone()
                    // The see-more label appears only while more pages remain; for example,
                    // totalPage 2 shows it and totalPage 1 hides it.
                    if (itemData.totalPage > 1) {
                        findViewById<AppCompatTextView>(R.id.tvChalDisReplaySeeMore)?.toVisible()
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvChalDisReplaySeeMore)?.toGone()
                    }

                    val rclReplies = findViewById<RecyclerView>(R.id.rclChalDetDisReplies)?.apply {
                        toVisible()
                    }

                    // Load-more reports itemView rather than the label, together with the parent
                    // comment and its position.
                    findViewById<AppCompatTextView>(R.id.tvChalDisReplaySeeMore)?.setOnClickListener {
                        onClick.invoke(
                            itemView, CallBackData(
                                data = data,
                                position = pos
                            ), ActionClick.ACTION_CHALLENGE_LOAD_MORE_REPLY
                        )
                    }


                    rclReplies?.apply {
                        setRecycledViewPool(recycledViewPool)
                        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        // A new adapter is built on every bind over the same replyComments list
                        // that was checked as non-empty above.
                        adapter = AdapterChallengeDetailDiscussionsReply(
                            list = data.replyComments!!,
                            onClick = onClick
                        )
                        // A null itemAnimator turns off change animations for the nested list.
                        itemAnimator = null
                    }
                } else {
                    // When there are no replies, both the see-more label and the nested list are
                    // hidden.
                    findViewById<AppCompatTextView>(R.id.tvChalDisReplaySeeMore)?.toGone()
                    findViewById<RecyclerView>(R.id.rclChalDetDisReplies)?.toGone()
                }

            }
        }
    }
}
