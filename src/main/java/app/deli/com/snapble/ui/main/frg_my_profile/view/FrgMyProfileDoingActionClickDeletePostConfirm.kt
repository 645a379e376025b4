/*
 * Adapts a three-argument adapter click callback to the profile fragment's two-argument
 * doingActionClick.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class FrgMyProfileDoingActionClickDeletePostConfirm(
    private val profile: FrgMyProfile,
) : (View, CallBackData?, ActionClick) -> Unit {
    /**
     * Drops the clicked view and uses the two-argument doingActionClick, unlike
     * FrgMyProfileDoingActionClickBannerOption.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View, data: CallBackData?, actionClick: ActionClick) {
        // The fragment decides what the action does; this callback checks nothing.
        profile.doingActionClick(data, actionClick)
    }
}
