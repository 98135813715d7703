package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The loop of a timer started through its scope (CreationDateTimer.runLoop), as a coroutine
 * block: SettingsService2 launches it so (completion is not read).
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun CreationDateTimerTask(timer: CreationDateTimer, completion: Any?): suspend CoroutineScope.() -> Unit =
    { timer.runLoop() }
