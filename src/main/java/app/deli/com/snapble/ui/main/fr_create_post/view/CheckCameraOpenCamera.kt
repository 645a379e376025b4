/*
 * Callback that asks the given MainActivity to open its camera for a new post.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

internal object CheckCameraOpenCamera : Function1<MainActivity, Unit> {
    override fun invoke(it: MainActivity) {
        it.openCameraForNewPost()
    }
}
