/*
 * Holds the parameter objects for chat conversation requests. Gson writes each @Expose property
 * under its snake_case key and skips the Kotlin @Transient properties, so page and type stay local
 * and are not serialized.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.data.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChatConversationRequest {
   data class FetchConversation(@Transient var page: Int = 1)
   data class CreateSingleConversation(
      @Expose @SerializedName("target_id") val targetId: String? = null,
      @Expose @SerializedName("target_type") val targetType: Int? = null,
   )
   data class MessageHistoryConversation(
      @Expose @SerializedName("target_id") val targetId: String? = null,
      @Expose @SerializedName("target_type") val targetType: Int = 0,
      @Expose @SerializedName("last_time")
      var lastTime: String? = "",
      @Transient var page: Int = 1
   )

   /**
    * Unlike the other paging classes, page is exposed here, so it is serialized under the "page"
    * key.
    */
   data class SearchConversation(@Expose @SerializedName("search") val search: String? = null, @Expose @SerializedName("page") val page: Int = 1)

   data class ModifiedConversation(@Expose @SerializedName("conversation_id") val conversationId: String? = null, @Transient val type: Int = 0)
}
