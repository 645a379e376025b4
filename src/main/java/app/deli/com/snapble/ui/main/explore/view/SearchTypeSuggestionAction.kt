/*
 * Runs only while no wrapped detail-post view exists: non-blank text requests type suggestions,
 * and blank text refreshes the local suggestion keys.
 */
package app.deli.com.snapble.ui.main.explore.view

internal class SearchTypeSuggestionAction(
  private val fragment: ExploreFragment,
  private val text: String,
) : () -> Unit {

  override fun invoke() {
    if (fragment.wrapperCustomDetailPostView == null) {
      if (text.isNotBlank()) {
        fragment.requestGetSearchingTypeSuggestion(text)
      } else {
        fragment.refreshLocalSuggestionKey()
      }
    }
  }

}
