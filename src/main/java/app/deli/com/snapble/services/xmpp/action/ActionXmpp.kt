/*
 * Holds compile-time string keys and action names for the XMPP layer, plus one integer code. They
 * are grouped at top level and in four nested objects for sending, received methods, room roles
 * and offline requests. Because each one is a const val, its value is inlined wherever it is used,
 * so code that compares against these matches on the string value, not on the constant's name.
 * Nested constants are reached through the outer object, for example ActionXmpp.Role.ROLE.
 */
package app.deli.com.snapble.services.xmpp.action

object ActionXmpp {

    const val XMPP_ACTION_SEND = "XMPP_ACTION_SEND"
    const val XMPP_TO_JID = "XMPP_TO_JID"
    const val XMPP_BODY = "XMPP_BODY"
    const val XMPP_FORM_NAME = "XMPP_FORM_NAME"
    const val XMPP_ACTION_RECEIVE = "XMPP_ACTION_RECEIVE"
    const val XMPP_RECEIVE_MESSAGE = "XMPP_RECEIVE_MESSAGE"
    const val GROUP_AVATAR = "GROUP_AVATAR"

    const val XMPP_CONNECTED = "XMPP_CONNECTED"

    //add to group
    const val GROUP_NAME = "GROUP_NAME"
    const val LIST_ROOM_JID = "LIST_ROOM_JID"
    const val JID_ROOM = "JID_ROOM"
    const val IS_GROUP = "IS_GROUP"
    const val BLOCK_ID_STATUS = "BLOCK_ID_STATUS"
    const val APPROVE = "APPROVE"

    const val XMPP_ACTION_SEND_METHOD_DATA = "XMPP_ACTION_SEND_METHOD_DATA"
    const val XMPP_ACTION_SEND_METHOD = "XMPP_ACTION_SEND_METHOD"

    const val XMPP_ACTION_RECEIVE_METHOD = "XMPP_ACTION_SEND_METHOD"
    const val XMPP_CHANGE_GROUP_DATA = "XMPP_CHANGE_GROUP_DATA"

    const val SUBSCRIBE = "SUBSCRIBE"
    const val ADD_MEMBER = "ADD_MEMBER"
    const val REMOVE_MEMBER = "REMOVE_MEMBER"
    const val UNSUBSCRIBED = "UNSUBSCRIBED"

    /**
     * The value keeps the _NAME suffix while the constant name drops it, so anything matching on
     * the raw string sees XMPP_CHANGE_GROUP_NAME.
     */
    const val XMPP_CHANGE_GROUP = "XMPP_CHANGE_GROUP_NAME"
    const val XMPP_REMOVED_GROUP_NAME = "XMPP_REMOVED_GROUP_NAME"
    /**
     * This is the only integer in the object; every other constant is a String.
     */
    const val CODE_CHANGE_NAME = 104
    const val XMPP_FROM_JID = "XMPP_FROM_JID"

    const val CONVERSATION_ID = "CONVERSATION_ID"
    const val REQUEST_XMPP_CHECK_ROOM = "REQUEST_XMPP_CHECK_ROOM"
    const val RECEIVE_XMPP_CHECK_ROOM = "RECEIVE_XMPP_CHECK_ROOM"

    const val XMPP_ACTION_RECEIVE_DATA = "XMPP_ACTION_RECEIVE_DATA"

    const val XMPP_ACTION_REACT_MESSAGE = "XMPP_ACTION_REACT_MESSAGE"

    /**
     * These two values drop the XMPP_ prefix that the constant names carry: they are EXTENSION and
     * EXTENSION_MULTI.
     */
    const val XMPP_EXTENSION = "EXTENSION"
    const val XMPP_EXTENSION_MULTI = "EXTENSION_MULTI"

    const val XMPP_ACTION_DELETE_MESSAGE = "XMPP_ACTION_DELETE_MESSAGE"

    object ActionSend{
        const val XMPP_SEND_BLOCK_ID = "XMPP_SEND_BLOCK_ID"
        const val XMPP_CHECK_BLOCK_ID = "XMPP_CHECK_BLOCK_ID"
        /**
         * The value is GET_HISTORY_MESSAGE rather than the constant's name, and that string is
         * what a matching receiver compares against.
         */
        const val ACTION_HISTORY_MESSAGE = "GET_HISTORY_MESSAGE"

        const val ACTION_JOIN_CONVERSATION = "ACTION_JOIN_CONVERSATION"
        const val ACTION_LEAVE_CONVERSATION = "ACTION_LEAVE_CONVERSATION"
    }

    /**
     * Each value in this object equals its constant's name, so the raw strings and the names line
     * up one to one.
     */
    object ActionReceiveMethod{
        const val RECEIVED_NEW_MSG = "RECEIVED_NEW_MSG"
        const val RECEIVED_HISTORY_MSG = "RECEIVED_HISTORY_MSG"
        const val RECEIVED_MULTI_USER_ACTIVITY = "RECEIVED_MULTI_USER_ACTIVITY"
        const val RECEIVED_USER_ACTIVITY = "RECEIVED_USER_ACTIVITY"
        const val XMPP_ACTION_RECEIVE_OFFLINE = "XMPP_ACTION_RECEIVE_OFFLINE"
        const val XMPP_ACTION_RECEIVE_BLOCK_ID = "XMPP_ACTION_RECEIVE_BLOCK_ID"
    }

    const val RECEIPT_MSG_STATUS = "RECEIPT_MSG_STATUS"
    const val MESSAGE_STATUS_RECEIVED = "MESSAGE_STATUS_RECEIVED"
    const val RECEIPT_ID = "RECEIPT_ID"
    const val RECEIVED_ACTIVE = "RECEIVED_ACTIVE"
    const val RECEIVED_COMPOSING = "RECEIVED_COMPOSING"



    object Role{
        const val RECEIVED_ROLE_MUC = "RECEIVED_ROLE_MUC"
        const val REQUEST_ROLE_MUC = "REQUEST_ROLE_MUC"
        const val ROLE = "ROLE"
        const val RECEIVED_OWNER_ROOM = "RECEIVED_OWNER_ROOM"
        const val OWNER_ROOM = "OWNER_ROOM"
        const val MUC_ROOM_ID = "MUC_ROOM_ID"
    }

    object Offline{
        const val REQUEST_OFFLINE = "REQUEST_OFFLINE"
        const val RECEIVED_OFFLINE = "RECEIVED_OFFLINE"
        const val TIME = "TIME"
    }



}
