/*
 * Callback that hides the given view with toGone when invoked.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View
import app.deli.com.snapble.util.toGone

class ToggleInfoBottomGone(private val target: View) : () -> Unit {
	override fun invoke() = target.toGone()
}
