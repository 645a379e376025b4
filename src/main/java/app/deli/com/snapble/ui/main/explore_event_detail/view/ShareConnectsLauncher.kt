/*
 * Wraps the stored callback and fragment in a ShareConnectsAction and passes it to the fragment's
 * validMainActivity. The sharing happens only when that action is invoked with a MainActivity.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.core.adapter.CallBackData

class ShareConnectsLauncher(
    private val fragment: ExploreEventFragment,
    private val callBack: CallBackData,
) : () -> Unit {

    override fun invoke() {
        fragment.validMainActivity(
            ShareConnectsAction(
                callBack = callBack,
                fragment = fragment
            )
        )
    }
}
