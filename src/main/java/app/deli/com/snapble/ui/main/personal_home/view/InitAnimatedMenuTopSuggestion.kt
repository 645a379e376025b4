/*
 * Runs only when no search result view is shown. It loads server suggestions for non-blank text;
 * for blank text it refreshes the local suggestion keys instead.
 */
package app.deli.com.snapble.ui.main.personal_home.view


internal class InitAnimatedMenuTopSuggestion(private val fragment: PersonalHomeFragment, private val text: String) : Function0<Unit> {
    override fun invoke() {
            if (fragment.getSearchResultView() == null) {
                if (text.isNotBlank()) {
                    fragment.requestGetSearchingTypeSuggestion(text)
                } else fragment.refreshLocalSuggestionKey()
            }
    }
}
