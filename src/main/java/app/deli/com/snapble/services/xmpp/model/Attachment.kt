/*
 * Holds one attachment of a chat message as an embedded Realm object that Gson fills from JSON
 * through the @Expose and @SerializedName fields. The photo field keeps whatever shape the JSON
 * had: a map, a list or a string. photoList turns that into a RealmList of NewImageData. The
 * photoRealm setter stores that list in place of the value passed in, so photo must be filled
 * before photoRealm is assigned. Once photoRealm has entries, reading photo returns them instead
 * of the raw value. Parcelling carries no field data, so an Attachment rebuilt from a Parcel is
 * empty.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.NewImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

/**
 * Embedded means the object exists only inside a parent Realm object, never as a standalone
 * record.
 */
@RealmClass(embedded = true)
open class Attachment : RealmObject(), Parcelable {

    @Expose
    @SerializedName("partner")
    var partner: Partner? = null

    @Expose
    @SerializedName("indexed")
    var indexed: String? = null

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("filename")
    var fileName: String? = null

    @Expose
    @SerializedName("size")
    var size: String? = null

    @Expose
    @SerializedName("mine_type")
    var mineType: String? = null

    @Expose
    @SerializedName("width")
    var width: String? = null

    @Expose
    @SerializedName("height")
    var height: String? = null

    @Expose
    @SerializedName("xmlns")
    var xmlns: String? = null

    @Expose
    @SerializedName("path")
    var path: String? = null

    @Expose
    @SerializedName("ratio")
    var ratio: String? = null

    @Expose
    @SerializedName("content")
    var content: String? = null

    @Expose
    @SerializedName("sender_name")
    var senderName: String? = null

    @Expose
    @SerializedName("sender_id")
    var senderId: String? = null

    @Expose
    @SerializedName("sent_time")
    var sentTime: String? = null

    @Expose
    @SerializedName("message_id")
    var messageId: String? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @Expose
    @SerializedName("style")
    var style: String? = null

    @Expose
    @SerializedName("sticker_id")
    var stickerId: String? = null

    @Expose
    @SerializedName("reply_attachment")
    var replyAttachment: ReplyAttachment? = null

    @Expose
    @SerializedName("owner_id")
    var ownerId: String? = null

    @Expose
    @SerializedName("owner_avatar")
    var ownerAvatar: String? = null

    @Expose
    @SerializedName("owner_name")
    var ownerName: String? = null

    @Expose
    @SerializedName("user_id")
    var userId: String? = null

    @Expose
    @SerializedName("user_name")
    var userName: String? = null

    @Expose
    @SerializedName("post_attachment")
    var postAttachment: PostAttachment? = null

    // Falls back to the raw JSON value while no stored photos exist
    @Expose
    @SerializedName("photo")
    @Ignore
    var photo: Any? = null
        get() {
            // Example: if photoRealm holds two images, photo returns that RealmList, and photoList
            // copies both images back out. If photoRealm is null or empty, the value Gson parsed
            // comes through unchanged.
            return if (photoRealm == null || photoRealm!!.isEmpty()) {
                field
            } else {
                photoRealm
            }
        }

    // The assigned value is ignored; the list is rebuilt from photo
    var photoRealm: RealmList<NewImageData>? = null
        set(value) {
            // Because photo is @Ignore and so not stored by Realm, this list is the stored copy of
            // the photos. It is computed from photo at the moment of assignment, so an unset photo
            // gives an empty list.
            field = photoList
        }

    @Expose
    @SerializedName("banner")
    var banner:String ?= null

    @Expose
    @SerializedName("avatar")
    var avatar: String? = null

    @Expose
    @SerializedName("group_avatar")
    var groupAvatar: String? = null

    @Expose
    @SerializedName("group_name")
    var groupName: String? = null

    @Expose
    @SerializedName("pinned_at")
    var pinnedAt: Long? = null

    @Expose
    @SerializedName("duration")
    var duration: String? = null

    @Expose
    @SerializedName("cover")
    var cover: String? = null

    @Expose
    @SerializedName("message_created_at")
    var messageCreatedAt: Long? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("valid_from")
    var validFrom: String? = null

    @Expose
    @SerializedName("valid_to")
    var validTo: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("lat")
    var lat: String? = null

    @Expose
    @SerializedName("lon")
    var lon: String? = null

    /**
     * Builds a new list on every read and never changes photo or photoRealm.
     */
    val photoList: RealmList<NewImageData>
        get() {
            val listResult: RealmList<NewImageData> = RealmList()
            val value = photo
            if (value != null) {
                // A single object such as one with url and ratio keys gives one image, with
                // original taken from url and ratio from ratio. A missing key leaves that field
                // null.
                if (value is Map<*, *>) {
                    val data = NewImageData()
                    // The cast is unchecked, so url and ratio values must be strings (or absent)
                    // for the assignments below to succeed.
                    val photoData = value as Map<String, String>
                    data.original = photoData.get("url")
                    data.ratio = photoData.get("ratio")
                    listResult.add(data)
                } else if (value is List<*>) {
                    for (item in value) {
                        // Every element must be a map or a stored image; any other element throws
                        // ClassCastException.
                        val data = NewImageData()
                        // Elements that are already NewImageData, as when photo returns
                        // photoRealm, are copied field by field into fresh objects.
                        if (item is NewImageData) {
                            data.original = item.original
                            data.ratio = item.ratio
                        } else {
                            val photoData = item as Map<String, String>
                            data.original = photoData.get("url")
                            data.ratio = photoData.get("ratio")
                        }
                        listResult.add(data)
                    }
                } else if (value is String) {
                    // A bare string becomes one image whose only set field is original.
                    listResult.add(NewImageData(original = value))
                }
            }
            // A null photo, or a value of any other type, gives an empty list.
            return listResult
        }

    // Only a marker is parcelled; the fields are not written
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // Reads the marker written by writeToParcel so the parcel's position stays aligned.
            // The returned object has every field null.
            parcel.readInt()
            return Attachment()
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
