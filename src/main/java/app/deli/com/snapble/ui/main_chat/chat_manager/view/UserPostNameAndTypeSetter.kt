package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

import kotlin.jvm.internal.Ref

/**
 * Copies the user's name and target type into the given refs.
 */
class UserPostNameAndTypeSetter(
    private val currentName: Ref.ObjectRef<String?>,
    private val targetType: Ref.IntRef,
) : (UserPost) -> Unit {
    /**
     * Results go out through the refs, so the caller reads them after this runs.
     */
    override fun invoke(userPost: UserPost) {
        currentName.element = userPost.name
        targetType.element = userPost.target_type
    }
}
