/*
 * Drives the group-chat mention picker from a text change, showing, hiding and filtering the
 * members RecyclerView through the fragment's adapter filter. The values s, start and count come
 * from that change, and start + count is used as the cursor position.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.util.indicesOf
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.ConstantsValue

internal class MentionTextChangedCallback constructor(private val s: CharSequence?,
                                                      private val fragment: ChatManagerFragment,
                                                      private val start: Int,
                                                      private val count: Int) : (UserPost) -> Unit {

    override fun invoke(cUser: UserPost) {
		// Chats that are not groups get no mention handling.
		if (cUser.target_type == ConstantsValue.ChatMode.GROUP.mode) {
			// Blank text hides the list and clears the filter, so the next time it opens it shows
			// every member.
			if (s.isNullOrBlank()) {
				fragment.requireView().findViewById<RecyclerView>(R.id.rvMembers).toGone()
				fragment.adapterMembers?.filter?.filter("")
				return
			}

			// A trailing @ opens the list unfiltered; the visibility check below then runs on the
			// same call.
			if (s.endsWith("@")) {
				fragment.requireView().findViewById<RecyclerView>(R.id.rvMembers)?.toVisible()
				fragment.adapterMembers?.filter?.filter("")
			}

			if (fragment.requireView().findViewById<RecyclerView>(R.id.rvMembers).visibility == View.VISIBLE) {
				// If the inserted text is blank, such as a space, the list closes.
				if (s.subSequence(start, start + count).toString().isBlank()) {
					fragment.requireView().findViewById<RecyclerView>(R.id.rvMembers).toGone()
				} else {
					// Filter members by the text typed after the last "@" before the cursor
					val value = s.indicesOf("@").findLast { it <= start } ?: return
					val subStringSearch = s.subSequence(value + 1, start + count).toString()
					fragment.adapterMembers?.filter?.filter(subStringSearch)
				}
			} else {
				// While the list is hidden, the fragment checks the text up to the cursor for a
				// new mention.
				fragment.detectMention(s, start + count)
			}
		}
    }

}
