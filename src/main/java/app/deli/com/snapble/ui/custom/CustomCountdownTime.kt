/*
 * Shows an event's remaining time. defineData casts the bound object to EventData, passes tvTime
 * to the event's text methods, and picks a display unit from the event's remaining seconds. Zero,
 * negative and month-scale durations hide the CountdownView and leave the display to tvTime. Day,
 * hour, minute and second durations set the CountdownView to show that single unit in the event's
 * status colour and start it from the duration in milliseconds. When the countdown ends, the
 * event's methods write tvTime again. setTextColor and setTextSize restyle the same views on their
 * own.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.core.adapter.StatusFormatDisplayingTime
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.github.dhl.linkablelog.Log
import java.util.concurrent.TimeUnit

class CustomCountdownTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.layout_item_custom_countdown, this)
    }

    override fun hideAllViews() {

    }

    override fun defineData(data: Any?) {
        // A null or non-EventData argument makes the safe cast yield null, so nothing is updated.
        val event = data as? EventData
        event?.let {
            Log.d("CustomCountdownTime", "defineData getStatusEvent= ${it.getStatusEvent()}")
            val timeView = findViewById<AppCompatTextView>(R.id.tvTime)
            it.getValidTimeTextStr(timeView, context)
            getConfigCountDown(
                context = context,
                event = it,
                textView = timeView,
                textCountDown = findViewById(R.id.cvTime),
                duration = it.getDurationStatusEvent()
            )
        }
    }

    companion object {
        private fun getDaysFromSecond(seconds: Long): String =
            TimeUnit.SECONDS.toDays(seconds).toString()

        private fun getHoursFromSecond(seconds: Long): String {
            // Each helper subtracts the larger units already counted. For 90061 s (1 day 1 h 1 min
            // 1 s), toHours gives 25, minus 24, which is 1.
            val daysInHours = TimeUnit.SECONDS.toDays(seconds) * 24
            val hours = TimeUnit.SECONDS.toHours(seconds) - daysInHours
            return hours.toString()
        }

        private fun getMinutesFromSecond(seconds: Long): String {
            val hoursInMinutes = TimeUnit.SECONDS.toHours(seconds) * 60
            // For 90061 s, toMinutes gives 1501, minus 25 * 60 = 1500, which is 1.
            val minutes = TimeUnit.SECONDS.toMinutes(seconds) - hoursInMinutes
            return minutes.toString()
        }

        private fun getSecondFromSecond(seconds: Long): String {
            val minutesInSeconds = TimeUnit.SECONDS.toMinutes(seconds) * 60
            // toSeconds is the identity here, so 90061 − 1501 * 60 = 1.
            val remainingSeconds = TimeUnit.SECONDS.toSeconds(seconds) - minutesInSeconds
            return remainingSeconds.toString()
        }

        // Picks the unit used to display the remaining duration, given in seconds
        fun getStatusFormatDisplayTime(duration: Long): StatusFormatDisplayingTime {
            // 2592000 s is 30 days. Longer durations are reported as whole days divided by 30 with
            // integer division, so 5184001 s becomes 60 days and then "2".
            if (duration > 2592000L) {
                return StatusFormatDisplayingTime.DisplayMonth((getDaysFromSecond(duration).toInt() / 30).toString())
            }
            // Upper bounds are inclusive and the ranges touch. Exactly 86400, 3600 and 60 seconds
            // fall into the next smaller unit's branch.
            if (duration > 86400L) {
                return StatusFormatDisplayingTime.DisplayDay(getDaysFromSecond(duration))
            }
            if (duration in 3601L..86400L) {
                return StatusFormatDisplayingTime.DisplayHour(getHoursFromSecond(duration))
            }
            if (duration in 61L..3600L) {
                return StatusFormatDisplayingTime.DisplayMinute(getMinutesFromSecond(duration))
            }
            if (duration in 1L..60L) {
                return StatusFormatDisplayingTime.DisplaySecond(getSecondFromSecond(duration))
            }
            // Reached only for durations of zero or less.
            return StatusFormatDisplayingTime.InvalidTime
        }
    }

    private fun getConfigCountDown(
        context: Context,
        event: EventData,
        textView: AppCompatTextView,
        textCountDown: CountdownView?,
        duration: Long,
    ) {
        val formatter = getStatusFormatDisplayTime(duration)
        // Stopping first keeps a timer started by an earlier defineData from running on under the
        // new data.
        textCountDown?.stop()
        if (formatter is StatusFormatDisplayingTime.InvalidTime) {
            textCountDown?.toGone()
            event.getValidTimeStatusStr(textView, context)
            event.getValidTimeTextStr(textView, context)
        } else if (formatter is StatusFormatDisplayingTime.DisplayMonth) {
            textCountDown?.toGone()
            // A month duration becomes plain text, for example "2 " plus lb_title_month, passed to
            // getValidTimeStatusStr.
            event.getValidTimeStatusStr(textView, context, formatter.result + " " + context.getString(R.string.lb_title_month))
            event.getValidTimeTextStr(textView, context)
        } else {
            textCountDown?.toVisible()
            event.getValidTimeStatusStr(
                textView,
                context
            )
            event.getValidTimeTextStr(textView, context)
            // Each formatter turns on exactly one unit and its suffix. Day, hour, minute and
            // second are the only cases left here, so one block always applies.
            val builder = DynamicConfig.Builder().apply {
                if (formatter is StatusFormatDisplayingTime.DisplayDay) {
                    // time is display as day
                    setShowDay(true)
                    setShowHour(false)
                    setShowMinute(false)
                    setShowSecond(false)
                    setShowMillisecond(false)
                    setSuffixDay(context.resources.getString(R.string.lb_days))
                } else if (formatter is StatusFormatDisplayingTime.DisplayHour) {
                    // time is display as hour
                    setShowDay(false)
                    setShowHour(true)
                    setShowMinute(false)
                    setShowSecond(false)
                    setShowMillisecond(false)
                    setSuffixHour(context.resources.getString(R.string.lb_hours))
                } else if (formatter is StatusFormatDisplayingTime.DisplayMinute) {
                    // time is display as minute
                    setShowDay(false)
                    setShowHour(false)
                    setShowMinute(true)
                    setShowSecond(false)
                    setShowMillisecond(false)
                    setSuffixMinute(context.resources.getString(R.string.lb_minutes))
                } else if (formatter is StatusFormatDisplayingTime.DisplaySecond) {
                    // time is display as second
                    setShowDay(false)
                    setShowHour(false)
                    setShowMinute(false)
                    setShowSecond(true)
                    setShowMillisecond(false)
                    setSuffixSecond(context.resources.getString(R.string.lb_title_second))
                }
            }
            // Digits and suffix share the event's status colour. This replaces any time or suffix
            // colours set earlier through setTextColor.
            builder.setSuffixTextColor(event.getValidStatusColorEvent(context))
                .setTimeTextColor(event.getValidStatusColorEvent(context))
            textCountDown?.dynamicShow(builder.build())
            // The duration is in seconds and start takes milliseconds, so 90 s becomes 90000.
            textCountDown?.start(duration * 1000) // Millisecond

            // On finish, tvTime is written again through the event's methods while the
            // CountdownView stays visible.
            textCountDown?.setOnCountdownEndListener {
                event.getValidTimeTextStr(textView, context)
                event.getValidTimeStatusStr(
                    textView,
                    context
                )
            }
        }
        Log.d("TEST", "getConfigCountDown formatter= ${getStatusFormatDisplayTime(duration)} duration= $duration")
    }

    fun setTextColor(colorId: Int, timeColorId: Int, suffixColorId: Int) {
        // The arguments are colour resource ids resolved through ContextCompat. A later defineData
        // that starts a countdown overrides the time and suffix colours.
        findViewById<AppCompatTextView>(R.id.tvTime)?.setTextColor(ContextCompat.getColor(context, colorId))
        val builder = DynamicConfig.Builder().apply {
            setTimeTextColor(ContextCompat.getColor(context, timeColorId))
            setSuffixTextColor(ContextCompat.getColor(context, suffixColorId))
        }
        findViewById<CountdownView>(R.id.cvTime)?.dynamicShow(builder.build())
    }

    fun setTextSize(timeSizeId: Int, suffixSizeId: Int) {
        val builder = DynamicConfig.Builder().apply {
            // The arguments are dimension resource ids; getDimension turns them into pixel sizes
            // for the digits and suffix.
            setTimeTextSize(resources.getDimension(timeSizeId))
            setSuffixTextSize(resources.getDimension(suffixSizeId))
        }
        findViewById<CountdownView>(R.id.cvTime)?.dynamicShow(builder.build())
    }

}
