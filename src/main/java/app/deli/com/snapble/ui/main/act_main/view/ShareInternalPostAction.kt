/*
 * Calls shareInternalPost when invoked on a PersonalHomeFragment; any other receiver is ignored.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment

internal object ShareInternalPostAction : (Any) -> Unit {
  override fun invoke(it: Any): Unit {
    when (it) {
      is PersonalHomeFragment -> it.shareInternalPost()
      else -> Unit
    }
  }
}
