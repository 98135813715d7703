/*
 * Tests the timer on Robolectric's main looper, where posted work runs only as idleFor moves the
 * clock, so every tick here happens in virtual time. A repeating start at an interval of 0.3 fires
 * at 300, 600 and 900 ms, which is three ticks in one second. Setting stopped on the handle start
 * returns ends the repeats.
 */
package unnamed

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/** The timer behind the price cache, the pre-order clock and the route card's dots. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class CreationDateTimerTest {
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun repeatsEachIntervalUntilCancelledAndRunsOnceWithoutRepeat() {
        var ticks = 0
        val dots = CreationDateTimer.start(CreationDateTimer.mainScope, 0.3, true, null) { ticks++ }
        var once = 0
        CreationDateTimer.start(CreationDateTimer.mainScope, 0.3, false, null) { once++ }
        idleFor(1000)
        assertEquals(3, ticks)
        assertEquals(1, once)

        dots.stopped = true
        idleFor(1000)
        assertEquals(3, ticks)
    }

    @Test
    fun minutesAndAFirstRunAtOnce() {
        var cleared = 0
        // With 20 minutes and firstRun left out, nothing runs before 20 minutes: after 10 ms plus
        // 19 minutes the count is still 0, and the next minute brings it to 1.
        CreationDateTimer.start(setMinutes = 20.0, repeat = true) { cleared++ }
        var clock = 0
        // firstRun makes the block run at once, which is why 10 ms is enough even though the delay
        // is 1 s.
        CreationDateTimer.schedule(targetDelayInSecond = 1.0, firstRun = true) { clock++ }
        idleFor(10)
        assertEquals(1, clock)
        idleFor(19 * 60_000L)
        assertEquals(0, cleared)
        idleFor(60_000L)
        assertEquals(1, cleared)
    }
}
