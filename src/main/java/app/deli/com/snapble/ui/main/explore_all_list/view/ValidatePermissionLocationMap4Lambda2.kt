/*
 * Singleton Function0; invoke contains no statements and returns Unit.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal object ValidatePermissionLocationMap4Lambda2 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
  }
}
