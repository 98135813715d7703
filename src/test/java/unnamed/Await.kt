package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (where the app's coroutines and posted values land) until the value of
 * this LiveData passes check, for at most five seconds.
 */
fun <T> LiveData<T>.await(check: (T?) -> Boolean): T? {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check(value)) {
            return value
        }
        Thread.sleep(10)
    }
    fail("no such value came; the last was $value")
    return null
}
