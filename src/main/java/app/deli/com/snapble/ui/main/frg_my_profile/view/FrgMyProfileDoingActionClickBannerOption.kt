/*
 * Banner option click handler that passes the view, the optional callback data and the action
 * straight to the profile's doingActionClick, with a null data value forwarded unchanged.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class FrgMyProfileDoingActionClickBannerOption(
    private val profile: FrgMyProfile,
) : (View, CallBackData?, ActionClick) -> Unit {
    override fun invoke(v: View, data: CallBackData?, actionClick: ActionClick) {
        profile.doingActionClick(v, data, actionClick)
    }
}
