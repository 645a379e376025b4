/*
 * Singleton Function0 whose invoke does nothing before returning Unit.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal object ValidatePermissionLocationMap3Lambda7 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
  }
}
