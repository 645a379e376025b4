/*
 * Stores the conversation passed to invoke into the shared Ref holder, so the creator can read it
 * afterwards.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

import kotlin.jvm.internal.Ref

internal class ProcessLocalMessageAction(
        private val user: Ref.ObjectRef<UserPost>
) : (UserPost) -> Unit
{
    override fun invoke(it: UserPost) {
        user.element = it
    }
}
