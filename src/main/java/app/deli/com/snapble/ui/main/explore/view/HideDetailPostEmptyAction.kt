package app.deli.com.snapble.ui.main.explore.view

/**
 * Stateless no-op callback, shared as a single object instance.
 */
internal object HideDetailPostEmptyAction : () -> Unit {

  override fun invoke() {
    // Nothing to do
  }

}
