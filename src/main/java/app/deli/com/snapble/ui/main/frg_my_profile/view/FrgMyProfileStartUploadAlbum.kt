/*
 * Shared callback that starts an album upload on the given MainActivity, always passing true.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

object FrgMyProfileStartUploadAlbum : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        activity.startUploadAlbum(true)

    }
}
