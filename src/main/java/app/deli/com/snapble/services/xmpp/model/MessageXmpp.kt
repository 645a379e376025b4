/*
 * Wraps a DataMessage under the JSON key "message" so it can travel in a Parcel as a nested
 * Parcelable.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageXmpp (
    @SerializedName("message")
    @Expose
    var message: DataMessage
) : Parcelable {
    /**
     * Reads the nested DataMessage with this class's loader, and a null result throws at the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<DataMessage>(MessageXmpp::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write must stay symmetric with the secondary constructor's read.
        parcel.writeParcelable(message, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageXmpp> {
        override fun createFromParcel(parcel: Parcel): MessageXmpp {
            return MessageXmpp(parcel)
        }

        override fun newArray(size: Int): Array<MessageXmpp?> {
            return arrayOfNulls(size)
        }
    }
}
