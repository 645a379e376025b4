/*
 * Opens registration with false and this fragment's TAG instead of the detail-screen tag.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class OpenRegisterWithTagAction(
    private val fragment: ExploreAllListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.vOpenRegister(false, ExploreAllListFragment.TAG)
    }
}
