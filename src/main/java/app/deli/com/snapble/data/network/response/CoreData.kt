/*
 * Base for response models that supplies shared helpers: compact number formatting, turning avatar
 * inputs into lists, and picking an image URL of a requested size from several image shapes. It
 * also holds validation fields and a header type taken from CoreAdapter.TypeDetailChat. Its
 * Parcelable form writes only a marker int, so parceling rebuilds a default instance and drops
 * every field.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.CommonUtils

open class CoreData : Parcelable {
    /**
     * Index i is the suffix for 1000^(i+1). A Long has at most 19 digits, giving index 5 at most.
     */
    val SUFFIXES = charArrayOf('k', 'm', 'g', 't', 'p', 'e')

    fun formatLargeNumb(number: Int): String? {
        return formatLargeNumb(number.toLong())
    }

    /**
     * Truncates rather than rounds. It keeps the leading digit group and, when that group is one
     * digit, adds a dot and the next digit unless that digit is 0. So 1234 gives value 1 and mod
     * 1, hence "1.2k"; 12345 gives mod 2, hence "12k"; 1000000 has '0' second, hence "1m". Values
     * below 1000, negatives included, come back unchanged.
     */
    fun formatLargeNumb(number: Long): String? {
        if (number < 1000) {
            return number.toString()
        }
        val s = number.toString()
        val value = (s.length - 1) / 3
        var mod = (s.length - 1) % 3 + 1
        // At most three leading characters plus one suffix.
        val buffer = CharArray(4)
        for (i in 0 until mod) {
            buffer[i] = s[i]
        }
        if (mod == 1 && s[1] != '0') {
            buffer[mod++] = '.'
            buffer[mod++] = s[1]
        }
        buffer[mod++] = SUFFIXES[value - 1]
        return String(buffer, 0, mod)
    }

    var validateError = ""
    var lastValidate = ""
    var hasError = false
    var typeHeader = CoreAdapter.TypeDetailChat.LIST_ITEMS

    /**
     * The result is always a list: lists pass through, a String or a NewImageData URL (null
     * becomes "") is wrapped, and anything else gives an empty list.
     */
    fun getAvatarGroupImage(imageValue: Any?): List<Any?> {
        return when (imageValue) {
            is MutableList<*> -> { imageValue }
            is String -> { mutableListOf(imageValue) }
            is NewImageData -> { mutableListOf(imageValue.imageUrl ?: "") }
            else -> { emptyList() }
        }
    }

    fun getRawStringImage(imageValue: Any, size: TypeImageSize? = TypeImageSize.Original): String? {
        return when(imageValue) {
            is ServerImages -> {
                when(size) {
                    TypeImageSize.SquareL -> {imageValue.square_l}
                    TypeImageSize.Value240 -> {imageValue.value240}
                    TypeImageSize.Value96 -> {imageValue.value96}
                    TypeImageSize.Value1158 -> {imageValue.value1158}
                    // Full falls back to path. Original, null and other sizes read path directly,
                    // unlike the parsed branch below.
                    TypeImageSize.Full -> { imageValue.full ?: imageValue.path }
                    else -> {imageValue.path}
                }
            }
            is NewImageData -> {
                imageValue.imageUrl
            }
            is MutableList<*> -> {
                // Get first resource
                if(imageValue.isNotEmpty() == true) {
                    // Get first resource from list
                    val item = imageValue.get(0)
                    // Only the first element is used; a null first element becomes "" and takes
                    // the final branch.
                    getRawStringImage(item ?: "", size)
                } else {
                    null
                }
            }
            else -> {
                // A non-null result is read by size; a null one means the value is taken as a
                // plain URL.
                val parseValue = CommonUtils.getDynamicImageField(imageValue)
                if (parseValue != null) {
                    // Here both Full and Original (the default) prefer full over path.
                    val isFull = if(size == TypeImageSize.Full) { true } else { size == TypeImageSize.Original }
                    when(size) {
                        TypeImageSize.SquareL -> { parseValue.square_l }
                        TypeImageSize.Value240 -> { parseValue.value240 }
                        TypeImageSize.Value1158 -> { parseValue.value1158 }
                        TypeImageSize.Value96 -> {parseValue.value96}
                        else -> {
                            when {
                               isFull -> { parseValue.full ?: parseValue.path }
                                else -> {
                                    parseValue.path
                                }
                            }
                        }
                    }
                } else {
                    // Precondition: input that does not parse must be a String, or this cast
                    // throws ClassCastException.
                    imageValue as String
                }
            }
        }
    }

    /**
     * createFromParcel reads this marker and returns a fresh object, so validateError,
     * lastValidate, hasError and typeHeader return to defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreData> {
        override fun createFromParcel(parcel: Parcel): CoreData {
            parcel.readInt()
            return CoreData()
        }

        override fun newArray(size: Int): Array<CoreData?> {
            return arrayOfNulls(size)
        }
    }

}
