/*
 * Turns one click action into the matching call on FrgCoreNewDetailPost when invoked as a
 * no-argument function. Nothing runs if callback is null, and unlisted or null actions reach the
 * else branch. The dialog branches pass a lambda that hands the dialog's chosen data and action
 * back to post.doingActionClick. The follow branches first store the user id and the callback type
 * with updateCurrentData, and only then make an API call.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.ActionClick.*
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat

class ActionClickHandler(
    private val callback: CallBackData?,
    private val action: ActionClick?,
    private val post: FrgCoreNewDetailPost
) : Function0<Unit> {
    override fun invoke() {
        callback?.also {
            when (action) {
                REQUEST_OPEN_LIST_REPORT -> post.callApiGetListReportDetailPost()
                REQUEST_OPEN_HIDE_POST -> post.customDetailPostView?.showHidePostDialog { _, data, action -> post.doingActionClick(data, action) }
                // The hide request passes latestModifiedPostId unchanged, even when the view or
                // the id is null.
                ACTION_PUT_HIDE -> post.callApiPutHideDetailPost(DetailPostRequest.DetailPostParam(post.customDetailPostView?.latestModifiedPostId))
                // let skips the edit when the view or its currentPersonalHomeData is null.
                ACTION_MY_PROFILE_MENU_EDIT -> post.customDetailPostView?.currentPersonalHomeData?.let(post::doEditPost)

                ACTION_MY_PROFILE_MENU_DELETE -> post.customDetailPostView?.showDeletePostDialog { _, data, action -> post.doingActionClick(data, action) }
                ACTION_DELETE_POST -> post.customDetailPostView?.latestModifiedPostId?.let(post::callApiDeleteDetailPost)
                REQUEST_DISPLAY_ON_OFF_NOTI -> post.customDetailPostView?.currentPersonalHomeData?.let(post::displayDialogOnOff)

                // territory action follow user
                ACTION_FOLLOW_USER ->
                    it.value1?.let { id ->
                        post.updateCurrentData(post.KEY_USER_ID, id)
                        // Follow calls the API at once, with no confirmation. All three follow
                        // branches do nothing when value1 is null.
                        post.updateCurrentData(post.KEY_FOLLOW_ACTION, it.type)
                        post.callApiFollowingThisUser(id)
                    }
                ACTION_UNFOLLOW_USER ->
                    it.value1?.let { id ->
                        post.updateCurrentData(post.KEY_FOLLOW_ACTION, it.type)
                        post.updateCurrentData(post.KEY_USER_ID, id)
                        // Unfollow and cancel-request set the same stored state, but call the API
                        // only inside the dialog's trailing lambda.
                        CustomDialogChat.showCustomDialog(post.context, post.getString(R.string.lb_text_has_unfollow), null) {
                            post.callApiUnfollowThisUser(id)
                        }
                    }
                ACTION_CANCEL_REQUEST_FOLLOW ->
                    it.value1?.let { id ->
                        post.updateCurrentData(post.KEY_FOLLOW_ACTION, it.type)
                        post.updateCurrentData(post.KEY_USER_ID, id)
                        CustomDialogChat.showCustomDialog(post.context, post.getString(R.string.lb_text_remove_request), null) {
                            post.callApiCancelRequestFollow(id)
                        }
                    }

                else -> Unit
            }
        }
    }
}
