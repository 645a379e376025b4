/*
 * Carries a tab's type, title and array of string values, and implements Parcelable so a TabData
 * can be written to and rebuilt from a Parcel.
 */
package app.deli.com.snapble.ui.custom.data

import android.os.Parcel
import android.os.Parcelable

data class TabData(var tabType: String? = null, var tabTitle: String? = null, var tabValue: Array<String> = emptyArray())
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabType)
        parcel.writeString(tabTitle)
        parcel.writeStringArray(tabValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabData> {
        override fun createFromParcel(parcel: Parcel): TabData {
            // Fields are read back in the order writeToParcel wrote them; the !! throws if the
            // array slot holds null.
            return TabData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArray()!!)
        }

        override fun newArray(size: Int): Array<TabData?> {
            return arrayOfNulls(size)
        }
    }
}
