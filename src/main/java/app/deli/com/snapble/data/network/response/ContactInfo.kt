/*
 * Parcelable contact with a Gson-mapped name and phone plus local selection, photo and id fields.
 * Equality and hashing look at phone alone, so entries with the same number collapse in sets and
 * maps whatever their name, photo or id. The parcel constructor and writeToParcel must list the
 * fields in the same order.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactInfo(
        @SerializedName("name")
        @Expose
        var name: String? = null,
        @SerializedName("phone")
        @Expose
        var phone: String? = null,
        var isSelected: Boolean = false,
        var photoUri: String? = null,
        var id: String? = null) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: name, phone, selection int, photoUri, id.
     * Reordering either side shifts every value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString())

    // Contacts are identified by phone number only
    override fun equals(other: Any?): Boolean {
        return (other is ContactInfo) && this.phone == other.phone
    }

    /**
     * Matches equals: a null phone hashes to 0, and all contacts without a phone compare equal.
     */
    override fun hashCode(): Int {
        return phone?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        // Stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(photoUri)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android parcel framework can find it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ContactInfo> {
        override fun createFromParcel(parcel: Parcel): ContactInfo {
            return ContactInfo(parcel)
        }

        override fun newArray(size: Int): Array<ContactInfo?> {
            return arrayOfNulls(size)
        }
    }
}
