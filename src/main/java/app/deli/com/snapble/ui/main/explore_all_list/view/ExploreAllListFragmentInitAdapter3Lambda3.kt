/*
 * A stateless Function0 whose invoke does nothing and returns Unit.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitAdapter3Lambda3() : Function0<Unit> {
  public override fun invoke(): Unit {
  }
}
