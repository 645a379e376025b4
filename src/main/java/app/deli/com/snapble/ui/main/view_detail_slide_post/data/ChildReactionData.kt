/*
 * Describes one reaction type: its identifier, name, image path and local icon name, the users who
 * reacted, and a selection flag. It also converts the reaction to and from a Parcel. writeToParcel
 * and CREATOR must keep the same field order: four strings, a user count, each user, then the
 * selected flag as an int. usersReact and selected carry no Gson annotations, so only the four
 * annotated fields are named for JSON mapping.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.UserPost

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildReactionData(
    @field:SerializedName("uuid")
    @field:Expose
    val uuid: String = "",
    @field:SerializedName("name")
    @field:Expose
    val name: String = "",
    @field:SerializedName("path")
    @field:Expose
    val path: String = "",
    @field:SerializedName("local_icon")
    @field:Expose
    val localIcon: String = "",
    var usersReact: List<UserPost> = ArrayList(),
    var selected: Boolean = false
) : CoreData() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeString(localIcon)
        // Writing the count first tells the reader how many UserPost records follow. An empty list
        // writes 0 and no records.
        dest.writeInt(usersReact.size)
        usersReact.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        /**
         * Looks up a drawable resource ID by its resource name in the app's own package.
         * getIdentifier returns 0 when no drawable has that name, for example an unknown
         * localIcon.
         */
        fun getDrawableFromName(context: Context, name: String): Int  =
                context.resources?.getIdentifier(
                    name,
                    "drawable",
                    context.packageName
                )!!

        @JvmField
        val CREATOR: Parcelable.Creator<ChildReactionData> =
            object : Parcelable.Creator<ChildReactionData> {
                override fun createFromParcel(source: Parcel): ChildReactionData {
                    // Each string is forced non-null with !!, so a parcel holding a null in any of
                    // these four slots throws here.
                    val id = source.readString()!!
                    val name = source.readString()!!
                    val path = source.readString()!!
                    val localIcon = source.readString()!!
                    val listSize = source.readInt()
                    val list = mutableListOf<UserPost>()
                    for (i in 0 until listSize) {
                        val data = UserPost.CREATOR.createFromParcel(source)
                        list.add(data)
                    }
                    // Any nonzero int reads as true, matching the 1 that writeToParcel writes for
                    // a selected reaction.
                    val selected = source.readInt() != 0
                    return ChildReactionData(
                        uuid = id,
                        name = name,
                        path = path,
                        localIcon = localIcon,
                        usersReact = list,
                        selected = selected
                    )
                }

                override fun newArray(size: Int): Array<ChildReactionData?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
