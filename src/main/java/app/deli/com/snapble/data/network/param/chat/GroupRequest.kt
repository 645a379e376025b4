/*
 * Holds the request parameter objects for group chat and contact calls as nested data classes that
 * Gson turns into JSON. Only the @SerializedName fields reach the body, under their snake_case
 * keys. @Transient fields such as page, type, group_id on ModifiedGroupParam and dataMemberStr
 * stay on the Kotlin object only.
 */
package app.deli.com.snapble.data.network.param.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupRequest {
    /**
     * With Gson's default settings, null values are left out of the output, so a null
     * can_view_history (its default) adds no key.
     */
    data class BehaviorGroupParam(
            @Expose @SerializedName("group_id") internal val group_id: String?,
            @Expose @SerializedName("can_view_history") internal val can_view_history: Int? = null,
            @Transient internal val page: Int? = 0,
            @Transient internal val type: Int? = 0
    )

    /**
     * group_id and is_secret are var so they can be changed after the object is built. Each
     * instance gets its own new member_list, so adding members to one object does not affect
     * another.
     */
    data class ModifiedGroupParam(
            @Expose @SerializedName("group_name") internal val group_name: String? = null,
            @Expose @SerializedName("group_avatar") internal val group_avatar: String? = null,
            @Expose @SerializedName("member_list") internal val member_list: MutableList<String> = mutableListOf<String>(),
            @Transient internal var group_id: String? = null,
            @Expose @SerializedName("is_secret") internal var is_secret: Int = 0
    )

    /**
     * can_view_history defaults to 0 here rather than null, so it is sent unless the caller
     * overrides it.
     */
    data class ModifiedMemberGroupParam(
            @Expose @SerializedName("group_id") internal val group_id: String?,
            @Expose @SerializedName("member_id") internal val member_id: MutableList<String> = mutableListOf<String>(),
            @Transient var dataMemberStr: String? = null,
            @Expose @SerializedName("can_view_history") internal val can_view_history: Int? = 0
    )

    /**
     * Unlike ModifiedMemberGroupParam, member_id here is a single optional string, not a list.
     */
    data class RemoveMemberGroupParam(
            @Expose @SerializedName("group_id") internal val group_id: String?,
            @Expose @SerializedName("member_id") internal val member_id: String? = null
    )

    data class HideGroupRequest(
            @Expose @SerializedName("group_id") internal val group_id: String
    )

    data class EditContactRequest(
            @Expose @SerializedName("user_id") internal val user_id: String,
            @Expose @SerializedName("display_name") internal val display_name: String
    )
}
