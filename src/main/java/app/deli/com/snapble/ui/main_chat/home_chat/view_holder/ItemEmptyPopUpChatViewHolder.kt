/*
 * Passes the view to BasePopUpChatViewHolder and declares no members of its own.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view_holder

import android.view.View

class ItemEmptyPopUpChatViewHolder(view: View) : BasePopUpChatViewHolder(view)
