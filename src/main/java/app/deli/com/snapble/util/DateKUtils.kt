/*
 * Converts between Date, epoch milliseconds, epoch seconds and formatted strings. It also computes
 * the start and end bounds of days, weeks, months and years in the device's default time zone.
 * Parsing methods catch errors and return a fallback (the current time or 0) instead of throwing.
 * The week, month and year bounds first move the calendar to the target day, then hand off to
 * getStartDate or getEndDate to set the time of day. Units are mixed: convertChallengeDate, the
 * InSecond pair and convertStringXmppToLong's result use seconds, and the rest use milliseconds.
 */
package app.deli.com.snapble.util

import app.deli.com.snapble.util.constants.AppConstants

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateKUtils {
    companion object {
        /**
         * Default format date
         */
        private const val DATE_MM_DD = "MM.dd"
        private const val DATE_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        private const val XMPP_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val CHALLENGE_DATE_FORMAT = "EEE, dd MMM yyyy - hh:mm aa"


        /**
         * Convert UTC time to local.
         */
        fun toLocalDate(date: Date?): Date? {
            if (date == null) {
                return null
            }
            val dateLocal = Date(date.time)
            val dateNow = Date()
            val timeZone = TimeZone.getDefault()
            // The offset is read at the current moment, not at the given date, and added to a copy
            // so the argument is unchanged. In a UTC+7 zone it adds 25,200,000 ms.
            val offset = timeZone.getOffset(dateNow.time)
            dateLocal.time += offset
            return dateLocal
        }

        /**
         * Convert date time to string, you custom format.
         *
         * @param date  You wish local date need convert.
         *
         * @param format Format date.
         * * Example : dd/MM/yyyy, dd/MM/yyyy HH:mm:ss, ...
         */
        fun convertDateToString(date: Date, format: String): String {
            // Uses the default locale and time zone. An invalid pattern throws
            // IllegalArgumentException.
            val sdf = SimpleDateFormat(format)
            return sdf.format(date)
        }

        /**
         * Convert date to string.
         */
        fun convertDateToDateOffline(date: Date): String {
            return convertDateToString(date, DATE_MM_DD)
        }

        /**
         * Convert string date to date, follow default format.
         */
        fun convertStringToServerDate(strDate: String?): Date {
            // Null, malformed or pattern-mismatched text, such as text without milliseconds,
            // yields the current time. Matching text is read in the default time zone.
            return try {
                val simpleDateFormat = SimpleDateFormat(DATE_UTC_FORMAT)
                simpleDateFormat.parse(strDate) as Date
            } catch (e: Exception) {
                Calendar.getInstance().time
            }
        }

        /**
         * Get delta time
         */
        fun getDeltaTime(dateServerToLocal: Date?): Long {
            // A positive result means the date is ahead of the device clock.
            return if(dateServerToLocal == null){
                 0L
            }else{
                dateServerToLocal!!.time - System.currentTimeMillis()
            }

        }

        /**
         * Generate date for createAt with server
         */
        fun generateDateCreateAt(): Long {
            // For example, a device time of 1,000,000 with a deltaTime of 5,000 gives 1,005,000.
            val deltaTime: Long = AppConstants.deltaTime
            return System.currentTimeMillis() + deltaTime
        }

        fun convertChallengeDate(time: Long): String {
            // The input is epoch seconds, scaled by 1000 before formatting.
            return SimpleDateFormat(CHALLENGE_DATE_FORMAT, Locale.getDefault()).format(Date(time * 1000))
        }

        fun convertXmppTime(time: Long): String {
            // Input is in milliseconds, unlike convertChallengeDate. 'Z' is a literal character,
            // so the formatter is set to UTC to make the text match it.
            return SimpleDateFormat(XMPP_DATE_FORMAT, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
        }

        fun convertStringXmppToLong (time : String?) : Long {
            return try {
                // Returns truncated epoch seconds, while convertXmppTime takes milliseconds. Null
                // or mismatched text gives 0.
                val date = SimpleDateFormat(XMPP_DATE_FORMAT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(time)
                date.time / 1000
            } catch (e : Exception) {
                0L
            }
        }

        fun convertChatTime(time: Long): String {
            val date = Calendar.getInstance()
            date.timeInMillis = time

            val today = Calendar.getInstance()

            // The same-day test compares the year and day-of-year in the default zone. Older times
            // drop the year.
            return if (today.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(date.time)
            } else {
                SimpleDateFormat("dd MMM", Locale.getDefault()).format(date.time)
            }
        }

        fun getEndDate(time: Long): Long {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }

            return calendar.timeInMillis
        }

        fun getEndDateTimeInSecond(time: Long): Long {
            // With the zone at UTC, an input of 86,400 gives 172,799.
            return getEndDate(time * 1000) / 1000
        }

        fun getStartDateTimeInSecond(time: Long): Long {
            return getStartDate(time * 1000) / 1000
        }

        fun getStartDate(time: Long): Long {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            return calendar.timeInMillis
        }

        fun getFirstDateOfWeek(time: Long): Long {
            val calendar = Calendar.getInstance().apply {
                // A Sunday-first week makes setting DAY_OF_WEEK to SUNDAY move back to that week's
                // Sunday or stay on it.
                firstDayOfWeek = Calendar.SUNDAY
                timeInMillis = time
                set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }

            return getStartDate(calendar.timeInMillis)
        }

        fun getLastDateOfWeek(time: Long): Long {
            val calendar = Calendar.getInstance().apply {
                firstDayOfWeek = Calendar.SUNDAY
                timeInMillis = time
                set(Calendar.DAY_OF_WEEK, getActualMaximum(Calendar.DAY_OF_WEEK))
            }

            return getEndDate(calendar.timeInMillis)
        }

        fun getFirstDateOfMonth(time: Long): Long {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                set(Calendar.DAY_OF_MONTH, 1)
            }

            return getStartDate(calendar.timeInMillis)
        }

        fun getLastDateOfMonth(time: Long): Long {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }

            return getEndDate(calendar.timeInMillis)
        }

        fun getFirstDateOfYear(time: Long): Long {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                set(Calendar.DAY_OF_YEAR, 1)
            }

            return getStartDate(calendar.timeInMillis)
        }

        fun getLastDateOfYear(time: Long): Long {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                set(Calendar.DAY_OF_YEAR, getActualMaximum(Calendar.DAY_OF_YEAR))
            }

            return getEndDate(calendar.timeInMillis)
        }

        fun convertTimeItem(time: Long): String {
            // Uses a 12-hour clock with an AM/PM marker, and the input is in milliseconds.
            val sdf = SimpleDateFormat("hh:mm aa, dd/MM/yyyy", Locale.getDefault())
            return sdf.format(Date(time))
        }
    }
}
