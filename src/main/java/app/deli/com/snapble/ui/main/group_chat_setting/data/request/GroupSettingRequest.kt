/*
 * Gson request bodies for group membership and group settings calls. Fields marked @Expose carry
 * their JSON key through @SerializedName. Kotlin's @Transient makes a JVM field transient, and
 * Gson skips such fields by default, so user and page stay local and are never sent.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.data.request

import app.deli.com.snapble.data.network.response.UserPost

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupSettingRequest {
    /**
     * member_id is a list, so several members can be added in one request, and it starts empty.
     */
    data class AddMemberInGroup(@Expose @SerializedName("group_id")
                                val groupId: String,

                                @Expose
                                @SerializedName("member_id")
                                val memberId: MutableList<String> = mutableListOf(),

                                @Transient
                                internal val user: UserPost? = null)

    /**
     * Removal names at most one member, and a null member_id is left out of the JSON unless Gson
     * is set to serialize nulls.
     */
    data class RemoveMemberInGroup(@Expose @SerializedName("group_id")
                                   val groupId: String,

                                   @Expose
                                   @SerializedName("member_id")
                                   val memberId: String? = null,

                                   @Transient
                                   internal val user: UserPost? = null)

    /**
     * search defaults to an empty string. page is transient, so it is not part of this body.
     */
    data class GetListMemberInGroup(@Expose @SerializedName("search")
                                    internal val search: String? = "",

                                    @Expose
                                    @SerializedName("group_id")
                                    val groupId: String,

                                    @Transient
                                    internal val page: Int = 1
    )

    /**
     * Used for group deletion, and new_owner_id is optional with a default of null.
     */
    data class ModifiedGroupSetting(@Expose @SerializedName("group_id")
                                    val groupId: String,

                                    @Expose
                                    @SerializedName("new_owner_id")
                                    val new_owner_id: String? = null,

                                    @Transient
                                    internal val user: UserPost? = null)

    /**
     * can_share is an integer flag with a default of 0.
     */
    data class ModifiedShareableGroupSetting(@Expose @SerializedName("group_id")
                                             val groupId: String,

                                             @Expose
                                             @SerializedName("can_share")
                                             val canShare: Int = 0)


}
