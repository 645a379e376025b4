/*
 * Stores a content type's xmlns and type as a Realm object embedded in its parent record, readable
 * by Gson and passable through a Parcel.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Open, with defaults on every parameter, so Realm can subclass it and create it without
 * arguments.
 */
@RealmClass(embedded = true)
open class ContentType(
   @Expose
   @SerializedName("xmlns")
   var xmlns: String ? = null,

   @Expose
   @SerializedName("type")
   var type: String ? = null
): RealmObject(), Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   /**
    * CREATOR reads the two strings in the same order, xmlns then type, so both sides must change
    * together.
    */
   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(xmlns)
      dest.writeString(type)
   }

   companion object {

      @JvmField
      val CREATOR = object : Parcelable.Creator<ContentType> {
         override fun createFromParcel(parcel: Parcel): ContentType {
            return ContentType(
               parcel.readString(),
               parcel.readString()
            )
         }

         override fun newArray(size: Int): Array<ContentType?> {
            return arrayOfNulls(size)
         }
      }
   }
}
