package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs work on the main thread, now or after a delay; a delayed task can be cancelled through
 * the [DispatchWorkItem] that posting it returns.
 */
object UiHandlerHolder {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val ids = AtomicInteger()

    @JvmStatic
    fun postDelayed(delayMillis: Long, task: () -> Unit): DispatchWorkItem {
        val item = DispatchWorkItem(ids.incrementAndGet(), Runnable { task() })
        handler.postDelayed(item.task, delayMillis)
        return item
    }

    @JvmStatic
    fun cancel(item: DispatchWorkItem) {
        handler.removeCallbacks(item.task)
    }

    @JvmStatic
    fun runOnUi(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) task() else handler.post { task() }
    }

    // The name the preferences screen reads the handler by
    val mainHandler: Handler
        get() = handler

    /** The main thread's handler, as the order's creation queues its reset (Animations.queue). */
    val queue: Handler
        get() = handler
}
