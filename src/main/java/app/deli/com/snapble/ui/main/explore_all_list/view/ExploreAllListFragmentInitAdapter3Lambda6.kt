/*
 * Each invoke only calls initMapChildsView on the held fragment, with no arguments or state.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitAdapter3Lambda6(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.initMapChildsView()
  }
}
