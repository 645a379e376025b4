package app.deli.com.snapble.ui.main_chat.core_chat.adapter

/**
 * A single shared instance that ignores the Boolean it is given.
 */
internal object RefreshDataChatIgnorePartnerFirstBannerLoad : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
