/*
 * Models a chat message as Gson parses it: addressing strings, nested header, content type and
 * attachment objects, and optional reaction, pin, replacement, mention and removal objects. The
 * body is stored untyped and read back as text through its getter.
 */
package app.deli.com.snapble.services.xmpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Message {

    @SerializedName("to")
    var to: String? = null

    @SerializedName("from")
    var from: String? = null

    @SerializedName("xmlns")
    var xmlns: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("header")
    var header: Header = Header()

    @SerializedName("content_type")
    var contentType: ContentType = ContentType()


    /**
     * The getter returns a String unchanged, the content of a Body, or the content entry of a Map
     * (null if that entry is absent). For null or any other type it returns an empty string. For
     * example, a body of {"content": "hi"} reads as "hi".
     */
    @SerializedName("body")
    var body: Any? = null
        get() {
            var body:Any? = field


            if (body !is String) {

                body = when (body) {
                    is Body -> body.content
                    is Map<*, *> -> body["content"]
                    else -> ""
                }
            }

            return body
        }
        set(value) {field = value}


    @SerializedName("attachment")
    var attachment: Attachment = Attachment()


    @Expose
    @SerializedName("modified_date")
    var modifiedDate: ModifiedDate? = null

    @Expose
    @SerializedName("reacts")
    var reacts: ReactResponse? = null

    @Expose
    @SerializedName("react")
    var react: ReactRequest? = null

    @Expose
    @SerializedName("pin")
    var pin: Pin? = null

    @Expose
    @SerializedName("replacement")
    var replacement: Replacement? = null


    @SerializedName("lang")
    var lang: String? = null

    @Expose
    @SerializedName("mentions")
    var mentions: Mentions? = null


    @Expose
    @SerializedName("remove")
    var remove: Remove? = null


}
