package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class FrgMyProfileInitListener3(
    private val profile: FrgMyProfile,
) : (View, CallBackData?, ActionClick) -> Unit {
    /**
     * Forwards the view, data and action to doingActionClick, the same as
     * FrgMyProfileDoingActionClickBannerOption.
     */
    override fun invoke(v: View, data: CallBackData?, actionClick: ActionClick) {
        profile.doingActionClick(v, data, actionClick)
    }
}
