/*
 * Opens another user's profile through the fragment for the stored id, tagged with
 * "ExploreFragment".
 */
package app.deli.com.snapble.ui.main.explore.view

class ProfileOpenAction(
    private val fragment: ExploreFragment,
    private val id: String
): () -> Unit {
    override fun invoke() {
        fragment.vOpenProfileOtherScreen("ExploreFragment", id)
    }
}
