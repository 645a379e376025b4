/*
 * Holds the request parameter types for thread calls as nested Gson-serializable data classes.
 * Fields with @SerializedName map to snake_case JSON keys. Gson skips @Transient fields, so those
 * stay on the object for app code only. The classes hold no logic.
 */
package app.deli.com.snapble.data.network.param

import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThreadRequest {
    /**
     * Only group_id can reach the JSON; forceUpdate is transient.
     */
    data class GetListThreadParam internal constructor(
        @Expose @SerializedName("group_id") internal val group_id: String?,

        @Transient internal val forceUpdate: Boolean? = false
    )

    /**
     * The body is built from target_type, target_id and last_time only; threadId, page and key
     * default to null and never serialize.
     */
    data class GetLastestMessagesThreadParam internal constructor(
        @Expose @SerializedName("target_type") internal val target_type: String?,
        @Expose @SerializedName("target_id") internal val target_id: String?,
        @Expose @SerializedName("last_time") internal val last_time: Long?,
        @Transient internal val threadId: String? = null,
        @Transient internal val page: Int? = null,
        @Transient internal val key: String? = null
    )

    /**
     * thread_id is transient, so only the first_time to last_time window is sent.
     */
    data class GetAllMessagesThreadParam internal constructor(
        @Transient internal val thread_id: String?,
        @Expose @SerializedName("first_time") internal val first_time: Long?,
        @Expose @SerializedName("last_time") internal val last_time: Long?
    )

    data class ModifiedThreadParam internal constructor(
        @Expose @SerializedName("group_id") internal val group_id: String,
        @Expose @SerializedName("content") internal val content: String,
        @Expose @SerializedName("content_type") internal val content_type: String,
        @Expose @SerializedName("attachment") internal val attachment: ChatRequest.AttachmentParam
    )

    data class ModifiedThreadName internal constructor(@Transient internal val thread_id: String,
                                                   @Expose @SerializedName("name") internal val name: String)

    /**
     * The message fields are vars defaulting to null, so an instance needs only the two transient
     * target fields and can be filled in later.
     */
    data class PinMessage internal constructor(@Expose @SerializedName("message_id") internal var message_id: String? = null,
                                           @Expose @SerializedName("is_pin") internal var is_pin: Int? = null,
                                           @Transient internal var target_type: Int,
                                           @Transient internal var target_id: String)


    /**
     * Unlike its siblings, this constructor is public; group_id defaults to null.
     */
    data class CreateNewThreadParam(@Expose @SerializedName("group_id") internal val group_id:String? = null,
                                    @Expose @SerializedName("name") internal val name:String)

    /**
     * A SharingConnectModel is required, yet only link, type and id serialize.
     */
    data class PostUpdateFirebaseLinkParam internal constructor(
        @Expose @SerializedName("link") internal var link: String?,
        @Expose @SerializedName("type") internal var type: String?,
        @Expose @SerializedName("id") internal var id: String?,
        @Transient internal var shareParam: SharingConnectModel
    )
}
