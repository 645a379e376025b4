/*
 * Wraps an optional SocketResponse and push code so Gson can read them from JSON and Android can
 * pass them as a Parcelable. writeToParcel and the private Parcel constructor must walk the same
 * sequence of a presence flag followed by the value for each field.
 */
package app.deli.com.snapble.services.socket.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Payload(@SerializedName("data")
                   @Expose
                   val data: SocketResponse? = null,
                   @SerializedName("push_code")
                   @Expose
                   val pushCode: Int? = 0
) : Parcelable {
	// Each nullable field is preceded by a presence flag (0 = null, 1 = present)
	private constructor(source: Parcel) : this(
		if (0 != source.readInt()) SocketResponse.CREATOR.createFromParcel(source) else null,
		if (0 != source.readInt()) source.readInt() else null)

	override fun describeContents() = 0

	/**
	 * Order must match the private constructor exactly. For example, data null and pushCode 7
	 * writes the ints 0, 1, 7.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (data == null) {
			writeInt(0)
		} else {
			writeInt(1)
			data.writeToParcel(dest, flags)
		}
		writeInt(if (pushCode == null) 0 else 1)
		if (pushCode != null) writeInt(pushCode)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Payload> = object : Parcelable.Creator<Payload> {
			override fun createFromParcel(source: Parcel): Payload = Payload(source)
			override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
		}
	}

}
