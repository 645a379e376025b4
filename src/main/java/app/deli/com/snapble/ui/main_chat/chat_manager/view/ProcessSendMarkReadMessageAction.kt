/*
 * Writes the conversation given to invoke into the captured Ref holder, letting the caller read it
 * once the callback has run.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

import kotlin.jvm.internal.Ref

internal class ProcessSendMarkReadMessageAction(
        private val userPost: Ref.ObjectRef<UserPost>
) : (UserPost) -> Unit
{
    override fun invoke(it: UserPost) {
        userPost.element = it
    }
}
