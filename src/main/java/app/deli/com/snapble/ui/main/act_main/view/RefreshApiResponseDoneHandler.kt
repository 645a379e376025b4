/*
 * When the receiver is an FrgMyProfile, calls its handleDoneAddMedia with no arguments; a receiver
 * of any other type is skipped without error.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile

object RefreshApiResponseDoneHandler : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (it) {
            is FrgMyProfile -> {
                it.handleDoneAddMedia()
            }
        }
    }
}
