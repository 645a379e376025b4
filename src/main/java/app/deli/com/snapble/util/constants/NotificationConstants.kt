package app.deli.com.snapble.util.constants

/**
 * Key lookups are case-sensitive: KEY_DATA is lowercase while the others match their names. Push
 * codes in NotifyPushCode are their own number space, so 2 is EVENT_FOLLOWING_LIKE here but
 * PLANET_POST in NotificationType; never convert one into the other.
 */
object NotificationConstants {
    const val KEY_DATA = "data"
    //region notification data
    const val NOTI_ID = "NOTI_ID"
    /**
     * A separate key from NOTI_ID; reading one never finds the other.
     */
    const val NOTIFY_ID = "NOTIFY_ID"
    const val PUSH_CODE = "PUSH_CODE"
    const val TARGET_ID = "TARGET_ID"
    const val TARGET_TYPE = "TARGET_TYPE"
    const val OBJECT_ID = "OBJECT_ID"
    const val PUSH_MESSAGE = "PUSH_MESSAGE"
    const val PUSH_TITLE = "PUSH_TITLE"
    const val SENDER_ID = "SENDER_ID"
    const val SENDER_NAME = "SENDER_NAME"
    const val CONVERSATION_ID = "CONVERSATION_ID"
    const val CONTENT = "CONTENT"
    const val CONTENT_TYPE = "CONTENT_TYPE"
    const val GROUP_NAME = "GROUP_NAME"
    const val CALL_DATA = "CALL_DATA"
    const val CONVERSATION_JID = "CONVERSATION_JID"
    const val CONVERSATION_TYPE = "CONVERSATION_TYPE"
    const val THREAD_ID = "THREAD_ID"
    const val MESSAGE_ID = "MESSAGE_ID"
    const val IMAGE_PATH = "IMAGE_PATH"
    //endregion

    //region push code
    object NotifyPushCode {
        /** pushCode:1-event broadcast notification*/
        const val EVENT_BROADCAST = 1

        /** pushCode:2-event reaction notification*/
        const val EVENT_FOLLOWING_LIKE = 2

        /** pushCode:3-event comment notification*/
        const val EVENT_COMMENT = 3

        /** pushCode:4-event reply notification*/
        const val EVENT_REPLY = 4

        /** pushCode:5-event close notification*/
        const val EVENT_CLOSE = 5

        /** pushCode:6-author kick out notification*/
        const val AUTHOR_KICK_OUT = 6

        /** pushCode:7-event end notification*/
        const val EVENT_END = 7

        /** pushCode:8-new post notification*/
        const val POST_NEW = 8

        /** pushCode:9-post reaction notification*/
        const val POST_REACT = 9

        /** pushCode:10-conversation notification*/
        const val XMPP = 10

        /** pushCode:11-comment on your post notification*/
        const val POST_COMMENT_YOUR_POST = 11

        /** pushCode:12-post reply notification*/
        const val POST_REPLY = 12

        /** pushCode:13-new follower notification*/
        const val FOLLOW_NEW = 13

        /** pushCode:14-follow request notification*/
        const val FOLLOW_NEW_RQ = 14

        /** pushCode:15-post votes*/
        const val POST_VOTES = 15

        /** pushCode:16-event joined by following notification*/
        const val EVENT_FOLLOWING_JOINED = 16
    }
    //endregion
}
