/*
 * Reacts to typed search text while no search result view is shown.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

class SearchTextAction(
    private val fragment: EcommerceFragment,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        if (fragment.getSearchResultView() == null) {
            // Non-blank text asks for suggestions; blank or empty text refreshes the local
            // suggestion keys.
            if (text.isNotBlank()) {
                fragment.requestGetSearchingTypeSuggestion(text)
            } else {
                fragment.refreshLocalSuggestionKey()
            }
        }
    }
}
