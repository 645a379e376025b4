/*
 * Base for holders of single posts in the profile grid. Subclasses bind one post and send taps
 * through the callback, and a shared helper picks a badge drawable from the post's new comment and
 * reaction counts.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

abstract class HolderFrgMyProPostsItem(view: View) : CoreAdapter.CoreViewHolder(view) {
    abstract fun onBindPostData(data: PersonalHomeData?, onClickItemWithCallback: ((view: View, data: CallBackData, nameAction: ActionClick) -> Unit))

    /**
     * Returns -1 when there is no badge, so callers must check for it before using the value as a
     * drawable. For example, comments 2 and reacts 0 give ic_post_new_comment, and null data gives
     * -1.
     */
    open fun getImageForNewReactComment(data: PersonalHomeData?): Int {
        val ret: Int

        ret = if (data != null && data.num_new_comment > 0 && data.num_new_react > 0) {
            R.drawable.ic_post_react_comm
        } else if (data != null && data.num_new_comment > 0) {
            R.drawable.ic_post_new_comment
        } else if (data != null && data.num_new_react > 0) {
            R.drawable.ic_post_react
        } else {
            -1
        }
        return ret
    }
}
