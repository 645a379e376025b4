/*
 * Callback that hands the fragment's validMainActivity a block, which shows a new sharing
 * connection on the supplied activity using the all-share-connects list type.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild

internal class ValidateMainActivityAction(
    private val fragment: FrgCoreNewDetailPost,
    private val callBack: CallBackData
) : () -> Unit {
    override fun invoke() {
        fragment.validMainActivity { activity ->
            (callBack.data as? SharingConnectModel)?.let {
                activity.processDisplayNewSharingConnect(
                    it,
                    TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL
                )
            }
        }
    }
}
