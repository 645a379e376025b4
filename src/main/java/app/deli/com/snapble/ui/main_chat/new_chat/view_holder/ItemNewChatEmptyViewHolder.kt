/*
 * Row holder for the empty state, which keeps both inherited no-op bind hooks.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.view_holder

import android.view.View

class ItemNewChatEmptyViewHolder(view: View) : BaseNewChatViewHolder(view)
