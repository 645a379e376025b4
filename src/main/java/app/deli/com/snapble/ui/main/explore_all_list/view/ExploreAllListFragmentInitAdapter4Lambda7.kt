package app.deli.com.snapble.ui.main.explore_all_list.view

/**
 * Same effect as ExploreAllListFragmentInitAdapterAllPartners: reruns initPartnerExploreAdapter on each invoke.
 */
internal class ExploreAllListFragmentInitAdapter4Lambda7(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.initPartnerExploreAdapter()
  }
}
