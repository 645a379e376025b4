/*
 * Defines the fixed set of chat tool actions as singleton objects, each pairing a numeric id with
 * a drawable resource for its icon.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import app.deli.com.snapble.R

/**
 * Despite its name, type holds an R.drawable id, while typeId is the numeric id, counting up from
 * 0 in declaration order.
 */
sealed class TypeToolChat (val typeId: Int, val type: Int) {
    object TypeLocation : TypeToolChat(0, R.drawable.ic_location_chat)
    object TypeFile : TypeToolChat(1, R.drawable.ic_file_chat)
    object TypeEvent : TypeToolChat(2, R.drawable.ic_event_chat)
    object TypeChallenge : TypeToolChat(3, R.drawable.ic_challenge_chat)
    object TypeDeal : TypeToolChat(4, R.drawable.ic_deal_chat)
    object TypeContact : TypeToolChat(5, R.drawable.ic_contact_chat)
    object TypeNotification : TypeToolChat(6, R.drawable.ic_notification_chat)
    object TypeUnPin : TypeToolChat(7, R.drawable.ic_unpin_chat)
    object TypeHide : TypeToolChat(8, R.drawable.ic_hide_chat)
    object TypeDelete : TypeToolChat(9, R.drawable.ic_trash_chat)
    /**
     * Being sealed, an exhaustive when needs no else branch.
     */
    object TypeLeave : TypeToolChat(10, R.drawable.ic_leave_chat_while)
}
