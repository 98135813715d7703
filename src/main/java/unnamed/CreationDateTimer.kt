package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A timer on a coroutine scope: after each [interval] (seconds) it runs [block], on [dispatcher]
 * when one is set, once or (with [repeat]) until it is cancelled. Setting [cancelled] (also named
 * [stopped] and [isCanceled]) ends it before its next run. A timer made with a block starts at
 * once; one made without is started through [scope] and [runLoop].
 */
class CreationDateTimer(
    blockDispatcher: CoroutineDispatcher? = null,
    block: (suspend () -> Unit)? = null
) {
    var dispatcher: CoroutineDispatcher? = blockDispatcher
    var block: suspend () -> Unit = block ?: {}

    /** Seconds between two runs. */
    var interval: Double = 1.0
    var timer: Double
        get() = interval
        set(value) {
            interval = value
        }

    var repeat: Boolean = true

    /** Runs the block once at the start too, before the first interval. */
    var firstRun: Boolean = false

    var cancelled: Boolean = false
    var stopped: Boolean
        get() = cancelled
        set(value) {
            cancelled = value
        }
    var isCanceled: Boolean
        get() = cancelled
        set(value) {
            cancelled = value
        }

    var started: Boolean = false
        private set

    var scope: CoroutineScope = defaultScope

    init {
        if (block != null) {
            scope.launch { runLoop() }
        }
    }

    suspend fun runLoop() {
        started = true
        if (firstRun && !cancelled) {
            runBlock()
        }
        do {
            delay((interval * 1000).toLong())
            if (cancelled) {
                return
            }
            runBlock()
        } while (repeat && !cancelled)
    }

    private suspend fun runBlock() {
        val onDispatcher = dispatcher
        if (onDispatcher == null) {
            block()
        } else {
            withContext(onDispatcher) { block() }
        }
    }

    companion object {
        /** The scope timers run on unless given another: the main thread. */
        @JvmField
        val defaultScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

        @JvmField
        val mainScope: CoroutineScope = defaultScope

        @JvmField
        val DEFAULT_INTERVAL: CoroutineScope = defaultScope

        /** Runs [block] every [seconds] (or once, without [repeat]) on [scope]. */
        @JvmStatic
        fun start(
            scope: CoroutineScope = defaultScope,
            seconds: Double,
            repeat: Boolean = true,
            dispatcher: CoroutineDispatcher? = null,
            block: suspend () -> Unit
        ): CreationDateTimer {
            val timer = CreationDateTimer(dispatcher)
            timer.interval = seconds
            timer.repeat = repeat
            timer.block = block
            timer.scope = scope
            scope.launch { timer.runLoop() }
            return timer
        }

        /** Runs [block] every [setMinutes] minutes (or once, without [repeat]). */
        @JvmStatic
        fun start(setMinutes: Double, repeat: Boolean = true, block: suspend () -> Unit): CreationDateTimer =
            start(defaultScope, setMinutes * 60, repeat, null, block)

        /** Runs [block] every [targetDelayInSecond] seconds, and at once too with [firstRun]. */
        @JvmStatic
        fun schedule(targetDelayInSecond: Double, firstRun: Boolean = false, block: suspend () -> Unit): CreationDateTimer {
            val timer = CreationDateTimer()
            timer.interval = targetDelayInSecond
            timer.firstRun = firstRun
            timer.block = block
            timer.scope.launch { timer.runLoop() }
            return timer
        }
    }
}
