/*
 * Delete-message choices, each paired with the string held in its value.
 */
package app.deli.com.snapble.ui.main_chat.dialog

enum class ActionDeleteEnum(val value: String){
    UnSend("both"),
    RemoveForYou("for_me"),
    Cancel("cancel")

}
