/*
 * Closed set of media filter modes, each a singleton object holding an Int code from 0 to 4.
 * getCurrentTypeFilter maps a stored code back to its object, e.g. 3 gives FilterViaMonth. Any
 * code outside 0 to 3, including negatives and 7, yields FilterViaYear.
 */
package app.deli.com.snapble.ui.custom.local_media

sealed class TypeFilterLocalMedia(val type: Int) {
    companion object {

        fun getCurrentTypeFilter(value: Int,keyword: String? = null) = when(value) {
            TypeFilterLocalMedia.FilterNone.type -> TypeFilterLocalMedia.FilterNone
            TypeFilterLocalMedia.FilterViaGroup.type -> TypeFilterLocalMedia.FilterViaGroup
            TypeFilterLocalMedia.FilterViaDay.type -> TypeFilterLocalMedia.FilterViaDay
            TypeFilterLocalMedia.FilterViaMonth.type -> TypeFilterLocalMedia.FilterViaMonth
            else -> FilterViaYear
        }
    }

    object FilterNone: TypeFilterLocalMedia(0)

    object FilterViaGroup: TypeFilterLocalMedia(1)

    object FilterViaDay: TypeFilterLocalMedia(2)

    object FilterViaMonth: TypeFilterLocalMedia(3)

    object FilterViaYear: TypeFilterLocalMedia(4)
}
