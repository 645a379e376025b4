/*
 * Gathers the chat module's constants in one object: identity-only enums for keys and action
 * codes, enums that pair each entry with a wire string, and plain Int and String constants for
 * message states, chat types and user roles. KeyChatDefinition and CodeChatDefinition hold no
 * value beyond name and ordinal. ActionTypeModifiedThread and TypeChatRequestMessageDefinition
 * keep their string in a type property, and that string often differs from the entry name. So
 * matching against text from the server must compare type, not name.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.data

object ChatDefines {
    /**
     * Entries carry no payload, so each is told apart only by name or ordinal. Adding an entry in
     * the middle shifts the ordinal of every later entry, which matters wherever an ordinal is
     * stored or compared.
     */
    enum class KeyChatDefinition {
        KEY_CHAT_MESSAGE_ID,
        KEY_CHAT_LAST_REQUEST_ACTION, // Last request type (image, event, text, ...)
        KEY_CHAT_TYPE, // Channel type (groupchat, ...)
        KEY_CHAT_DATA, // Data of attachment such as class of event, image, partner
        KEY_CHAT_UUID,
        KEY_CHAT_USER_AVATAR,
        KEY_CHAT_USER_NAME,
        KEY_CHAT_ATTACHMENT_PHOTO,
        KEY_CHAT_ATTACHMENT_EVENT,
        KEY_CHAT_ATTACHMENT_PARTNER,
        KEY_CHAT_ATTACHMENT_MEMBER,
        KEY_CHAT_ATTACHMENT_VIDEO,
        KEY_CHAT_ATTACHMENT_QUOTE,
        KEY_CHAT_ATTACHMENT_POST,
        KEY_CHAT_FORWARD_ATTACHMENT,
        KEY_CHAT_REFRESH_LIST_MESSAGE,
        KEY_CHAT_REFRESH_IS_LOADMORE,
        KEY_CHAT_EDIT_MESSAGE,
        KEY_CHAT_PARAM_REQUEST_DATA,
        KEY_CHAT_ATTACHMENT_PROMOTION,
        KEY_CHAT_ATTACHMENT_CONTACT,
        KEY_CHAT_ATTACHMENT_AUDIO,
        KEY_CHAT_SYSTEM_MESSAGE,
        KEY_CHAT_REQUEST_MARK_AS_READ,
        KEY_CHAT_THREAD_ID,
        KEY_CHAT_DATE_CREATED,
        KEY_CHAT_PRIORITY_TIME,
        KEY_IS_CONNECTED,
        KEY_IS_FROM_PUSH,
        KEY_CONVERSATION_ID,
        KEY_USER_ACTIVITY_STATUS,
        KEY_IS_NORMAL,
        KEY_CHAT_FORWARD_ATTACHMENT_NORMAL,
        KEY_CHAT_SEARCH_ID
    }

    /**
     * The comments split these into send codes and headline codes, but CODE_SEND_STICKER sits
     * after the headline group. SHARE_ATTACHMENT_ITEMS has no CODE_ prefix, so position and prefix
     * don't reliably tell an entry's group.
     */
    enum class CodeChatDefinition {
        // send message code
        CODE_SEND_TEXT,
        CODE_SEND_ATTACHMENT_PHOTO,
        CODE_SEND_ATTACHMENT_EVENT,
        CODE_SEND_ATTACHMENT_PARTNER,
        CODE_SEND_ATTACHMENT_MEMBER,
        CODE_SEND_ATTACHMENT_VIDEO,
        CODE_SEND_ATTACHMENT_AUDIO,
        CODE_SEND_LOAD_MORE,
        CODE_SEND_CLEAR_CHAT,
        CODE_SEND_REMOVE_MESSAGE,
        CODE_SEND_EDIT_MESSAGE,
        CODE_SEND_ATTACHMENT_QUOTE,
        CODE_SEND_ATTACHMENT_POST,
        CODE_SEND_FORWARD_ATTACHMENT,
        CODE_SEND_OPEN_DETAIL_CHAT,
        CODE_SEND_OPEN_ADD_MEMBER_GROUP,
        CODE_SEND_SAVE_DATA_TO_DB,
        CODE_SEND_ATTACHMENT_PROMOTION,
        CODE_SEND_ATTACHMENT_CONTACT,
        CODE_LOAD_MORE_LOCAL,
        CODE_DETECT_SHOW_CHAT_MANAGER,
        CODE_DETECT_HIDE_CHAT_MANAGER,
        CODE_DETECT_HIDE_KEYBOARD,
        CODE_SEND_SYSTEM_MESSAGE,
        CODE_REQUEST_MARK_AS_READ,
        SHARE_ATTACHMENT_ITEMS,
        CODE_FIRST_CONVERSATION,
        CODE_UNREAD_MESSAGES,
        CODE_SEND_ATTACHMENT_CHALLENGE,
        CODE_SEND_ATTACHMENT_LOCATION,
        CODE_SEND_ATTACHMENT_FILE,
        CODE_SEND_ATTACHMENT_PHOTOS,

        // headline code
        CODE_HEADLINE_ADDED,
        CODE_HEADLINE_REMOVED,
        CODE_HEADLINE_UPDATE_TITLE,
        CODE_HEADLINE_UPDATE_AVATAR,
        CODE_HEADLINE_LEFT,
        CODE_HEADLINE_PIN_MESSAGE,
        CODE_HEADLINE_UNPIN_MESSAGE,
        CODE_SEND_STICKER
    }

    /**
     * Mixes compound strings such as "add_member" with bare ones ("new", "seen", "edit"). Turning
     * a string back into an entry means scanning values() for a matching type, since
     * valueOf("new") would fail.
     */
    enum class ActionTypeModifiedThread(val type: String) {
        ADD_MEMBER("add_member"),
        REMOVE_MEMBER("remove_member"),
        LEAVE_GROUP("leave_group"),
        EDIT_GROUP("edit_group"),
        REMOVE_GROUP("remove_group"),
        EDIT_CONTACT("edit_contact"),
        NEW_THREAD("new_thread"),
        EDIT_THREAD("edit_thread"),
        NEW("new"),
        SEEN("seen"),
        EDIT("edit")
    }

    // These all string will use to request to server
    enum class TypeChatRequestMessageDefinition(val type: String) {
        STR_SEND_TEXT("text"),
        STR_SEND_ATTACHMENT_PHOTO("image"),
        STR_SEND_ATTACHMENT_EVENT("event"),
        STR_SEND_ATTACHMENT_PARTNER("partner"),
        STR_SEND_ATTACHMENT_MEMBER("member"),
        STR_SEND_ATTACHMENT_VIDEO("video"),
        STR_SEND_ATTACHMENT_AUDIO("audio"),
        STR_SEND_ATTACHMENT_QUOTE("message"),
        STR_SEND_ATTACHMENT_POST("post"),
        STR_SEND_ATTACHMENT_PROMOTION("promotion"),
        STR_SEND_ATTACHMENT_CONTACT("contact"),
        STR_SEND_SYSTEM_MESSAGE("system_message"),
        STR_FIRST_CONVERSATION("first_conversation"),
        STR_UNREAD_MESSAGES("unread_messages"),
        STR_SEND_ATTACHMENT_CHALLENGE("challenge"),
        STR_SEND_ATTACHMENT_LOCATION("location"),
        STR_SEND_ATTACHMENT_FILE("docs"),
        STR_SEND_ATTACHMENT_GROUP("conversation"),
        STR_SEND_ATTACHMENT_PHOTO_XMPP("photos"),
        STR_SEND_ATTACHMENT_REPLY("reply"),
        STR_SEND_ATTACHMENT_FILES_XMPP("file"),

        // headline message
        STR_HEADLINE("headline"),
        STR_HEADLINE_ADDED("added"),
        STR_HEADLINE_REMOVED("removed"),
        STR_HEADLINE_UPDATE_TITLE("update_title"),
        STR_HEADLINE_UPDATE_AVATAR("update_avatar"),
        STR_HEADLINE_LEFT("left"),
        STR_HEADLINE_PIN_MESSAGE("pin_message"),
        STR_HEADLINE_UNPIN_MESSAGE("unpin_message"),
        STR_SEND_ATTACHMENT_STICKER("sticker")
    }

    // Declare result message state
    object ChatMessageState {
        const val SENDING: Int = 0
        const val FAIL: Int = 1
        const val SENT: Int = 2
        const val SEEN: Int = 3
        const val UPLOAD: Int = 4
        const val UPLOAD_FAIL: Int = 5
        const val FILE_TOO_LARGE : Int = 6
        const val RECEIVED: Int = 7
    }

    // define chat type
    object ChatMessageType {
        const val NORMAL: String = "chat"
        const val GROUP: String = "groupchat"
    }

    /**
     * Role strings are compared as exact lowercase text.
     */
    object ChatUserRole {
        const val OWNER: String = "owner"
        const val MEMBER: String = "member"
    }
}
