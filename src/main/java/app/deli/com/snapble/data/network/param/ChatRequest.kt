/*
 * Defines the request bodies for chat calls as data classes nested inside ChatRequest.
 * CreateNewMessageParam is the top-level message payload. Its AttachmentParam holds typed
 * sub-objects (photo, video, audio, contact, location, docs) or plain id strings for linked items.
 * Fields marked @Transient become JVM transient fields, which Gson skips, so they stay on the
 * object in memory and never reach the JSON.
 */
package app.deli.com.snapble.data.network.param

import app.deli.com.snapble.data.network.response.ChatData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChatRequest {

    /**
     * Only the first five fields are serialized; localId, isNormal and chatData are transient and
     * exist only in memory. attachment defaults to an all-null AttachmentParam, which under Gson's
     * default null handling serializes as an empty object rather than being left out.
     */
    data class CreateNewMessageParam(
        @Expose
        @SerializedName("target_id")
        internal val target_id: String?,
        @Expose
        @SerializedName("content_type")
        internal val content_type: String?,
        @Expose
        @SerializedName("target_type")
        internal val target_type: Int?,
        @Expose
        @SerializedName("content")
        internal val content: String?,
        @Expose
        @SerializedName("attachment")
        internal val attachment: AttachmentParam? = AttachmentParam(),
        //Local data
        @Transient
        var localId: String?=null,
        @Transient
        var isNormal: Boolean = false,
        @Transient
        var chatData: ChatData?=null
    )

    /**
     * Every field defaults to null, so callers set only the ones they need. The Kotlin property
     * file is written under the JSON key audio, so a search by property name will not find its
     * key.
     */
    data class AttachmentParam(
        @Expose
        @SerializedName("member")
        internal val member: String? = null,
        @Expose
        @SerializedName("image")
        internal val image: PhotoMessageParam?= null,
        @Expose
        @SerializedName("video")
        internal val video: VideoMessageParam?= null,
        @Expose
        @SerializedName("audio")
        internal val file: AudioMessageParam?= null,
        @Expose
        @SerializedName("message")
        internal val message: String? = null,
        @Expose
        @SerializedName("post")
        internal val post: String? = null,
        @Expose
        @SerializedName("event")
        internal val event: String? = null,
        @Expose
        @SerializedName("challenge")
        internal val challenge: String? = null,
        @Expose
        @SerializedName("partner")
        internal val partner: String? = null,
        @Expose
        @SerializedName("promotion")
        internal val promotion: String? = null,
        @Expose
        @SerializedName("contact")
        internal val contact: ContactMessageParam? = null,
        @Expose
        @SerializedName("location")
        internal val location: LocationMessageParam? = null,
        @Expose
        @SerializedName("docs")
        internal val docs: DocsMessageParam? = null,
        @Expose
        @SerializedName("group_id")
        internal val group_id: String? = null
    )

    data class ContactMessageParam(
        @Expose
        @SerializedName("name")
        internal val name: String,
        @Expose
        @SerializedName("phone")
        internal val phone: String
    )

    /**
     * path is sent under the key audio, not path.
     */
    data class AudioMessageParam(
        @Expose
        @SerializedName("audio")
        internal val path: String,
        @Expose
        @SerializedName("duration")
        internal val duration: Long
    )

    /**
     * path is sent under the key original, and ratio is sent as a string, not a number.
     */
    data class PhotoMessageParam(
        @Expose
        @SerializedName("original")
        internal val path: String,
        @Expose
        @SerializedName("ratio")
        internal val ratio: String
    )

    data class VideoMessageParam(
        @Expose
        @SerializedName("video")
        internal val video: String,
        @Expose
        @SerializedName("video_thumbnail")
        internal val video_thumbnail: String,
        @Expose
        @SerializedName("duration")
        internal val duration: Long,
        @Expose
        @SerializedName("ratio")
        internal val ratio: String
    )

    data class DocsMessageParam(
        @Expose
        @SerializedName("type")
        internal val type: String,
        @Expose
        @SerializedName("path")
        internal val path: String,
        @Expose
        @SerializedName("name")
        internal val name: String,
        @Expose
        @SerializedName("size")
        internal val size: Long
    )

    /**
     * title alone is optional and defaults to an empty string, so leaving it out still sends
     * "title": "" rather than dropping the key.
     */
    data class LocationMessageParam(
        @Expose
        @SerializedName("lat")
        internal val lat: Double,
        @Expose
        @SerializedName("lon")
        internal val lon: Double,
        @Expose
        @SerializedName("address")
        internal val address: String,
        @Expose
        @SerializedName("title")
        internal val title: String? = ""
    )

    data class EditMessageParam(
        internal val content: String,
        internal val message_id: String
    )

    data class GetAllMessageParam(
        internal val messageId: String
    )

    /**
     * Only messageId is serialized; targetType and targetId are transient, so they travel with the
     * object but never go into the body. The list is mutable and starts empty, so ids can be added
     * after construction.
     */
    data class MakeAsReadParam(
        @Transient
        internal val targetType: Int,
        @Transient
        internal val targetId: String,
        @Expose
        @SerializedName("message_id")
        internal val messageId: MutableList<String> = mutableListOf()
    )

    data class DeleteMessageParam(
        internal val messageId: String
    )

    /**
     * members starts as an empty mutable list, and an empty list serializes as [] rather than
     * being dropped.
     */
    data class BlockUserParam(
        @Expose
        @SerializedName("members")
        internal val members: MutableList<String> = mutableListOf()
    )

}
