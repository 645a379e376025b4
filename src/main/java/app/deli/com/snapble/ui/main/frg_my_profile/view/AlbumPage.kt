/*
 * Page-loading callback that asks the profile screen for the given album page, always passing
 * false.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

class AlbumPage(private val profile: FrgMyProfile) : (Int) -> Unit {

    override fun invoke(page: Int) {
        profile.requestFetchingListAlbum(page, false)
    }
}
