/*
 * A stateless callback that clears the whole stack of the given MainActivity.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

object ClearStackOnCreatePost: (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        activity.clearAllStack()
    }
}
