/*
 * Reruns a search on the fragment using its last search type and the id handed to this callback.
 */
package app.deli.com.snapble.ui.main.explore.view

internal class SearchByTypeCallback(
    private val fragment: ExploreFragment
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        fragment.requestSearchingByOnType(fragment.lastSearchType, id)
    }

}
