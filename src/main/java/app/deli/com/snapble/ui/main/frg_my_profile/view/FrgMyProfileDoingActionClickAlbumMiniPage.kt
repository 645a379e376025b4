/*
 * Click handler taking an album id, wrapping it in MyProfileRequestParam and asking the profile
 * presenter for that album's detail.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam

class FrgMyProfileDoingActionClickAlbumMiniPage(
    private val profile: FrgMyProfile,
) : (Int) -> Unit {
    override fun invoke(albumId: Int) {
        profile.presenter.pPerformServerGetAlbumDetailMin(MyProfileRequestParam(albumId))
    }
}
