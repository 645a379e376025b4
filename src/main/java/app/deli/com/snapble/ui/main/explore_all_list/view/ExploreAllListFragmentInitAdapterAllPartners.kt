/*
 * Each invoke reruns initPartnerExploreAdapter on the held fragment; nothing else is stored or
 * passed.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitAdapterAllPartners(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.initPartnerExploreAdapter()
  }
}
