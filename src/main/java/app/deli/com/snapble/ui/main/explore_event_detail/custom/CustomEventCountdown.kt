/*
 * Shows a countdown to an event in a view inflated from its own layout, with separate text fields
 * for days, hours, minutes and seconds. initView cancels any running timer and starts a new one
 * that ticks once a second. Each tick splits the remaining milliseconds into whole days plus
 * leftover hours, minutes and seconds, and passes them to setTvTime. When the time is zero or
 * negative, or the timer runs out, the title shows the finished label instead. The only shared
 * state is the single timer, which stopTimer cancels and clears.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R

import java.util.concurrent.TimeUnit

class CustomEventCountdown(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Holds at most one running timer: initView replaces it when given a positive time, and
     * stopTimer clears it.
     */
    private var timer: CountDownTimer? = null

    init {
        inflate(context, R.layout.custom_event_detail_timer, this)
    }

    /**
     * time is the remaining duration in milliseconds, as CountDownTimer expects. The voted label
     * is set first, so a zero or negative time still overwrites it with the finished label.
     */
    fun initView(time: Long, isVoted: Boolean) {
        if (isVoted) findViewById<AppCompatTextView>(R.id.tvTitleRacing)?.text =
            resources.getString(R.string.lb_event_thank_voted)

        if (time <= 0) {
            stopTimer()
            findViewById<AppCompatTextView>(R.id.tvTitleRacing)?.text =
                resources.getString(R.string.lb_event_finish)
            return
        }

        // Cancelling before replacing keeps a second call from leaving two timers writing to the
        // same fields.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }

        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Split the remaining time into days, hours, minutes and seconds left over
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)

                // Each leftover is the total in that unit minus what the next larger unit already
                // covers. For example, 90,061,000 ms gives 1 day, 25 − 24 = 1 hour, 1501 − 1500 =
                // 1 minute and 90061 − 90060 = 1 second.
                val secondsS =
                    if (minutes >= 1) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            ) else TimeUnit.MILLISECONDS.toSeconds(
                        millisUntilFinished
                    )

                val minutesM =
                    if (hours >= 1) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(
                                    millisUntilFinished
                                )
                            ) else TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                val hoursH =
                    if (days >= 1) TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                            TimeUnit.DAYS.toHours(
                                TimeUnit.MILLISECONDS.toDays(
                                    millisUntilFinished
                                )
                            ) else TimeUnit.MILLISECONDS.toHours(
                        millisUntilFinished
                    )

                setTvTime(days, hoursH, minutesM, secondsS)
            }

            override fun onFinish() {
                findViewById<AppCompatTextView>(R.id.tvTitleRacing)?.text =
                    context.getString(R.string.lb_event_finish)
            }
        }
        timer?.start()
    }

    fun stopTimer() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Every field is looked up by id on each tick, and the safe call skips any field the layout
     * lacks.
     */
    fun setTvTime(days: Long, hours: Long, minutes: Long, seconds: Long) {
        findViewById<AppCompatTextView>(R.id.tvCountDay)?.text = convertTime(days)
        findViewById<AppCompatTextView>(R.id.tvCountHour)?.text = convertTime(hours)
        findViewById<AppCompatTextView>(R.id.tvCountMin)?.text = convertTime(minutes)
        findViewById<AppCompatTextView>(R.id.tvSectDay)?.text = convertTime(seconds)
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes "07" while 12 stays "12".
     */
    private fun convertTime(time: Long): String {
        return if (time / 10 < 1) "0$time" else time.toString()
    }

}
