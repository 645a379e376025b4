/*
 * Given the main activity, opens the share-connects view for a post. The fragment builds the share
 * content through sharePost, and the activity shows it with the all-connects option type.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.PostData
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild

class ShareConnectsAction(
    private val callBack: CallBackData,
    private val fragment: ExploreEventFragment,
) : (MainActivity) -> Unit {

    override fun invoke(activity: MainActivity) {
        val data = callBack.data
        // Any other data type, including null, is silently ignored.
        if (data is PostData) {
            activity.processDisplayNewSharingConnect(
                fragment.sharePost(data),
                TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL
            )
        }
    }
}
