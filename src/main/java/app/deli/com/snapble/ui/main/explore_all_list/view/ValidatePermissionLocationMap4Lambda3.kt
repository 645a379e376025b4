/*
 * Shared singleton Function0 whose invoke leaves everything untouched.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal object ValidatePermissionLocationMap4Lambda3 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
  }
}
