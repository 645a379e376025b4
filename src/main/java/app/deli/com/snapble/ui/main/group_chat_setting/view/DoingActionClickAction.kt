/*
 * Dispatches one click from the group chat settings screen to the matching DetailGroupChatFragment
 * operation, wrapped as a no-argument function so it can run later. The ActionClick picks the
 * branch, and for the two menu actions CallBackData.position is compared against TypeGroupChatMenu
 * ids to pick the row. Actions it does not handle go to superDoingActionClick with the same data
 * and action.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.ICoreNavigationView
import app.deli.com.snapble.ui.main.group_chat_setting.data.TypeGroupChatMenu
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest

internal class DoingActionClickAction(
    private val callback: CallBackData?,
    private val action: ActionClick?,
    private val fragment: DetailGroupChatFragment,
    // Runs the base class implementation of doingActionClick
    private val superDoingActionClick: (CallBackData?, ActionClick?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The whole when sits inside this block, so a null callback means no branch runs at all,
        // including the fallback to superDoingActionClick.
        callback?.also { cb ->
            when (action) {
                ActionClick.ACTION_MY_PROFILE_CHOOSE_LIBRARY -> {
                    fragment.checkPermission()
                }

                ActionClick.ACTION_MY_PROFILE_CHOOSE_ALBUM -> {
                    fragment.openSelectAlbum()
                }

                // A member-menu position that matches none of the four ids is ignored. For MEMBERS
                // and INVITE nothing opens when getGroupId returns null.
                ActionClick.ACTION_MENU_GROUP_MEMBER -> {
                    if (cb.position == TypeGroupChatMenu.MEMBERS.id) {
                        fragment.apply {
                            getGroupId()?.also {
                                vOpenAddMemberFragment(it)
                            }
                        }
                    } else {
                        if (cb.position == TypeGroupChatMenu.INVITE.id) {
                            fragment.apply {
                                getGroupId()?.also {
                                    vOpenChoosePeopleFragment(it)
                                }
                            }
                        } else if (cb.position == TypeGroupChatMenu.SHARE_GROUP.id) {
                            fragment.actionShareGroup()
                        } else if (cb.position == TypeGroupChatMenu.LEAVE_GROUP.id) {
                            fragment.showCustomMenuByPosition(cb.position)
                        }
                    }
                }

                // The admin menu handles more rows than the member menu. GROUP_NAME, LEAVE_GROUP
                // and DELETE_GROUP all pass the position itself to showCustomMenuByPosition, so
                // that method decides what each one shows.
                ActionClick.ACTION_MENU_GROUP_ADMIN -> {
                    if (cb.position == TypeGroupChatMenu.GROUP_NAME.id) {
                        fragment.showCustomMenuByPosition(cb.position)
                    } else if (cb.position == TypeGroupChatMenu.GROUP_AVATAR.id) {
                        // The image chooser receives a DoingActionClickCallback, so clicks inside
                        // that dialog come back through fragment.doingActionClick with their own
                        // data and action.
                        fragment.displayDialogChooseImage(DoingActionClickCallback(fragment))
                    } else if (cb.position == TypeGroupChatMenu.MEMBERS.id) {
                        fragment.apply {
                            getGroupId()?.also {
                                vOpenAddMemberFragment(it)
                            }
                        }
                    } else if (cb.position == TypeGroupChatMenu.INVITE.id) {
                        fragment.apply {
                            getGroupId()?.also {
                                vOpenChoosePeopleFragment(it)
                            }
                        }
                    } else if (cb.position == TypeGroupChatMenu.SHARE_GROUP.id) {
                        fragment.actionShareGroup()
                    } else if (cb.position == TypeGroupChatMenu.SHAREABLE_GROUP.id) {
                        // No action on click
                    } else if (cb.position == TypeGroupChatMenu.LEAVE_GROUP.id) {
                        fragment.showCustomMenuByPosition(cb.position)
                    } else if (cb.position == TypeGroupChatMenu.DELETE_GROUP.id) {
                        fragment.showCustomMenuByPosition(cb.position)
                    }
                }

                ActionClick.ACTION_CHANGE_CAN_SHARE_GROUP -> {
                    fragment.apply {
                        getGroupId()?.also {
                            // cb.condition is sent as 1 when true and 0 when false. Nothing is
                            // sent when the group id is null.
                            presenter.pPerformServerPutChangeShareableGroup(
                                GroupSettingRequest.ModifiedShareableGroupSetting(
                                    it,
                                    if (cb.condition) 1 else 0
                                )
                            )
                        }
                    }
                }

                ActionClick.ACTION_MY_PROFILE_REMOVE_PHOTO -> {
                    fragment.handleRemoveGroupAvatar()
                }

                else -> {
                    // Any other action, including a null one, is passed on unchanged.
                    superDoingActionClick(
                        cb,
                        action
                    )
                }
            }
        }
    }
}
