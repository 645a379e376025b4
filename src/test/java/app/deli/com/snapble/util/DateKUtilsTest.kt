/*
 * With the default zone moved to Asia/Ho_Chi_Minh, DateKUtils must still give UTC: 86,400,000 ms
 * formats as 1970-01-02T00:00:00Z, and that string parses to 86,400, a count of seconds. The
 * finally block restores the old default zone for later tests.
 */
package app.deli.com.snapble.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateKUtilsTest {
    @Test
    fun xmppTimesAreUtcOnADeviceOutsideUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"))
        try {
            assertEquals("1970-01-02T00:00:00Z", DateKUtils.convertXmppTime(86_400_000L))
            assertEquals(86_400L, DateKUtils.convertStringXmppToLong("1970-01-02T00:00:00Z"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
