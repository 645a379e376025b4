/*
 * Singleton Function0 whose empty invoke leaves all state unchanged when called.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal object ValidatePermissionLocationMap3Lambda1 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
  }
}
