/*
 * Replaces the whole slide list with a single video slide. The slide uses the same video URL in
 * its first and third SlideData positions and takes two guide description strings from the
 * fragment's resources.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView

class AddSampleVideoSlideAction(
    private val slides: MutableList<SlideData>,
    private val fragment: ExploreEventFragment,
) : () -> Unit {

    override fun invoke() {
        // Clearing first means repeated calls still leave exactly one slide rather than stacking
        // copies.
        slides.clear()
        val type = CustomSlideShowView.SlideType.VIDEO
        val des4 = fragment.resources.getString(R.string.lb_guide_des4)
        val des5 = fragment.resources.getString(R.string.lb_guide_des5)
        slides.add(
            SlideData(
                "http://techslides.com/demos/sample-videos/small.mp4",
                type,
                "http://techslides.com/demos/sample-videos/small.mp4",
                des4,
                des5
            )
        )
    }
}
