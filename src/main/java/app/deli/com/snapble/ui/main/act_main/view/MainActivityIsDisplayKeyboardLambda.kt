/*
 * Passes the captured keyboard visibility flag and height to whichever of sixteen fragment types
 * the receiver turns out to be; anything else is ignored. Both values are fixed when the object is
 * built, so every call on the same instance passes the same pair to each receiver.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.FrgShareFromOutside
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

internal class MainActivityIsDisplayKeyboardLambda(
    private val isDisplay: Boolean,
    private val heightKeyboard: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Each branch smart-casts it to one class and calls that class's own vIsDisplayKeyboard,
        // so a fragment type with no branch here never receives the keyboard values.
        if (it is ChatManagerFragment) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is ExploreEventFragment) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is FrgChallengeDetail) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is FrgDealDetail) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is EditInfoFragment) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is PersonalHomeFragment) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        }  else if (it is PushDetailPostFragment) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is ExploreFragment) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is FrgMyProfile) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is FrgShare) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is FrgShareFromOutside) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is ExploreMerchantFragment) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is ProfileAccountSettingFragment) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is FrgOtherProfile) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is ProfileNotificationFragment) {
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        } else if (it is ProfileSearchFragment) {
            // A receiver that matches none of the checks falls through with no call and no error.
            it.vIsDisplayKeyboard(isDisplay, heightKeyboard)
        }
    }
}
