/*
 * Holds one page of explore results: optional pagination, search keywords and event entries parsed
 * from JSON. writeToParcel and CREATOR.createFromParcel must keep the same field order. That order
 * is the pagination flag and body, the keyword list, the event count, then each event. Any
 * mismatch shifts every later read out of alignment.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildEventExploreResponse(

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null,

    @SerializedName("keywords")
    @Expose
    val keywords: List<String> = arrayListOf(),

    @SerializedName("list")
    @Expose
    val list: List<ChildExploreEventData> = arrayListOf(),
) : CoreData() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // 0/1 flag marks whether a pagination follows
            if(pagination == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Pagination writes its own fields directly after the 1, which is where
                // createFromParcel reads them back.
                pagination.writeToParcel(out, flags)
            }
            writeStringList(keywords)
            writeInt(list.size)
            list.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChildEventExploreResponse> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            val pagination = if(readInt() == 0) {
                null
            } else {
                Pagination.CREATOR.createFromParcel(parcel)
            }
            // Reads the keywords that writeStringList stored between the pagination block and the
            // event count.
            val tmpList = createStringArrayList()
            val eventList = mutableListOf<ChildExploreEventData>()
            // The event count is read once as the loop bound. Each ChildExploreEventData then
            // reads its own fields in sequence.
            for(i in 0 until readInt()) {
                eventList.add(ChildExploreEventData.createFromParcel(parcel))
            }
            ChildEventExploreResponse(pagination, tmpList, eventList)
        }

        override fun newArray(size: Int): Array<ChildEventExploreResponse?> {
            return arrayOfNulls(size)
        }
    }
}
