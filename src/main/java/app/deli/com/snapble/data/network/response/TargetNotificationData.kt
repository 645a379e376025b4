/*
 * Holds the target fields of a notification as read by Gson, where the JSON key "member_id" fills
 * user_id, and moves them through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, so any field that is added, removed or reordered must
 * be changed in both together.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TargetNotificationData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("event_id") var event_id: String? = null,
    @Expose @SerializedName("post_id") var post_id: String? = null,
    @Expose @SerializedName("member_id") var user_id: String? = null,
    @Expose @SerializedName("challenge_id") var challenge_id: String? = null,
    @Expose @SerializedName("promotion_id") var promotion_id: String? = null,
    @Expose @SerializedName("partner_id") var partner_id: String? = null,
    @Expose @SerializedName("my_promotion_id") var my_promotion_id: String? = null,
    @Expose @SerializedName("target_id") var target_id: String? = null,
    @Expose @SerializedName("type") var type: Int? = null,
    @Expose @SerializedName("webview") var webview: String? = null,
    @Expose @SerializedName("backdrop") var backdrop: Int? = null,
    @Expose @SerializedName("react_icon") val react_icon: String? = null
) : CoreData() {
    /**
     * Writes the nine strings first, then type, webview, backdrop and react_icon. A Parcel stores
     * no field names, so this order is the only thing the reader can rely on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(event_id)
        parcel.writeString(post_id)
        parcel.writeString(user_id)
        parcel.writeString(challenge_id)
        parcel.writeString(promotion_id)
        parcel.writeString(partner_id)
        parcel.writeString(my_promotion_id)
        parcel.writeString(target_id)

        // A Parcel cannot hold a null Int, so a flag goes first: a null type writes just 0, and a
        // type of 3 writes 1 and then 3.
        if(type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }

        parcel.writeString(webview)

        // Uses the same flag scheme as type, so the reader knows whether a value int follows.
        if(backdrop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backdrop!!)
        }

        parcel.writeString(react_icon)
    }

    companion object CREATOR : Parcelable.Creator<TargetNotificationData> {
        override fun createFromParcel(parcel: Parcel): TargetNotificationData {
            // Named arguments are evaluated in the order written here, so this listing must follow
            // writeToParcel exactly.
            return TargetNotificationData(
                url = parcel.readString(),
                event_id = parcel.readString(),
                post_id = parcel.readString(),
                user_id = parcel.readString(),
                challenge_id = parcel.readString(),
                promotion_id = parcel.readString(),
                partner_id = parcel.readString(),
                my_promotion_id = parcel.readString(),
                target_id = parcel.readString(),

                type = when(parcel.readInt()) {
                    // Flag 0 means no value was written. Any other flag reads the next int, so the
                    // pair 1 then 3 gives a type of 3.
                    0 -> null
                    else -> {
                        parcel.readInt()
                    }
                },
                webview = parcel.readString(),

                backdrop =  when(parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt()
                          },

                react_icon = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TargetNotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
