/*
 * Gson request bodies for single chat actions. @SerializedName sets each JSON key, and @Expose
 * marks the fields kept when Gson excludes unannotated fields.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SingleChatRequest {
    /**
     * Member and group ids default to empty strings, which are always written. The group name and
     * avatar default to null, which Gson omits unless it is set to serialize nulls.
     */
    data class SingleChatParam(@Expose
                               @SerializedName("member_id")
                               val memberId: String? = "",
                               @Expose
                               @SerializedName("group_id")
                               val groupId: String? = "",
                               @Expose
                               @SerializedName("group_name")
                               val group_name: String? = null,
                               @Expose
                               @SerializedName("group_avatar")
                               val group_avatar: String? = null)

   /**
    * Carries only the id of the conversation, under conversation_id.
    */
   data class DeleteConversation(@Expose
                                @SerializedName("conversation_id")
                                val id:String? = null)
}
