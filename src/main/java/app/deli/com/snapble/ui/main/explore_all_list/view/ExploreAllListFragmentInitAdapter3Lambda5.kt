/*
 * Each invoke delegates straight to the held fragment's initMapChildsView, passing nothing and
 * storing nothing.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitAdapter3Lambda5(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.initMapChildsView()
  }
}
