/*
 * Serves as a base for request holders, which ContactRequest extends, and supplies a shared table
 * of string keys in its companion object along with a one-field uuid body. The constants are JSON
 * or form field names, usable at compile time because they are const vals. Every key outside the
 * docs_ group equals its own identifier, while the docs_ keys map to shorter names for the fields
 * of a nested document entry.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class CoreRequest {
    /**
     * The property is named phone but is serialized under the key "uuid", so this body writes no
     * phone key.
     */
    data class CoreParam(

        @SerializedName("uuid")
        @Expose
        internal val phone: String

    )

    companion object {
        const val phone = "phone"

        const val address = "address"

        const val name = "name"

        const val title = "title"

        const val lat = "lat"

        const val lon = "lon"

        const val first_time = "first_time"

        const val last_time = "last_time"

        const val is_secret = "is_secret"

        const val member_list = "member_list"

        const val member_id = "member_id"
        const val content = "content"
        const val image = "image"
        const val audio = "audio"
        const val video = "video"
        const val file = "file"
        const val attachment = "attachment"
        const val event = "event"
        const val contact = "contact"
        const val members = "members"
        const val docs = "docs"
        const val location = "location"
        const val message = "message"
        const val member = "member"
        const val promotion = "promotion"
        const val post = "post"
        const val url = "url"

        const val content_type = "content_type"


        const val group_name = "group_name"
        const val group_id = "group_id"
        const val thread_id = "thread_id"
        const val partner = "partner"
        const val group_avatar = "group_avatar"
        const val challenge = "challenge"
        const val can_view_history = "can_view_history"
        const val target_id = "target_id"
        const val search = "search"
        const val target_type = "target_type"
        const val message_id = "message_id"

        //sub doc
        const val docs_type = "type"
        /**
         * docs_name resolves to the same string as the top-level name constant, so both select the
         * "name" key.
         */
        const val docs_name = "name"
        const val docs_size = "size"
        const val docs_path = "path"

    }
}
