/*
 * Maps a stored integer to one of five filter kinds, each carrying that integer as type, so
 * getCurrentTypeFilter(x.type) gives back x.
 */
package app.deli.com.snapble.ui.custom.new_local_media

sealed class NewTypeFilterLocalMedia(val type: Int) {
    companion object {
        fun getCurrentTypeFilter(value: Int, keyword: String? = null): NewTypeFilterLocalMedia {
            // Any value above 3 or below 0 falls to FilterViaYear.
            return when(value) {
                0 -> FilterNone
                1 -> FilterViaGroup
                2 -> FilterViaDay
                3 -> FilterViaMonth
                else -> FilterViaYear
            }
        }
    }

    object FilterNone: NewTypeFilterLocalMedia(0)

    object FilterViaGroup: NewTypeFilterLocalMedia(1)

    object FilterViaDay: NewTypeFilterLocalMedia(2)

    object FilterViaMonth: NewTypeFilterLocalMedia(3)

    object FilterViaYear: NewTypeFilterLocalMedia(4)
}
