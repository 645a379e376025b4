package app.deli.com.snapble.ui.main_chat.home_chat.view


/**
 * A Function0 that does nothing, for use where a callback is required but no reaction is wanted.
 */
internal object HomeChatFragmentRefreshApiResponseCallbackA : Function0<Unit> {

    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        //do nothing
    }

}
