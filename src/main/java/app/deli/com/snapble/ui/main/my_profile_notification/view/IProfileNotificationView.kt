/*
 * View contract for the notification screen, built on the post-detail fragment contract.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost

interface IProfileNotificationView : IFrgCoreNewDetailPost{
    /**
     * Both share overrides just return the inherited default from IFrgCoreNewDetailPost.
     */
    override fun shareInternalPost() = super.shareInternalPost()

    override fun shareExternalPost() = super.shareExternalPost()
}
