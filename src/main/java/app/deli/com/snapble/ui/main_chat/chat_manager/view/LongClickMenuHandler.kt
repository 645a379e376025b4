/*
 * Adjusts a message's long-click menu before it is shown, writing through shared Ref objects.
 * Messages from others never allow edit or remove, and for stickers the menu is hidden by clearing
 * isShowMenu. Own messages are checked in order. States 1, 5 and 6 allow delete only. Messages
 * older than the fragment's delete window lose both edit and remove, and old stickers hide the
 * menu. Recent stickers allow delete only, and other recent messages keep the menu as it was.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomChatLongClickMenu
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.DateKUtils

import kotlin.jvm.internal.Ref

class LongClickMenuHandler(
    private val isOtherMessage: Boolean,
    private val longClickMenu: Ref.ObjectRef<CustomChatLongClickMenu>,
    private val isShowMenu: Ref.BooleanRef,
    private val fragment: ChatManagerFragment
) : (ChatData) -> Unit {

    override fun invoke(it: ChatData) {
        if (isOtherMessage) {
            longClickMenu.element?.disableEdit()
            longClickMenu.element?.disableRemove()

            if (it.typeMessage == ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal) {
                isShowMenu.element = false
            }
        } else {
            when {
                //. Chat chua gui
                it.state == 1
                    || it.state == 5
                    || it.state == 6 -> {
                    // Cho phep xoa, ko cho phep sua
                    longClickMenu.element?.enableDeteleOnly()
                }

                // Qua thoi gian cho phep delete
                ((DateKUtils.generateDateCreateAt() - (it.date_created ?: it.action_time)) * 1.0 / 1000 / 3600) > fragment.DISTANCE_TIME_DELETE_MESSAGE -> {
                    // The age is now minus date_created, or action_time when date_created is null,
                    // divided by 1000 and then by 3600, so millisecond timestamps give hours. For
                    // example, 7,200,000 ms gives 2.0, which passes a window of 1.
                    longClickMenu.element?.disableRemove()
                    longClickMenu.element?.disableEdit()
                    if (it.typeMessage == ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal) {
                        isShowMenu.element = false
                    }
                }

                else -> {
                    // Cho phep edit & delete
                    if (it.typeMessage == ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal) {
                        longClickMenu.element?.enableDeteleOnly()
                    }
                }
            }
        }
    }
}
