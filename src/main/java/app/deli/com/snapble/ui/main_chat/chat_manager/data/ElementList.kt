package app.deli.com.snapble.ui.main_chat.chat_manager.data

import app.deli.com.snapble.data.network.response.ContactInfo

/**
 * One row of the indexed contact list: a contact, or a section header whose contact carries only
 * the letter as its name.
 */
data class ElementList(
    val data: ContactInfo,
    val isSection: Boolean
)
