/*
 * Each invoke asks the held fragment to call its all-challenge list API, passing the literal 1.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitApiAllChallenges(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    receiver.callApiGetListAllChallenge(1)
  }
}
