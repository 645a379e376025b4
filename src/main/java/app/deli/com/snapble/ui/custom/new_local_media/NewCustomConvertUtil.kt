/*
 * Turns a flat list of local media into titled groups keyed by the formatted day, month or year of
 * each item's date, and rebuilds one such group for a given title and filter type. Dates are
 * multiplied by 1000 before formatting, so item.date is treated as seconds and the formatters
 * receive milliseconds. In filter mode each group is cut to eight items. Day titles can then be
 * swapped for today or yesterday labels.
 */
package app.deli.com.snapble.ui.custom.new_local_media

import android.content.Context
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.data.GroupLocalMediaData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.CommonUtils

class NewCustomConvertUtil {
    companion object {
        /**
         * Most real items a group keeps when isFilter is true.
         */
        private const val DEFAULT_LIMIT = 8
        /**
         * Groups keep the order in which their first item appears in listPicture, since groupBy
         * preserves key order; with isFilter true a day of 10 items yields 8 items plus one blank,
         * 9 entries, while exactly 8 items stays 8 with no blank.
         */
        fun convertToGroupImageByDate(listPicture: List<LocalMediaData>, isFilter: Boolean): List<GroupLocalMediaData> {
            val result = listPicture.groupBy { item ->
                CommonUtils.displayDateFromLong(item.date * 1000)
            }.map { entry ->
                GroupLocalMediaData(
                    title = entry.key,
                    mutableList = if (isFilter)
                        entry.value.take(DEFAULT_LIMIT).toMutableList().apply {
                            // an empty item is appended when the group has more than the limit
                            if (entry.value.size > DEFAULT_LIMIT) {
                                this.add(LocalMediaData())
                            }
                        }
                    else entry.value.toMutableList()
                )
            }

            return result.toMutableList()
        }

        /**
         * Same capping as the day version, but the key is the formatted month, so every item of
         * one month shares a group.
         */
        fun convertToGroupImageByMonth(listPicture: List<LocalMediaData>, isFilter: Boolean): List<GroupLocalMediaData> {
            val result = listPicture.groupBy { item ->
                CommonUtils.displayMonthFromLong(item.date * 1000)
            }.map { entry ->
                GroupLocalMediaData(
                    title = entry.key,
                    mutableList = if (isFilter)
                        entry.value.take(DEFAULT_LIMIT).toMutableList().apply {
                            // an empty item is appended when the group has more than the limit
                            if (entry.value.size > DEFAULT_LIMIT) {
                                this.add(LocalMediaData())
                            }
                        }
                    else entry.value.toMutableList()
                )
            }

            return result.toMutableList()
        }

        /**
         * Same capping again, keyed by the formatted year.
         */
        fun convertToGroupImageByYear(listPicture: List<LocalMediaData>, isFilter: Boolean): List<GroupLocalMediaData> {
            val result = listPicture.groupBy { item ->
                CommonUtils.displayYearFromLong(item.date * 1000)
            }.map { entry ->
                GroupLocalMediaData(
                    title = entry.key,
                    mutableList = if (isFilter)
                        entry.value.take(DEFAULT_LIMIT).toMutableList().apply {
                            // an empty item is appended when the group has more than the limit
                            if (entry.value.size > DEFAULT_LIMIT) {
                                this.add(LocalMediaData())
                            }
                        }
                    else entry.value.toMutableList()
                )
            }

            return result.toMutableList()
        }

        fun getGroupByTitle(
            listPicture: List<LocalMediaData>,
            titleDate: String,
            type: NewTypeFilterLocalMedia
        ): GroupLocalMediaData {
            // Month and year filters match on their own formatter; every other type, including
            // FilterNone and FilterViaGroup, matches on the day string, so titleDate must be in
            // that formatter's form or the group comes back empty.
            return listPicture.filter { item ->
                when(type) {
                    is NewTypeFilterLocalMedia.FilterViaMonth -> CommonUtils.displayMonthFromLong(item.date * 1000) == titleDate

                    is NewTypeFilterLocalMedia.FilterViaYear -> CommonUtils.displayYearFromLong(item.date * 1000) == titleDate

                    else -> CommonUtils.displayDateFromLong(item.date * 1000) == titleDate
                }
            }.let {
                // groupTime is stamped with the time of the call, not taken from the items.
                GroupLocalMediaData(groupTime = System.currentTimeMillis(), title = titleDate, mutableList = it.toMutableList())
            }
        }

        /**
         * Returns the today or yesterday string when title equals the day text for now or for
         * exactly 24 hours earlier; any other title, including month or year titles, comes back
         * unchanged.
         */
        fun getTitleViaDayInWeek(context: Context, title: String): String {
            val toDay = CommonUtils.displayDateFromLong(System.currentTimeMillis())
            val yestertoDay = CommonUtils.displayDateFromLong(System.currentTimeMillis() - 1000 * 60 * 60 * 24)
            return if (title == toDay) {
                context.getString(R.string.lb_title_group_media_today)
            } else {
                if (title == yestertoDay) {
                    context.getString(R.string.lb_title_group_media_yesterday)
                } else title
            }
        }
    }
}
