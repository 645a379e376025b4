/*
 * Bundles the values for starting a chat: a required tag and full name, plus optional ids,
 * avatars, a group member list and a reopen flag.
 */
package app.deli.com.snapble.data.network.param.chat

import app.deli.com.snapble.data.network.response.ChildGroupMemberData

/**
 * Only tag and full_name are required; listUserInGroup defaults to a new empty ArrayList and
 * isReopen to false rather than null.
 */
class InitChatParams(
        val tag: String,
        val full_name: String,
        val avatar: String? = null,
        val userId: String? = null,
        val avatarOriginal: String? = null,
        val threadId: String?=null,
        val groupId: String? = null,
        val listUserInGroup :List<ChildGroupMemberData> = ArrayList(),
        val isReopen: Boolean?=false
)
