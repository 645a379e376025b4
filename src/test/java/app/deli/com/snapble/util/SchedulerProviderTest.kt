/*
 * Checks the thread on which SchedulerProvider's transformers deliver. deliveryThread composes a
 * one-item Observable with a transformer and records the thread that receives the item. For up to
 * 5 seconds it then sleeps 5 ms at a time and idles the main looper, whose posted tasks run only
 * when idled. If no item arrives by then, seen!! throws. The tests compare the recorded thread
 * with the main looper's thread.
 */
package app.deli.com.snapble.util

import android.os.Looper
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SchedulerProviderTest {

    private fun deliveryThread(transformer: (SchedulerProvider) -> io.reactivex.ObservableTransformer<Int, Int>): Thread {
        var seen: Thread? = null
        Observable.just(1).compose(transformer(SchedulerProvider())).subscribe { seen = Thread.currentThread() }
        val deadline = System.currentTimeMillis() + 5000
        while (seen == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return seen!!
    }

    @Test
    fun ioToMainObservableDeliversOnTheMainThread() {
        assertEquals(Looper.getMainLooper().thread, deliveryThread { it.ioToMainObservableScheduler() })
    }

    @Test
    fun ioObservableStaysOffTheMainThread() {
        assertNotEquals(Looper.getMainLooper().thread, deliveryThread { it.ioObservableScheduler() })
    }
}
