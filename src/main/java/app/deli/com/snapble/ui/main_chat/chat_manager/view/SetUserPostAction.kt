/*
 * Stores each received UserPost in a shared Ref.ObjectRef, so the caller holding that reference
 * can read the latest value.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import kotlin.jvm.internal.Ref

internal class SetUserPostAction(
    private val userPost: Ref.ObjectRef<UserPost>
) : (UserPost) -> Unit {
    override fun invoke(element: UserPost) {
        userPost.element = element
    }
}
