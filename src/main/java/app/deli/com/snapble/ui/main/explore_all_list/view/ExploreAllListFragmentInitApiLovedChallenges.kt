package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitApiLovedChallenges(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    // Mirrors ExploreAllListFragmentInitApiLovedEvents for challenges: it passes an empty string, and categoryId is read at
    // invoke time.
    receiver.callApiGetListChallengeLoved(
        1, "", receiver.categoryId)
  }
}
