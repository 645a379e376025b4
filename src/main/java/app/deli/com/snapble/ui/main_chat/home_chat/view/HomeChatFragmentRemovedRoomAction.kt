/*
 * Closes the open conversation through the main activity, but only when the user's uuid equals the
 * removed room's id. Other users are ignored.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import app.deli.com.snapble.data.network.response.UserPost


internal class HomeChatFragmentRemovedRoomAction(private val roomId: String, private val homeChatFragment: HomeChatFragment) : Function1<UserPost, Unit> {

    override fun invoke(user: UserPost) {
        if (user.uuid == roomId) {
            homeChatFragment.validMainActivity(HomeChatFragmentCloseCurrentConversation)
        }
    }
}
