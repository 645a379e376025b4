package app.deli.com.snapble.ui.main.explore_all_list.view

internal class ExploreAllListFragmentInitApi3Lambda7(
    private val `receiver`: ExploreAllListFragment) : Function0<Unit> {
  public override fun invoke(): Unit {
    // Mirrors Api2Lambda7 for challenges: it passes an empty string, and categoryId is read at
    // invoke time.
    receiver.callApiGetListChallengeLoved(
        1, "", receiver.categoryId)
  }
}
