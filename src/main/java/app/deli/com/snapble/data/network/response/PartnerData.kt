/*
 * Holds one partner record that Gson fills from JSON and that Android passes between components as
 * a Parcelable. writeToParcel writes the fields in constructor order, and CREATOR reads them back
 * in that same order straight into the primary constructor, so the two lists must change together.
 * Equality and hashing look only at uuid.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerData(
    @Expose
    @SerializedName("name")
    var name: String = "",
    @Expose
    @SerializedName("uuid")
    var uuid: String? = null,
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("level")
    var level: Int = 0,
    @Expose
    @SerializedName("image")
    var image: String? = "",
    @Expose
    @SerializedName("banner")
    var banner: String? = null,
    @Expose
    @SerializedName("video")
    var video: String? = null,
    @Expose
    @SerializedName("list_banner")
    var list_banner: MutableList<String> = mutableListOf(),
    @Expose
    @SerializedName("title")
    var title: String = "",
    @Expose
    @SerializedName("description")
    var description: String = "",
    @Expose
    @SerializedName("address")
    var address: String = "",
    @Expose
    @SerializedName("phone")
    var phone: String = "",
    @Expose
    @SerializedName("web")
    var web: String = "",
    @Expose
    @SerializedName("facebook")
    var facebook: String = "",
    @Expose
    @SerializedName("email")
    var email: String = "",
    @Expose
    @SerializedName("keyword")
    var keyword: String = "",
    @Expose
    @SerializedName("is_follow")
    var is_follow: Int = 0,
    @Expose
    @SerializedName("youtube")
    var youtube: String = "",
    @Expose
    @SerializedName("twitter")
    var twitter: String = "",
    @Expose
    @SerializedName("instagram")
    var instagram: String = "",
    @Expose
    @SerializedName("view_status")
    var view_status: Int = 2,
    @Expose
    @SerializedName("avatar")
    var avatarImage: Any? = null
) : CoreData() {

    /** The banner if set, otherwise the first entry of [list_banner], or null. */
    fun getPBanner(): String? {
        // Null, empty and whitespace-only banners all fall back to the list; for example, banner "
        // " with list_banner ["a","b"] returns "a", and banner null with an empty list returns
        // null.
        return when {
            banner.isNullOrBlank() -> {
                if (list_banner.isNotEmpty()) list_banner[0] else null
            }
            else -> {
                banner
            }
        }
    }

    // Declared in the body, so it is not parcelled, comes back false after createFromParcel or
    // copy(), and plays no part in equals or hashCode.
    var isChosen = false

    // Partners are considered equal when their uuids match.
    override fun equals(other: Any?): Boolean {
        // Every other field is ignored, and two partners whose uuids are both null compare equal,
        // because null == null is true.
        return when (other) {
            is PartnerData -> uuid == other.uuid
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Hashes the same single field equals compares, so equal partners share a hash; a null
        // uuid hashes to 0.
        return uuid?.hashCode() ?: 0
    }

    // Write order is the contract with createFromParcel; inserting, removing or reordering a line
    // here shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uuid)
        parcel.writeString(id)
        parcel.writeInt(level)
        parcel.writeString(image)
        parcel.writeString(banner)
        parcel.writeString(video)
        parcel.writeStringList(list_banner)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(web)
        parcel.writeString(facebook)
        parcel.writeString(email)
        parcel.writeString(keyword)
        parcel.writeInt(is_follow)
        parcel.writeString(youtube)
        parcel.writeString(twitter)
        parcel.writeString(instagram)
        parcel.writeInt(view_status)
        // writeValue records the value's type alongside it so readValue can rebuild it, which only
        // works when avatarImage holds a type Parcel knows how to write.
        parcel.writeValue(avatarImage)
    }

    companion object CREATOR : Parcelable.Creator<PartnerData> {
        override fun createFromParcel(parcel: Parcel): PartnerData {
            // Arguments are positional and must line up with the writes; the !! reads rely on
            // those fields being non-null Strings or a non-null list when written.
            return PartnerData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readValue(PartnerData::class.java.classLoader)
            )
        }

        /**
         * Gives Android a null-filled array of the requested size for reading parcelled arrays.
         */
        override fun newArray(size: Int): Array<PartnerData?> {
            return arrayOfNulls(size)
        }
    }
}
