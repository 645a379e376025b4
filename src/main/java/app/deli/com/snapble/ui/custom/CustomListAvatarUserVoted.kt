/*
 * Renders a vote summary: up to three voter avatars and one label whose text depends on whether
 * the current user voted and on the total vote count. refreshListUserVoted builds a suffix about
 * the other voters, takes the prefix from displayCurrentUserVoted, fills the avatars, then sets
 * and shows the label. hideAllViews hides all of these again.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log

import kotlinx.android.synthetic.main.layout_item_list_avatar_user_liked.view.*

class CustomListAvatarUserVoted (context: Context, attrs: AttributeSet): CustomView(context, attrs) {
    init {
        FrameLayout.inflate(context, R.layout.layout_item_list_avatar_user_liked, this)
    }

    fun refreshListUserVoted(voted: Int, numbVote: Int, listUserVoted: List<UserPost>) {
        Log.d("CustomListAvatarUserVoted", "refreshListUserVoted 1 voted= $voted numbVote= $numbVote")
        var prefixCurrent: String = ""
        var suffixOther: String = ""
        // Worked cases with voted=1: numbVote=6 gives the current-user prefix and the suffix "
        // and-text liked-text" with yyy replaced by 3, and numbVote from 2 to 4 gives the prefix
        // alone. With voted not 1: numbVote=5 gives only the liked text with yyy=2 and no leading
        // space, and numbVote from 1 to 3 leaves the label empty.
        if (numbVote > 0) {
            if (voted == 1) {
                if (numbVote > 1) {
                    if (numbVote > 4) {
                        suffixOther = " ${resources.getString(R.string.lb_seem_like_detail_post_and)} ${resources.getString(R.string.lb_seem_like_detail_post).replace("yyy", (numbVote - 3).toString())}"
                    }
                }
            } else {
                if (numbVote > 3) {
                    suffixOther = resources.getString(R.string.lb_seem_like_detail_post).replace("yyy", (numbVote - 3).toString())
                }
            }
            prefixCurrent = displayCurrentUserVoted(voted, numbVote)
        } else {
            prefixCurrent = displayCurrentUserVoted(voted, numbVote)
        }
        displayAvatarUser(listUserVoted)
        Log.d("CustomListAvatarUserVoted", "refreshListUserVoted 2 prefixCurrent= $prefixCurrent prefixOther= $suffixOther")
        val allText = "$prefixCurrent$suffixOther"
        lbTotalUserVoted.text = allText
        lbTotalUserVoted.toVisible()
    }

    // Returns an empty string unless voted is exactly 1; the liked text is appended only when
    // numbVote is at most 1.
    private fun displayCurrentUserVoted(voted: Int, numbVote: Int):String {
        var prefixCurrent: String = ""
        if (voted == 1) {
            prefixCurrent = if (numbVote > 1) {
                resources.getString(R.string.lb_seem_like_detail_post_current)
            } else {
                "${resources.getString(R.string.lb_seem_like_detail_post_current)} ${resources.getString(R.string.lb_seem_like_detail_post_liked)}"
            }
        }
        return prefixCurrent
    }

    private fun displayAvatarUser(listUserVoted: List<UserPost>) {
        // An empty list matches no branch, so the thumbnails keep whatever image and visibility
        // they had; with more than three entries only the first three are shown. A null avatar is
        // passed to getRawStringImage as an empty string.
        when {
            listUserVoted.size == 1 -> {
                ivThumbUser1?.loadImage(listUserVoted[0].getRawStringImage(listUserVoted[0].avatar?: "", TypeImageSize.Value240))
                ivThumbUser1?.toVisible()
                ivThumbUser2?.toGone()
                ivThumbUser3?.toGone()
            }
            listUserVoted.size == 2 -> {
                ivThumbUser1?.loadImage(listUserVoted[0].getRawStringImage(listUserVoted[0].avatar?: "", TypeImageSize.Value240))
                ivThumbUser2?.loadImage(listUserVoted[1].getRawStringImage(listUserVoted[1].avatar?: "", TypeImageSize.Value240))
                ivThumbUser1?.toVisible()
                ivThumbUser2?.toVisible()
                ivThumbUser3?.toGone()
            }
            listUserVoted.size >= 3 -> {
                ivThumbUser1?.loadImage(listUserVoted[0].getRawStringImage(listUserVoted[0].avatar ?: "", TypeImageSize.Value240))
                ivThumbUser2?.loadImage(listUserVoted[1].getRawStringImage(listUserVoted[1].avatar ?: "", TypeImageSize.Value240))
                ivThumbUser3?.loadImage(listUserVoted[2].getRawStringImage(listUserVoted[2].avatar ?: "", TypeImageSize.Value240))
                ivThumbUser1?.toVisible()
                ivThumbUser2?.toVisible()
                ivThumbUser3?.toVisible()
            }
        }
    }

    override fun hideAllViews() {
        ivThumbUser1?.toGone()
        ivThumbUser2?.toGone()
        ivThumbUser3?.toGone()
        lbTotalUserVoted?.toGone()
    }
}
