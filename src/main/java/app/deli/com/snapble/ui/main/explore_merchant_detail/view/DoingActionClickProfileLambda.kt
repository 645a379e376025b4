/*
 * Opens a profile for the user uuid in the callback's value1 and does nothing if that is null. A
 * uuid equal to the current user's opens their own profile; any other opens the other-profile
 * screen tagged with ExploreEventFragment.TAG.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.util.constants.AppConstants

internal class DoingActionClickProfileLambda(private val thisApply : CallBackData, private val fragment: ExploreMerchantFragment): () -> Unit {
    override fun invoke() {
        thisApply.value1?.let { userUuid ->
            if (userUuid == AppConstants.currentUserUUID) {
                fragment.vOpenMyProfile()
            } else {
                fragment.vOpenProfileOtherScreen(ExploreEventFragment.TAG, userUuid)
            }
        }
    }
}
