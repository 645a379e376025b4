/*
 * Callback that reads the share screen's search field, trims the text and requests a find-friend
 * search with that text and the given target number.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view

import androidx.appcompat.widget.AppCompatEditText
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ContactRequest

class FindFriendSearch(private val outside: FrgShareFromOutside) : (Int) -> Unit {
    override fun invoke(target: Int) {
        // requireView throws IllegalStateException if the fragment has no view, for instance after
        // it is destroyed.
        val edSearch = outside.requireView().findViewById<AppCompatEditText>(R.id.edFrgShareFromOutsideSearch)
        outside.presenter.pPerformServerGetChatFindingFriend(ContactRequest.GetChatFindingFriend(edSearch.text.toString().trim(), target))
    }
}
