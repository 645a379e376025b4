/*
 * Opens the login screen through the explore fragment, passing false and PersonalHomeFragment.TAG.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment

internal class OpenLoginScreenAction(
  private val fragment: ExploreFragment,
) : () -> Unit {

  override fun invoke() = fragment.vOpenLoginScreen(false, PersonalHomeFragment.TAG)

}
