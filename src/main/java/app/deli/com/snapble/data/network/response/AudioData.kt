/*
 * Holds a Gson-mapped audio entry with its duration and "mine_type" value, renders the duration as
 * a minutes:seconds string, and carries itself across a Parcel through writeToParcel and the
 * CREATOR.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AudioData(

		@Expose
		@SerializedName("audio")
		var audio: String? = null,

		@Expose
		@SerializedName("duration")
		var duration: Long = 0,

		@Expose
		@SerializedName("mine_type")
		var mineType: String? = null

) : CoreData() {

	fun convertFormattedStr(): String {
		var tempDuration = duration
		// Whole minutes are split off first and the remainder becomes seconds, each padded to two
		// digits: duration 125 gives "02:05" and 45 gives "00:45".
		val minutes = if (tempDuration >= 60) {
			val mins = tempDuration / 60
			tempDuration -= 60 * mins
			if (mins < 10) "0$mins" else "$mins"
		} else "00"
		val seconds = if (tempDuration < 10) "0$tempDuration" else "$tempDuration"
		return "$minutes:$seconds"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(audio)
		out.writeLong(duration)
		out.writeString(mineType)
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<AudioData> {
			// Reads the fields in the same order that writeToParcel writes them: string, long,
			// string.
			override fun createFromParcel(parcel: Parcel) =
					AudioData(parcel.readString(), parcel.readLong(), parcel.readString())

			override fun newArray(size: Int) = arrayOfNulls<AudioData>(size)
		}
	}
}
