/*
 * Holds seven optional attachment strings that Gson fills by JSON key and Realm stores embedded in
 * a parent object. Unlike Remove, Replacement and Seen, it parcels every field, writing them in
 * constructor order so that CREATOR can rebuild the object by passing the reads straight to the
 * constructor.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Every parameter defaults to null, which gives the no-argument constructor Realm needs.
 */
@RealmClass(embedded = true)
open class ReplyAttachment(@SerializedName("xmlns")
                           @Expose
                           var xmlns: String? = null, @SerializedName("name")
                           @Expose
                           var name: String? = null, @SerializedName("image")
                           @Expose
                           var image: String? = null, @SerializedName("id")
                           @Expose
                           var id: String? = null, @SerializedName("thumbnail")
                           @Expose
                           var thumbnail: String? = null, @SerializedName("address")
                           @Expose
                           var address: String? = null, @SerializedName("phone")
                           @Expose
                           var phone: String? = null) : RealmObject(), Parcelable {

    // parcelable
    override
    fun describeContents(): Int {
        return 0
    }

    override
    /**
     * The order here must match the read order in createFromParcel; writeString accepts null, so
     * absent fields survive the round trip.
     */
    fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(xmlns)
        out.writeString(name)
        out.writeString(image)
        out.writeString(id)
        out.writeString(thumbnail)
        out.writeString(address)
        out.writeString(phone)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReplyAttachment> = object : Parcelable.Creator<ReplyAttachment> {
            override
            fun createFromParcel(parcel: Parcel): ReplyAttachment {
                // Each readString returns the next written value or null, filling xmlns, name,
                // image, id, thumbnail, address and phone in turn.
                return ReplyAttachment(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString())
            }

            override
            fun newArray(size: Int): Array<ReplyAttachment?> {
                return arrayOfNulls<ReplyAttachment>(size)
            }
        }
    }
}
