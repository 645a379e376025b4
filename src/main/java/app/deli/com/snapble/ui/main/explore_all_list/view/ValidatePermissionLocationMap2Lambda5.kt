/*
 * Singleton Function0; invoke runs no statements and simply returns Unit.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal object ValidatePermissionLocationMap2Lambda5 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
  }
}
