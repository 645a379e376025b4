/*
 * Opens the fragment's search bar, but only while no search suggestion view is present.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

class OpenSearchBarIfNoSuggestion(private val fragment: EcomMyOrderFragment):()->Unit {
   override fun invoke() {
      fragment.apply {
         if (getSearchSuggestionView() == null) {
            openSearchBar()
         }
      }
   }
}
