/*
 * Holds the given fragment; each invoke forwards to its checkPermissionLocationMap, returning Unit
 * afterwards.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ValidatePermissionLocationMap4Lambda5(
  private val fragment: ExploreAllListFragment
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
    fragment.checkPermissionLocationMap()
  }
}
