/*
 * Gson model of a flat notification payload in which every value, ids included, is read as an
 * optional string. Each property is bound to a snake_case JSON key through @SerializedName, so
 * renaming a Kotlin property leaves the wire format unchanged, while editing an annotation changes
 * which key is read.
 */
package app.deli.com.snapble.data.network.response.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter defaults to null, Kotlin emits a no-argument constructor that Gson can
 * use, so keys missing from the JSON leave their fields null rather than failing.
 */
data class DataPayload (
    @Expose
    @SerializedName("object_id")
    val objectId: String? = null,

    @Expose
    @SerializedName("image_path")
    val imagePath: String? = null,

    @Expose
    @SerializedName("target_id")
    val targetId: String? = null,

    @Expose
    @SerializedName("thread_id")
    val threadId: String? = null,

    @Expose
    @SerializedName("message_id")
    val messageId: String? = null,

    @Expose
    @SerializedName("sender_name")
    val senderName: String? = null,

    @Expose
    @SerializedName("sender_id")
    val senderId: String? = null,

    @Expose
    @SerializedName("content")
    val content: String? = null,

    @Expose
    @SerializedName("content_type")
    val contentType: String? = null,

    @Expose
    @SerializedName("target_type")
    val targetType: String? = null,

    @Expose
    @SerializedName("conversation_type")
    val conversationType: String? = null,

    @Expose
    @SerializedName("conversation_id")
    val conversationId: String? = null,

    @Expose
    @SerializedName("group_name")
    val groupName: String? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("image_sender")
    val imageSender: String? = null,

    @Expose
    @SerializedName("conversation_jid")
    val conversationJid: String? = null
)
