/*
 * Five pending-status states, and each ordinal follows declaration order, starting from SAY_HI at
 * 0.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.data

enum class StatusPending {
    SAY_HI,
    WAITING,
    ACTION,
    REJECTED,
    SUBSCRIBED
}
