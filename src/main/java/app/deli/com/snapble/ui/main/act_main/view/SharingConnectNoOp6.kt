/*
 * A (String) -> Unit callback that does nothing with the string given.
 */
package app.deli.com.snapble.ui.main.act_main.view

internal object SharingConnectNoOp6 : (String) -> Unit {
  override fun invoke(it: String): Unit {
  }
}
