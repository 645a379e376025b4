/*
 * Groups local media items into titled sections by the day, month or year formatted from each
 * item's date field. That field is in seconds and is multiplied by 1000 before formatting. The
 * three grouping methods share one pattern: groupBy on the formatted string, then one section per
 * key, optionally trimmed. getGroupByTitle rebuilds a single section for a chosen title.
 * getTitleViaDayInWeek swaps today's or yesterday's day title for a localized label.
 */
package app.deli.com.snapble.ui.custom.local_media

import android.content.Context
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.data.GroupLocalMediaData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.CommonUtils

class CustomConvertUtil {
    companion object {
        /**
         * Maximum number of real items kept per section when isFilter is true.
         */
        private const val DEFAULT_LIMIT = 8

        /**
         * groupBy keeps keys in the order they first appear in listPicture, so sections follow
         * input order rather than sorted date order. With isFilter, a group of 11 items becomes
         * its first 8 plus one blank LocalMediaData() entry, while a group of exactly 8 gets no
         * extra entry.
         */
        fun convertToGroupImageByDate(listPicture: List<LocalMediaData>,
                                      isFilter: Boolean): MutableList<GroupLocalMediaData> {
            val groupedByDate = listPicture.groupBy {
                // The L suffix makes the multiplication Long, turning seconds into the
                // milliseconds the formatter takes.
                val dayDate = CommonUtils.displayDateFromLong(it.date * 1000L)
                dayDate
            }

            return groupedByDate.map {
                val listImageData = if(isFilter) {
                    val temp = it.value.take(DEFAULT_LIMIT).toMutableList()
                    if(it.value.size > DEFAULT_LIMIT) {
                        // The blank item is appended only when items were cut off, so its presence
                        // marks an overflowing group.
                        temp.add(LocalMediaData())
                    }
                    temp
                } else it.value.toMutableList()
                GroupLocalMediaData(
                    title = it.key,
                    mutableList = listImageData
                )
            }.toMutableList()
        }

        /**
         * Same trimming as the day version, keyed on the formatted month string instead.
         */
        fun convertToGroupImageByMonth(listPicture: List<LocalMediaData>,
                                       isFilter: Boolean
        ): MutableList<GroupLocalMediaData> {
            val groupedByMonth = listPicture.groupBy {
                val month = CommonUtils.displayMonthFromLong(it.date * 1000L)
                month
            }

            return groupedByMonth.map {
                val listImageData = if(isFilter) {
                    val temp = it.value.take(DEFAULT_LIMIT).toMutableList()
                    if(it.value.size > DEFAULT_LIMIT) {
                        temp.add(LocalMediaData())
                    }
                    temp
                } else it.value.toMutableList()
                GroupLocalMediaData(
                    title = it.key,
                    mutableList = listImageData
                )
            }.toMutableList()
        }

        /**
         * Same trimming again, keyed on the formatted year string.
         */
        fun convertToGroupImageByYear(listPicture: List<LocalMediaData>,
                                      isFilter: Boolean
        ): MutableList<GroupLocalMediaData> {
            val groupedByYear = listPicture.groupBy {
                val year = CommonUtils.displayYearFromLong(it.date * 1000L)
                year
            }
            return groupedByYear.map {
                val listImageData = if(isFilter) {
                    val temp = it.value.take(DEFAULT_LIMIT).toMutableList()
                    if(it.value.size > DEFAULT_LIMIT) {
                        temp.add(LocalMediaData())
                    }
                    temp
                } else it.value.toMutableList()
                GroupLocalMediaData(
                    title = it.key,
                    mutableList = listImageData
                )
            }.toMutableList()
        }


        /**
         * Splits the list into matching (true) and non-matching (false) keys and returns only the
         * matches, in input order. If nothing matches, an empty section is returned. Unlike the
         * grouping methods, no DEFAULT_LIMIT trimming is applied, and groupTime is stamped with
         * the current time.
         */
        fun getGroupByTitle(listPicture: List<LocalMediaData>, titleDate: String,
                            type: TypeFilterLocalMedia
        ): GroupLocalMediaData {
            val groupedByDate = listPicture.groupBy {
                when (type) {
                    is TypeFilterLocalMedia.FilterViaDay -> {
                        val dayDate = CommonUtils.displayDateFromLong(it.date * 1000L)
                        dayDate == titleDate
                    }
                    is TypeFilterLocalMedia.FilterViaMonth -> {
                        val monthDate = CommonUtils.displayMonthFromLong(it.date * 1000L)
                        monthDate == titleDate
                    }
                    is TypeFilterLocalMedia.FilterViaYear -> {
                        val yearDate = CommonUtils.displayYearFromLong(it.date * 1000L)
                        yearDate == titleDate
                    }
                    else -> {
                        // FilterNone and FilterViaGroup land here and are compared by day, the
                        // same as FilterViaDay.
                        val dayDate = CommonUtils.displayDateFromLong(it.date * 1000L)
                        dayDate == titleDate
                    }
                }
            }

            return GroupLocalMediaData(
                groupTime = System.currentTimeMillis(),
                title = titleDate,
                mutableList = groupedByDate[true]?.toMutableList() ?: mutableListOf()
            )
        }

        /**
         * Today and yesterday are formatted the same way as day titles, with yesterday taken as
         * exactly 86,400,000 ms before now. Month or year titles never equal these strings and are
         * returned unchanged.
         */
        fun getTitleViaDayInWeek(context: Context,title: String): String {
            val today = CommonUtils.displayDateFromLong(System.currentTimeMillis())
            val yesterday = CommonUtils.displayDateFromLong(System.currentTimeMillis() - (1000 * 60 * 60 * 24))

            return if(title == today) {
                context.getString(R.string.lb_title_group_media_today)
            } else if(title == yesterday) {
                context.getString(R.string.lb_title_group_media_yesterday)
            } else {
                title
            }
        }
    }
}
