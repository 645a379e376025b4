/*
 * Function0 bound to one fragment; every invoke calls that fragment's checkPermissionLocationMap
 * and returns Unit.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ValidatePermissionLocationMap3Lambda5(
  private val fragment: ExploreAllListFragment
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
    fragment.checkPermissionLocationMap()
  }
}
