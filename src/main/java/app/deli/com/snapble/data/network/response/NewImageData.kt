/*
 * Holds an image reference that Gson fills from JSON, that Realm stores embedded inside a parent
 * object, and that Android passes between components as a Parcelable. Constructor arguments are
 * plain parameters, which init copies into the properties. The parcel round trip carries all four
 * values, including localPath, which the @Transient marker keeps out of Gson's default
 * serialization.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class NewImageData(
    path: String? = null,
    original: String? = null,
    ratio: String? = null,
    localPath: String? = null
) : RealmObject(), Parcelable {
    @Expose
    @SerializedName("path")
    var path: String? = ""

    @Expose
    @SerializedName("original")
    var original: String? = ""

    @Expose
    @SerializedName("ratio")
    var ratio: String? = ""

    // Not persisted by Realm
    @Transient
    var localPath: String? = null

    /**
     * This block runs after the property initializers above, so it overwrites their empty-string
     * defaults: NewImageData() ends with path, original and ratio all null, not "".
     */
    init {
        this.path = path
        this.original = original
        this.ratio = ratio
        this.localPath = localPath
    }

    /***
     * Return image url path (path first, original second, null last)
     */
    val imageUrl: String? get() {
        // Only null is skipped here, so a path of "" is returned even when original is set.
        if (path != null) return path
        if (original != null) return original
        return null
    }

    /**
     * The write order must match the argument order that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(original)
        parcel.writeString(ratio)
        parcel.writeString(localPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewImageData> {
        override fun createFromParcel(parcel: Parcel): NewImageData {
            return NewImageData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewImageData?> {
            return arrayOfNulls(size)
        }
    }
}
