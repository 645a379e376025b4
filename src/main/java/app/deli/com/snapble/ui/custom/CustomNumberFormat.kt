/*
 * Static helpers that turn raw numbers and Unix-second timestamps into display strings: compact
 * counts with K/M suffixes, rounded distances, dates, and a dot-grouped amount ending in đ.
 * getStatusEvent classifies a validity window against the current clock, and the two
 * getValidTimeStatusStr functions map its result to string resources, so both depend on the same
 * second-based comparison.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.StatusEvent
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong

class CustomNumberFormat {
    companion object {
        fun formatLongNumber(num: Int): String {
            return formatLongNumber(num.toLong())
        }

        /**
         * Ranges are checked in order. Below 100000, and from 1000000 up to 100000000, one decimal
         * is kept. Otherwise the value is truncated by integer division, e.g. 1234 → 1.2K, 123456
         * → 123K, 2500000 → 2.5M. Negative values also fall to the last branch.
         */
        fun formatLongNumber(num: Long): String {
            val df = DecimalFormat("#.#")
            return when(num) {
                in 0 until 1000 -> df.format(num).toString()
                in 1000 until 100000-> df.format(num.toFloat() / 1000).toString() + "K"
                in 100000 until 1000000-> (num / 1000).toString() + "K"
                in 1000000 until 100000000-> df.format(num.toFloat() / 1000000).toString() + "M"
                else -> (num / 1000000).toString() + "M"
            }
        }

        fun formatDistanceNumber(num: Double): String {
            return formatDistanceNumber(num.roundToLong())
        }

        fun formatDistanceNumber(num: Int): String {
            return formatDistanceNumber(num.toLong())
        }

        /**
         * The first two ranges both contain 10, and the first match wins, so 10 returns "10" with
         * no unit. Other values are truncated down to a step, e.g. 345 → 300m and 2500 → 2km.
         * Zero, negatives and 100000 or more are returned as bare digits.
         */
        private fun formatDistanceNumber(num: Long): String {
            return when(num) {
                in 1 until 11 -> num.toString()
                in 10 until 100 -> (num / 10 * 10).toString() + "m"
                in 100 until 1000 -> (num / 100 * 100).toString() + "m"
                in 1000 until 100000-> (num / 1000).toString() + "km"
                else -> num.toString()
            }
        }

        /**
         * valid_from and valid_to are seconds, compared with the clock divided by 1000. The
         * open-window check runs before the valid_to <= 0 check, so a zero or negative end means
         * the window never ends: a past start with an end of 0 gives AlwaysOpenEvent.
         */
        fun getStatusEvent(valid_from : Long, valid_to: Long) : StatusEvent {
            val currentDateTime = System.currentTimeMillis() / 1000
            when {
                valid_from > currentDateTime -> return StatusEvent.UpcomingEvent
                valid_from <= currentDateTime && currentDateTime <= valid_to -> return StatusEvent.OpeningEvent
                valid_from <= currentDateTime && valid_to <= 0 -> return StatusEvent.AlwaysOpenEvent
                valid_to < currentDateTime -> return StatusEvent.ClosedEvent
                else ->  return StatusEvent.ClosedEvent
            }
        }

        fun getValidTimeStatusStr(context: Context,valid_from:Long,valid_to:Long):String {
            val status = getStatusEvent(valid_from, valid_to)
            return when(status) {
                is StatusEvent.OpeningEvent ->
                    context.resources.getString(R.string.lb_event_opening)
                is StatusEvent.AlwaysOpenEvent ->
                    context.resources.getString(R.string.lb_event_opening_always)
                is StatusEvent.UpcomingEvent ->
                    context.resources.getString(R.string.lb_event_coming_soon)
                is StatusEvent.ClosedEvent ->
                    context.resources.getString(R.string.lb_event_close)
            }
        }

        /**
         * Same as getValidTimeStatusStr, except that an always-open window shows the ordinary
         * opening label.
         */
        fun getValidTimeStatusStrDeal(context: Context,valid_from:Long,valid_to:Long):String {
            val status = getStatusEvent(valid_from, valid_to)
            return when(status) {
                is StatusEvent.OpeningEvent, StatusEvent.AlwaysOpenEvent ->
                    context.resources.getString(R.string.lb_event_opening)
                is StatusEvent.UpcomingEvent ->
                    context.resources.getString(R.string.lb_event_coming_soon)
                is StatusEvent.ClosedEvent ->
                    context.resources.getString(R.string.lb_event_close)
            }
        }

        fun formatCurrentDate(): String {
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            return sdf.format(Date())
        }

        /**
         * Timestamps are seconds and are multiplied by 1000 for Date. getDateTime below uses a
         * 12-hour clock with an AM/PM marker.
         */
        fun getDate(date: Long): String {
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            return sdf.format(Date(date * 1000))
        }
        fun getDateTime(date: Long): String {
            val sdf = SimpleDateFormat("hh:mm aa dd/MM/yyyy", Locale.getDefault())
            return sdf.format(Date(date * 1000))
        }

        fun formatCurrency(currency: Long): String {
            // Grouping commas are swapped for dots after formatting, e.g. 1500000 → 1.500.000đ.
            val df = DecimalFormat("###,###,###")
            val str = "${df.format(currency)}đ"
            return str.replace(",", ".")
        }
    }
}
