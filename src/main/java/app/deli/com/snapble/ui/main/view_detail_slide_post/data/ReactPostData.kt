/*
 * Parcelable model for one page of reactions plus optional pagination. writeToParcel and
 * createFromParcel must keep the same order: list size, each InfoReaction, then a presence flag
 * and the pagination.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReactPostData(
		@SerializedName("list") @Expose val list: List<InfoReaction> = ArrayList(),
		@SerializedName("pagination") @Expose val pagination: Pagination? = null
) : CoreData() {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The size comes first so the reader knows how many entries follow; e.g. 3 reactions write
		// 3, then three entries.
		parcel.writeInt(list.size)
		list.forEach {
			it.writeToParcel(parcel, flags)
		}
		// Flag 0 marks a null pagination; 1 means a pagination follows.
		if (pagination == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			pagination.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR: Parcelable.Creator<ReactPostData> {
		override fun createFromParcel(parcel: Parcel): ReactPostData {
			val list = mutableListOf<InfoReaction>()
			val size = parcel.readInt()
			for (i in 0 until size) {
				list.add(InfoReaction.CREATOR.createFromParcel(parcel))
			}
			val isPagination = parcel.readInt()
			// Any nonzero flag reads a pagination, matching the 1 written above.
			val pagination: Pagination? = when (isPagination) {
				0 -> null
				else -> Pagination.CREATOR.createFromParcel(parcel)
			}

			return ReactPostData(list, pagination)
		}

		override fun newArray(size: Int): Array<ReactPostData?> = arrayOfNulls(size)
	}
}
