/*
 * Subclass of CoreData that adds no fields but has its own creator, so unparceling yields a
 * CoreGroupData. Like its parent, it writes one marker int and restores a default instance.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

open class CoreGroupData : CoreData() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Hides CoreData's creator, which would otherwise rebuild the parent type.
     */
    companion object CREATOR : Parcelable.Creator<CoreGroupData> {
        override fun createFromParcel(parcel: Parcel): CoreGroupData {
            parcel.readInt()
            return CoreGroupData()
        }

        override fun newArray(size: Int): Array<CoreGroupData?> {
            return arrayOfNulls(size)
        }
    }
}
