/*
 * Three singleton kinds, each tagged with a fixed integer code from 0 to 2.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.custom

sealed class TypeBottomChatView(val type: Int) {
    object TypeLocation : TypeBottomChatView(0)
    object TypeExplore : TypeBottomChatView(1)
    object TypeUser : TypeBottomChatView(2)
}
