/*
 * Embedded Realm object holding a partner id from the JSON key "id", parcelled as a single string.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Partner(
    @SerializedName("id")
    @Expose
    var id: String? = null
): RealmObject(), Parcelable {

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(this.id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        /**
         * Restores the id from the one string that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): Partner = Partner(parcel.readString())

        override fun newArray(p1: Int): Array<Partner?> = arrayOfNulls(p1)
    }
}
