/*
 * Wraps one entry of a member list that carries one of three payloads (a phone contact, a followed
 * user or a last chat), tagged by type. getRealData returns the payload matching the tag, and
 * getTypeValueInt turns the tag into a number. id defaults to a new CommonUtils.getUUID() value
 * per instance, and the isChosen, isHeaderList and isEndList flags stay outside equals.
 */
package app.deli.com.snapble.data.network.response

import app.deli.com.snapble.util.CommonUtils

data class ContactData(
        val id: String? = CommonUtils.getUUID(),
        val type: TYPE_MEMBER_DATA = TYPE_MEMBER_DATA.NONE,
        val contactInfo: ContactInfo? = null,
        val followingUser: UserPost? = null,
        val lastUserChatted: LastMessageData? = null
) {
    var isChosen = false
    var isHeaderList = false
    var isEndList = false

    /**
     * The casts are non-null, so type must name a payload that is actually set; only NONE yields
     * null.
     */
    fun getRealData(): Any? {
        return when (type) {
            TYPE_MEMBER_DATA.NONE -> null
            TYPE_MEMBER_DATA.CONTACT -> contactInfo as ContactInfo
            TYPE_MEMBER_DATA.FOLLOWING_USER -> followingUser as UserPost
            TYPE_MEMBER_DATA.LAST_CHAT -> lastUserChatted as LastMessageData
        }
    }

    /**
     * The when is exhaustive, so a new enum value needs a code here too.
     */
    fun getTypeValueInt(): Int {
        return when (type) {
            TYPE_MEMBER_DATA.NONE -> 0
            TYPE_MEMBER_DATA.CONTACT -> 1
            TYPE_MEMBER_DATA.FOLLOWING_USER -> 2
            TYPE_MEMBER_DATA.LAST_CHAT -> 3
        }
    }
}
