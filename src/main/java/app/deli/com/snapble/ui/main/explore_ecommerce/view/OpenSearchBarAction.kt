/*
 * Opens the fragment's search bar, unless a search suggestion view is already present.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

class OpenSearchBarAction(
    private val fragment: EcommerceFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.getSearchSuggestionView() == null) {
            fragment.openSearchBar()
        }
    }
}
