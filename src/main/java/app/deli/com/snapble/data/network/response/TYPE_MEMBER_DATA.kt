/*
 * Lists four kinds of member data, with no fields or methods.
 */
package app.deli.com.snapble.data.network.response

enum class TYPE_MEMBER_DATA {
    CONTACT,
    FOLLOWING_USER,
    LAST_CHAT,
    NONE

}
