/*
 * Holds a push message with display text, an image, a sound, a background flag, a timestamp and a
 * nested Payload, parsed by Gson and carried between Android components as a Parcelable.
 * writeToParcel fixes a field order that the private Parcel constructor reads back in the same
 * sequence, so adding or reordering a field means changing both together.
 */
package app.deli.com.snapble.services.socket.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushSocketMessage(@SerializedName("image")
                                    @Expose
                                    val image: String? = null,
                                    @SerializedName("is_background")
                                    @Expose
                                    val isBackground: Boolean? = false,
                                    @SerializedName("payload")
                                    @Expose
                                    val payload: Payload? = null,
                                    @SerializedName("sound")
                                    @Expose
                                    val sound: String? = null,
                                    @SerializedName("title")
                                    @Expose
                                    val title: String? = null,
                                    @SerializedName("message")
                                    @Expose
                                    val message: String? = null,
                                    @SerializedName("timestamp")
                                    @Expose
                                    val timestamp: Long? = 0): Parcelable {
	// Each nullable non-string field is preceded by a presence flag (0 = null, 1 = present)
	private constructor(source: Parcel) : this(
		source.readString(),
		if (0 != source.readInt()) source.readInt() != 0 else null,
		if (0 != source.readInt()) Payload.CREATOR.createFromParcel(source) else null,
		source.readString(),
		source.readString(),
		source.readString(),
		if (0 != source.readInt()) source.readLong() else null)

	override fun describeContents() = 0

	/**
	 * Strings go through writeString, which records null on its own, so they need no separate
	 * flag.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(image)
		// A Boolean takes two ints, a presence flag and then 1 or 0. For example, false writes 1,
		// 0, and null writes only 0.
		if (isBackground == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt((if (isBackground) 1 else 0))
		}
		if (payload == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// The payload is written inline rather than through writeParcelable, so no class name
			// is recorded. The reader must therefore call Payload.CREATOR directly at this same
			// position.
			payload.writeToParcel(dest, flags)
		}
		writeString(sound)
		writeString(title)
		writeString(message)
		// The timestamp comes last. A null value writes just the 0 flag, and a present value
		// writes the flag 1 followed by a long.
		writeInt(if (timestamp == null) 0 else 1)
		if (timestamp != null) writeLong(timestamp)
	}

	companion object {
		/**
		 * The Android framework looks up this static CREATOR to rebuild instances, including
		 * arrays through newArray.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<PushSocketMessage> = object : Parcelable.Creator<PushSocketMessage> {
			override fun createFromParcel(source: Parcel): PushSocketMessage = PushSocketMessage(source)
			override fun newArray(size: Int): Array<PushSocketMessage?> = arrayOfNulls(size)
		}
	}

}
