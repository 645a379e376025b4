/*
 * Callback that calls switchTabMain(3) on the given main activity.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

internal object DoingActionSwitchTab : (MainActivity) -> Unit { override fun invoke(p1: MainActivity) { p1.switchTabMain(3) } }
