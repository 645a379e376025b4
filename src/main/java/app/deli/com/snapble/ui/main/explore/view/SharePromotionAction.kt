/*
 * Wraps the callback data in a SharePromotionMainAction and hands it to the fragment's
 * validMainActivity as a MainActivity callback.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.ui.core.adapter.CallBackData

class SharePromotionAction (
    private val fragment: ExploreFragment,
    private val thisApply: CallBackData
) : () -> Unit {
    override fun invoke() {
        fragment.validMainActivity(SharePromotionMainAction(thisApply, fragment))
    }
}
