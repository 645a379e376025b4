/*
 * Routes a back press to whichever listed screen receives it: invoke checks the receiver's runtime
 * type and calls that screen's hideDetailPostView with a callback object made for that screen.
 * Every such callback in this package has an empty body, so hideDetailPostView itself does all the
 * work. A receiver of any other type gets no call.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment

object OnClickedBackDispatcher : Function1<Any, Unit> {
    /**
     * The when branches are tested top to bottom and only the first matching type runs, so if one
     * listed fragment class extends another, branch order decides which callback is passed.
     */
    override fun invoke(it: Any) {
        when (it) {
            is PersonalHomeFragment -> {
                it.hideDetailPostView(OnClickedBackPersonalHomeCallback)
            }
            is ExploreFragment -> {
                it.hideDetailPostView(OnClickedBackExploreCallback)
            }
            is FrgMyProfile -> {
                it.hideDetailPostView(OnClickedBackMyProfileCallback)
            }
            is FrgOtherProfile -> {
                it.hideDetailPostView(OnClickedBackOtherProfileCallback)
            }
            is ProfileSearchFragment -> {
                it.hideDetailPostView(OnClickedBackProfileSearchCallback)
            }
            is ProfileNotificationFragment -> {
                it.hideDetailPostView(OnClickedBackProfileNotificationCallback)
            }
            is PushDetailPostFragment -> {
                it.hideDetailPostView(OnClickedBackPushDetailPostCallback)
            }

        }
    }
}
