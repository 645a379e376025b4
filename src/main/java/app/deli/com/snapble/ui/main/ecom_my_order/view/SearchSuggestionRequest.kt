/*
 * Handles typed search text while no search result view is shown: non-blank text requests
 * suggestions for it, while blank or whitespace-only text refreshes the local suggestion keys.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

class SearchSuggestionRequest (private val fragment: EcomMyOrderFragment, private val text:String):()->Unit{
    override fun invoke() {
        fragment.apply {
            if (getSearchResultView() == null) {
                if (text.isNotBlank()) {
                    requestGetSearchingTypeSuggestion(text)
                } else {
                    refreshLocalSuggestionKey()
                }
            }

        }
    }
}
