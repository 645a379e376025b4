/*
 * A no-op Function0 that keeps no state and returns Unit.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitAdapter4Lambda6() : Function0<Unit> {
  public override fun invoke(): Unit {
  }
}
