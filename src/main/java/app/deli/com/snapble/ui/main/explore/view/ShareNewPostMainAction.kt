/*
 * A stateless MainActivity callback that opens the camera for a new post.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

object ShareNewPostMainAction: (MainActivity) -> Unit {
    override fun invoke(it: MainActivity) {
        it.openCameraForNewPost()
    }
}
