/*
 * Parcelable wrapper around optional ReactPostData; it writes a presence flag (0 null, 1 present)
 * before the nested data, and createFromParcel reads them back in that order.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReactPostDataResponse(
		@SerializedName("data") @Expose val data: ReactPostData? = null
) : CoreData() {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR: Parcelable.Creator<ReactPostDataResponse> {
		override fun createFromParcel(parcel: Parcel): ReactPostDataResponse {
			val isReactPostData = parcel.readInt()
			// The nested data is read through ReactPostData's CREATOR, so both classes share one
			// parcel stream.
			val data: ReactPostData? = when (isReactPostData) {
				0 -> null
				else -> ReactPostData.createFromParcel(parcel)
			}
			return ReactPostDataResponse(data)
		}

		override fun newArray(size: Int): Array<ReactPostDataResponse?> = arrayOfNulls(size)
	}

}
