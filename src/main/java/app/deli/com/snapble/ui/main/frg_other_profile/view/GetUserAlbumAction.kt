/*
 * Paging callback that requests one page of the other user's album through the profile's
 * presenter.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

internal class GetUserAlbumAction(private val profile: FrgOtherProfile) : (Int) -> Unit {
    override fun invoke(page: Int) {
        profile.presenter.pGetUserAlbum(
            userId = profile.otherUserID,
            page = page
        )
    }
}
