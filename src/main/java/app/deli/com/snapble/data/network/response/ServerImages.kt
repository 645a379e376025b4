/*
 * Holds image strings from a JSON response, filled by Gson through the serialized names, and
 * carries the same values through an Android Parcel. The keys cover rectangle and square sizes, a
 * set of numeric keys, the original and a path. writeToParcel writes all twenty-one strings in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order. The two lists must
 * stay aligned, so adding, removing or moving a field means changing both.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a key missing from the JSON leaves
 * its property null. The defaults also allow an empty instance to be built.
 */
data class ServerImages(

        @Expose
        @SerializedName("rectangle")
        var rectangle: String? = null,
        @Expose
        @SerializedName("rectangle_l")
        var rectangle_l: String? = null,
        @Expose
        @SerializedName("rectangle_m")
        var rectangle_m: String? = null,
        @Expose
        @SerializedName("rectangle_s")
        var rectangle_s: String? = null,
        @Expose
        @SerializedName("rectangle_xs")
        var rectangle_xs: String? = null,
        @Expose
        @SerializedName("square")
        var original: String? = null,
        @Expose
        @SerializedName("square_l")
        var square_l: String? = null,
        @Expose
        @SerializedName("square_m")
        var square_m: String? = null,
        @Expose
        @SerializedName("square_s")
        var square_s: String? = null,
        @Expose
        @SerializedName("square_xs")
        var square_xs: String? = null,
        @Expose
        @SerializedName("405")
        var value405: String? = null,
        @Expose
        @SerializedName("594")
        var value594: String? = null,
        @Expose
        @SerializedName("1142")
        var value1142: String? = null,
        @Expose
        @SerializedName("1158")
        var value1158: String? = null,
        @Expose
        @SerializedName("96")
        var value96: String? = null,
        @Expose
        @SerializedName("144")
        var value144: String? = null,
        @Expose
        @SerializedName("174")
        var value174: String? = null,
        @Expose
        @SerializedName("216")
        var value216: String? = null,
        @Expose
        @SerializedName("240")
        var value240: String? = null,
        @Expose
        @SerializedName("original")
        var full: String? = null,
        @Expose
        @SerializedName("path")
        var path: String? = null


) : CoreData() {

    // writeString accepts null and readString then returns null, so null fields survive the round
    // trip. The sequence here is the wire format that createFromParcel depends on.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rectangle)
        out.writeString(rectangle_l)
        out.writeString(rectangle_m)
        out.writeString(rectangle_s)
        out.writeString(rectangle_xs)
        // The JSON key square is stored in the property original, while the key original is stored
        // in full further down.
        out.writeString(original)
        out.writeString(square_l)
        out.writeString(square_m)
        out.writeString(square_s)
        out.writeString(square_xs)
        out.writeString(value405)
        out.writeString(value594)
        out.writeString(value1142)
        out.writeString(value1158)
        out.writeString(value96)
        out.writeString(value144)
        out.writeString(value174)
        out.writeString(value216)
        out.writeString(value240)
        out.writeString(full)
        out.writeString(path)
    }

    // Android finds a Parcelable's static CREATOR to rebuild instances, and naming the companion
    // CREATOR gives it one.
    companion object CREATOR : Parcelable.Creator<ServerImages> {
        /**
         * Named arguments are evaluated in source order, so each read takes the next string in the
         * parcel. A field's place in this list, not its name, decides which written value it
         * receives.
         */
        override fun createFromParcel(parcel: Parcel): ServerImages {
            return ServerImages(
                    rectangle = parcel.readString(),
                    rectangle_l = parcel.readString(),
                    rectangle_m = parcel.readString(),
                    rectangle_s = parcel.readString(),
                    rectangle_xs = parcel.readString(),
                    original = parcel.readString(),
                    square_l = parcel.readString(),
                    square_m = parcel.readString(),
                    square_s = parcel.readString(),
                    square_xs = parcel.readString(),
                    value405 = parcel.readString(),
                    value594 = parcel.readString(),
                    value1142 = parcel.readString(),
                    value1158 = parcel.readString(),
                    value96 = parcel.readString(),
                    value144 = parcel.readString(),
                    value174 = parcel.readString(),
                    value216 = parcel.readString(),
                    value240 = parcel.readString(),
                    full = parcel.readString(),
                    path = parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size, so a size of 3 gives three empty slots.
         */
        override fun newArray(size: Int): Array<ServerImages?> {
            return arrayOfNulls(size)
        }
    }
}
