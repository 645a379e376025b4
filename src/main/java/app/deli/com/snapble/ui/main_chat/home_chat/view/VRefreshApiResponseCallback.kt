/*
 * Singleton no-argument callback whose invoke does nothing, reusable wherever ()->Unit is
 * expected.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

internal object VRefreshApiResponseCallback : (()->Unit){
    override fun invoke() {
        /* no-ops */
    }
}
