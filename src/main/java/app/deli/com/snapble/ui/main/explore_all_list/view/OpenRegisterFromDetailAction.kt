/*
 * Opens registration with false and the fixed "FrgChallengeDetail" tag, the same arguments
 * ChallengeActionClick passes to login.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class OpenRegisterFromDetailAction(
    private val fragment: ExploreAllListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.vOpenRegister(false, "FrgChallengeDetail")
    }
}
