/*
 * Carries one optional post, mapped from JSON through Gson annotations, and moves it through an
 * Android Parcel. A 0/1 presence flag is written before the nested post, so the reader knows
 * whether a post follows.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildPostDetailData(
    @field:SerializedName("post")
    @field:Expose
    var post: PersonalHomeData? = null
) : CoreData() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag order must match createFromParcel. A 0 yields a null post and nothing more is
        // read, while a 1 hands the following bytes to PersonalHomeData.CREATOR.
        if (post == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            post?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildPostDetailData?> =
            object : Parcelable.Creator<ChildPostDetailData?> {
                override fun createFromParcel(source: Parcel): ChildPostDetailData {
                    return ChildPostDetailData(
                        if (source.readInt() == 0) null else PersonalHomeData.CREATOR.createFromParcel(
                            source
                        )
                    )
                }

                override fun newArray(size: Int): Array<ChildPostDetailData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
