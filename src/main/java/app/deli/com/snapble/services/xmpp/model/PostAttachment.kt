/*
 * Models an attachment on a post, read from JSON by Gson and kept by Realm as an embedded object.
 * The photo key may arrive as a string, a map or a list. Its raw value therefore sits in an
 * ignored, unstored property, and photoList converts it into a list of image entries that
 * photoRealm stores. Reading photo afterwards prefers that stored list, so the conversion also
 * handles lists whose elements are already image entries.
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

@RealmClass(embedded = true)
open class PostAttachment : RealmObject(), Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("style")
    @Expose
    var style: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("banner")
    @Expose
    var banner: String? = null

    // The stored Realm list wins when it has entries; otherwise the raw parsed value is returned.
    @SerializedName("photo")
    @Expose
    @Ignore
    var photo: Any? = null
        get() {
            return if (photoRealm == null || photoRealm!!.isEmpty()) field else photoRealm
        }

    // The assigned value is ignored; the list is always rebuilt from photo.
    var photoRealm: RealmList<NewImageData>? = null
        set(value) {
            // photoList reads photo, which returns the current photoRealm when it has entries. A
            // populated list is therefore copied into fresh entries, while an empty or null one is
            // rebuilt from the raw parsed value.
            field = photoList
        }

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("mine_type")
    @Expose
    var mineType: String? = null

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String? = null

    @SerializedName("ratio")
    @Expose
    var ratio: String? = null

    @SerializedName("duration")
    @Expose
    var duration: String? = null

    @SerializedName("xmlns")
    @Expose
    var xmlns: String? = null

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Builds a new list on every read. A null photo, or a value of any type other than map, list
     * or string, yields an empty list.
     */
    val photoList: RealmList<NewImageData> get() {
        val photoListLocal = RealmList<NewImageData>()
        val photoTemp = photo
        if (photoTemp != null) {
            if (photoTemp is Map<*,*>) {
                photoListLocal.add(NewImageData().apply {
                    // Example: {"url": "a.jpg", "ratio": "1.5"} gives one entry with original
                    // a.jpg and ratio 1.5, and any missing key leaves that field null.
                    this.original = (photoTemp as Map<String,String?>)["url"]
                    this.ratio = photoTemp["ratio"]
                })
            } else if (photoTemp is List<*>) {
                // Every element must be a map or a stored image; any other element throws
                // ClassCastException.
                photoTemp.forEach {
                    photoListLocal.add(NewImageData().apply {
                        // Elements are already image entries when photo returned the stored
                        // photoRealm list. Their values are copied into new entries rather than
                        // reusing the stored objects.
                        if (it is NewImageData) {
                            this.original = it.original
                            this.ratio = it.ratio
                        } else {
                            this.original = (it as Map<String, String>)["url"]
                            this.ratio = it["ratio"]
                        }
                    })
                }
            } else if (photoTemp is String) {
                // A plain string is taken as the image address, giving a one-entry list whose
                // original is that string.
                photoListLocal.add(NewImageData(original = photoTemp))
            }
        }
        return photoListLocal
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PostAttachment> {
        override fun createFromParcel(parcel: Parcel): PostAttachment {
            parcel.readInt()
            return PostAttachment()
        }

        override fun newArray(size: Int): Array<PostAttachment?> {
            return arrayOfNulls(size)
        }
    }


}
