/*
 * Keeps a message's reactions in two forms: Gson fills the untyped items from the "item" key,
 * which may be one object or an array, while Realm persists only the typed reactItem list. Any
 * assignment to reactItem stores a list rebuilt by reactRealms from items. Once that list is
 * non-empty, items returns it instead of the parsed value.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class ReactResponse : RealmObject(), Parcelable {
    /**
     * Realm ignores this field, so after a reload only reactItem carries the data; the getter
     * prefers that list whenever it has elements.
     */
    @SerializedName("item")
    @Expose
    @Ignore
    var items: Any? = null
        get() = if (reactItem.isNullOrEmpty()) field else reactItem

    // Always rebuilt from the parsed items; the assigned value is not used.
    var reactItem: RealmList<ReactItem>? = null
        set(value) {
            field = reactRealms
        }

    /**
     * Builds a fresh, unmanaged list on each read, so changing the result does not change this
     * object.
     */
    val reactRealms: RealmList<ReactItem>
        get() {
            val reactRealms = RealmList<ReactItem>()
            val currentItems = items
            if (currentItems != null) {
                // A single object, e.g. {"user_id":"7","name":"A"}, yields a list of one item
                // whose reactId is null.
                if (currentItems is Map<*, *>) {
                    val user = ReactItem()
                    // A missing key leaves that field null.
                    user.userId = currentItems["user_id"]?.toString()
                    user.name = currentItems["name"]?.toString()
                    user.reactId = currentItems["react_id"]?.toString()
                    reactRealms.add(user)
                } else if (currentItems is List<*>) {
                    for (o in currentItems) {
                        // Elements are already ReactItem when items returns the stored reactItem
                        // list; each one is copied field by field into a new instance.
                        if (o is ReactItem) {
                            val copy = ReactItem()
                            copy.userId = o.userId
                            copy.name = o.name
                            copy.reactId = o.reactId
                            reactRealms.add(copy)
                            continue
                        }
                        // Any other element, including null, fails this cast and the whole read
                        // throws.
                        val map = o as Map<*, *>
                        val user = ReactItem()
                        user.userId = map["user_id"]?.toString()
                        user.name = map["name"]?.toString()
                        user.reactId = map["react_id"]?.toString()
                        reactRealms.add(user)
                    }
                }
            }
            return reactRealms
        }

    /**
     * @return list of react items
     */
    val reactList: List<ReactItem>
        get() {
            // Returns only elements that are already ReactItem, so map-form entries from parsing
            // give an empty list until reactItem has been filled.
            val reactItems = ArrayList<ReactItem>()
            if (items == null) {
                return reactItems
            }
            if (items is List<*>) {
                if (items as? List<*> != null) {
                    for (o in items as List<*>) {
                        if (o is ReactItem) {
                            reactItems.add(o)
                        }
                    }
                }
            }
            return reactItems
        }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReactResponse> = object : Parcelable.Creator<ReactResponse> {
            override fun createFromParcel(parcel: Parcel): ReactResponse {
                val react = ReactResponse()
                parcel.readInt()
                return react
            }

            override fun newArray(size: Int): Array<ReactResponse?> {
                return arrayOfNulls<ReactResponse>(size)
            }
        }
    }
}
