/*
 * Shares the current user's profile outside the app through MainActivity, using the name, avatar,
 * cover and UUID stored in AppConstants; as a singleton Function1, it can be passed wherever an
 * activity callback is expected.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.param.ShareDataRequest
import app.deli.com.snapble.util.constants.AppConstants

object ShareProfileAction : Function1<MainActivity, Unit> {
    override fun invoke(activity: MainActivity) {
        activity.shareProfileExternal(
            ShareDataRequest.ShareProfileParam(
                AppConstants.currentUserName,
                AppConstants.currentUserAvatar,
                AppConstants.currentUserCover,
                AppConstants.currentUserUUID
            )
        )
    }
}
