/*
 * Closed set of outcomes for formatting a time for display. Each unit variant carries its
 * ready-made string, and InvalidTime carries none.
 */
package app.deli.com.snapble.ui.core.adapter

sealed class StatusFormatDisplayingTime
{
    class DisplayMonth(val result: String): StatusFormatDisplayingTime()
    class DisplayDay(val result: String): StatusFormatDisplayingTime()
    class DisplayHour(val result: String): StatusFormatDisplayingTime()
    class DisplayMinute(val result: String): StatusFormatDisplayingTime()
    class DisplaySecond(val result: String): StatusFormatDisplayingTime()
    object InvalidTime: StatusFormatDisplayingTime()
}
