package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (where the app's coroutines and posted values land) until the value of
 * this LiveData passes check, and returns it.
 */
fun <T> LiveData<T>.await(check: (T?) -> Boolean): T? {
    shadowOf(Looper.getMainLooper()).idle()
    LoginTestSupport.waitFor("a value of $this") { check(value) }
    return value
}
