/*
 * Hands validMainActivity a ShareEventToChatAction built from the same callback data and fragment,
 * to run with a MainActivity.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class ValidMainActivityShareAction(
    private val fragment: ExploreEventFragment,
    private val thisApply: CallBackData
) : () -> Unit {
    override fun invoke() {
        fragment.validMainActivity(ShareEventToChatAction(thisApply, fragment))
    }
}
