/*
 * Shows the fragment's default empty message, then refreshes its chat adapter if one exists.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

class DisplayEmptyMessageAction(
    private val fragment: ChatManagerFragment
) {

    operator fun invoke(){
        fragment.displayDefaultEmptyMessage()
        fragment.adapterChat?.notifyDataSetChanged()
    }
}
