/*
 * Embedded Realm value holding a modified-date string, which Gson fills from the JSON key
 * "content". It is also Parcelable, so it can be passed between Android components.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class ModifiedDate(
    @SerializedName("content")
    @Expose
    var modifiedDate: String? = null
) : RealmObject(), Parcelable {

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(this.modifiedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModifiedDate> {
        /**
         * Reads back the single string that writeToParcel wrote, and a null written there comes
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): ModifiedDate = ModifiedDate(parcel.readString())

        override fun newArray(p1: Int): Array<ModifiedDate?> = arrayOfNulls(p1)
    }

}
