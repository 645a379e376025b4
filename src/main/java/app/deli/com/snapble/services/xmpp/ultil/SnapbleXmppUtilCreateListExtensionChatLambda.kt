/*
 * Appends one HeaderExtension to a caller-supplied list each time it is invoked with a UserPost,
 * so it can be passed wherever a (UserPost) -> Unit callback is expected.
 */
package app.deli.com.snapble.services.xmpp.ultil

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.xmpp.extension.HeaderExtension
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.util.constants.AppConstants

private class SnapbleXmppUtilCreateListExtensionChatLambda(
    private val list: ArrayList<SnapbleXmppExtension>,
) : (UserPost) -> Unit {
    override fun invoke(userPost: UserPost) {
        list.add(
            HeaderExtension(
                AppConstants.currentUserUUID,
                AppConstants.currentUserName,
                AppConstants.currentUserAvatar,
                userPost.name,
                userPost.getRawStringImage(userPost.avatar ?: "")
            )
        )

    }
}
