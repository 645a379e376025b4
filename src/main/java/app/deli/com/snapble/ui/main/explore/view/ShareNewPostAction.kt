/*
 * Starts a new photo post from the explore screen. It sets the upload type and the selected event,
 * both before handing ShareNewPostMainAction to the fragment's validMainActivity.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.constants.AppConstants

class ShareNewPostAction (
    private val thisApply: CallBackData,
    private val fragment: ExploreFragment
) : () -> Unit {
    override fun invoke() {
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO)
        // An event is attached to the new post only when an event id is given
        val eventItem = if(thisApply.value1.isNullOrEmpty()) null else EventData().apply {
            uuid = thisApply.value1
            // A missing title becomes empty; for example, value1 "e1" with a null value2 gives
            // uuid "e1" and title "".
            title = thisApply.value2 ?: ""
        }
        AppConstants.updateSelectedEvent(eventItem)
        fragment.validMainActivity(ShareNewPostMainAction)
    }
}
