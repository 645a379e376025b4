/*
 * Wraps the callback data in a ShareChallengeMainAction and hands it to the fragment's
 * validMainActivity as a MainActivity callback.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.ui.core.adapter.CallBackData

class ShareChallengeAction (
    private val fragment: ExploreFragment,
    private val thisApply: CallBackData
) : () -> Unit {
    override fun invoke() {
        fragment.validMainActivity(ShareChallengeMainAction(thisApply, fragment))
    }
}
