/*
 * Names string keys for event detail data, and each constant's key equals its own name, so either
 * can be used.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

enum class KeyEventDetail(val key: String) {
    LIST_COMMENT("LIST_COMMENT"),
    MODIFIED_COMMENT("MODIFIED_COMMENT"),
    MODIFIED_REPLY("MODIFIED_REPLY"),
    NEWS("NEWS"),
    RATINGS("RATINGS"),
    POST_RATING("POST_RATING"),
    DELETE_RATING("DELETE_RATING"),
    NOTI_ID("NOTI_ID"),
    TARGET_ID("TARGET_ID"),
    USER_DATA("USER_DATA")
}
