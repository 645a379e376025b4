/*
 * Profile view contract extending IFrgCoreNewDetailPost, where both share overrides only delegate
 * to the inherited default implementations.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost

interface IFrgMyProfileView : IFrgCoreNewDetailPost {
    override fun shareInternalPost() {
        super.shareInternalPost()
    }

    override fun shareExternalPost() {
        super.shareExternalPost()
    }
}
