/*
 * Has the presenter validate an API request, handing it the love-click action and the
 * login-required action.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal class ValidRequestAction(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.validRequestApi(
            HandleLoveClickAction(fragment),
            LoginRequiredAction(fragment)
        )
    }
}
