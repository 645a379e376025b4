/*
 * Puts the bottom info view into its loading state, then fills it with the given galleries. Item
 * clicks are forwarded to the fragment.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView

class ShowGalleriesAction(
    private val fragment: ExploreEventFragment,
    private val galleries: List<EventGalleryData>
) : () -> Unit {
    override fun invoke() {
        // Both lookups use safe calls, so a missing bottomInfoView is skipped. requireView still
        // throws if the fragment has no view.
        fragment.requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)?.showLoading()

        // Gallery item clicks route through ForwardActionClickGalleries, after the loading state.
        fragment.requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)?.initGalleryData(
            galleries,
            ForwardActionClickGalleries(fragment)
        )
    }
}
