/*
 * Singleton Boolean callback whose invoke ignores its argument and does nothing.
 */
package app.deli.com.snapble.ui.editorphoto.view

internal object NoOpBooleanCallback : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {}
}
