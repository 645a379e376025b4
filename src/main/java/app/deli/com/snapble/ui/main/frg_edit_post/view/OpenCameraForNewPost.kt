/*
 * Function object that asks the given MainActivity to open its camera for a new post.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

internal object OpenCameraForNewPost : Function1<MainActivity, Unit> {
    override fun invoke(it: MainActivity) {
        it.openCameraForNewPost()
    }
}
