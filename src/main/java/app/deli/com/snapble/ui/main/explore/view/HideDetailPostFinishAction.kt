/*
 * Adapts a no-argument action into a Boolean listener that ignores its flag.
 */
package app.deli.com.snapble.ui.main.explore.view

internal class HideDetailPostFinishAction(
  private val finish: () -> Unit,
) : (Boolean) -> Unit {

  override fun invoke(finished: Boolean) = finish()

}
