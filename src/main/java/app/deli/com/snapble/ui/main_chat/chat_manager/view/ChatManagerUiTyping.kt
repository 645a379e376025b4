/*
 * Shows or hides the chat fragment's typing indicator for a post, and only when the post is a
 * normal chat. The fragment's padding is kept in step with the indicator's visibility. When the
 * indicator is shown for a name, that name is added to the fragment's typing list. When it is
 * hidden for a name, that name is removed, and the indicator stays up while other names remain.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ChatManagerUiTyping constructor(
    private val isShow: Boolean, private val fragment : ChatManagerFragment,
    private val name: String?,
    private val data: String?
): (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        // Posts whose isNormalChat is false leave the indicator and the typing list untouched.
        if (it.isNormalChat) {
            if (isShow) {
                fragment.requireView().findViewById<LinearLayoutCompat>(R.id.viewTyping).toVisible()
                fragment.setPaddingTyping(true)
                // Without a name, the label shows data alone and the typing list is not changed.
                if (name.isNullOrEmpty()) fragment.requireView().findViewById<AppCompatTextView>(R.id.tvTyping).text = data
                else {
                    fragment.addNameTyping(name)
                    // The label is the converted group names, a colon, then data with no space, so
                    // names "A, B" and data "typing" give "A, B:typing".
                    fragment.requireView().findViewById<AppCompatTextView>(R.id.tvTyping).text =
                        "${fragment.convertNameTypingGroup()}:$data"
                }
            } else {
                if (fragment.requireView().findViewById<LinearLayoutCompat>(R.id.viewTyping)
                        .visibility == View.VISIBLE
                ) {
                    // A named hide removes only that name. The indicator is hidden once the list
                    // is empty; otherwise the label is rebuilt from the remaining names.
                    if (name != null) {
                        fragment.listNameTyping.remove(name)
                        if (fragment.listNameTyping.isEmpty()) {
                            fragment.requireView().findViewById<LinearLayoutCompat>(R.id.viewTyping)
                                .toGone()
                            fragment.setPaddingTyping(false)
                        } else {
                            fragment.requireView().findViewById<LinearLayoutCompat>(R.id.viewTyping)
                                .toVisible()
                            fragment.setPaddingTyping(true)
                            fragment.requireView().findViewById<AppCompatTextView>(R.id.tvTyping).text =
                                "${fragment.convertNameTypingGroup()}:$data"
                        }
                    } else {
                        // An unnamed hide removes the indicator but leaves the typing list as it
                        // is.
                        fragment.requireView().findViewById<LinearLayoutCompat>(R.id.viewTyping)
                            .toGone()
                        fragment.setPaddingTyping(false)
                    }
                } else {
                    // When the indicator is not visible, it is hidden again and the padding reset,
                    // and no name is removed from the list.
                    fragment.requireView().findViewById<LinearLayoutCompat>(R.id.viewTyping).toGone()
                    fragment.setPaddingTyping(false)
                }
            }
        }
    }
}
