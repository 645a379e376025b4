package app.deli.com.snapble.util

import android.os.Parcelable

/**
 * The CREATOR of a @Parcelize class, which Kotlin source cannot name directly
 * (the plugin adds the static field only in bytecode).
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelizeCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
