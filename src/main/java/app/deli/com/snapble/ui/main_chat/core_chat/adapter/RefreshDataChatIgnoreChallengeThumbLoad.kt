package app.deli.com.snapble.ui.main_chat.core_chat.adapter

/**
 * Shared singleton callback that ignores its Boolean and does nothing.
 */
internal object RefreshDataChatIgnoreChallengeThumbLoad : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Boolean) = Unit
}
