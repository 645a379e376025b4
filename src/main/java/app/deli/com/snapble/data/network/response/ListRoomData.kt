/*
 * A page of last-message entries, read from the JSON "message" key, plus optional pagination. It
 * can be written to a Parcel and rebuilt from one, and the writer and reader must follow exactly
 * the same order.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListRoomData(
    @SerializedName("message")
    @Expose
    val last_messages: List<LastMessageData> = mutableListOf(),
    @SerializedName("pagination")
    @Expose
    val pagination: Pagination?= null
) : CoreData() {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries follow. For example, 3 entries
        // write 3 and then each entry in turn.
        parcel.writeInt(last_messages.size)
        last_messages.forEach {
            it.writeToParcel(parcel, flags)
        }

        // A flag of 1 or 0 records whether pagination follows. The reader checks this flag after
        // all list entries and builds Pagination only when the flag is nonzero.
        pagination?.let {
            parcel.writeInt(1)
            pagination.writeToParcel(parcel, flags)
        } ?:
        run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ListRoomData> {
        override fun createFromParcel(parcel: Parcel): ListRoomData {
            return ListRoomData(
                mutableListOf<LastMessageData>().apply {
                    // Reads the count that was written first. All entries have to be consumed
                    // before the pagination flag is read, because that is the order in which they
                    // were written.
                    val size = parcel.readInt();
                    for (i in 0 until size) {
                        val item = LastMessageData.CREATOR.createFromParcel(parcel)
                        add(item);
                    }
                },
                if (parcel.readInt() != 0) Pagination.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ListRoomData?> {
            return arrayOfNulls(size)
        }
    }


}
