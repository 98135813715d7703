/*
 * Loads order settings for a token and account pair on the IO dispatcher and applies them to the
 * shared Persistence instance. That instance is then emitted through a BehaviorSubject, so late
 * subscribers still get the last settings. Results are cached per pair, and a timer started in
 * init clears the whole cache, so later loads go back to the network. Network-type failures retry
 * after a delay while the loading flag is set, and other failures just clear it.
 */
package unnamed

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers

class SettingsService2 : SettingsService {
    private var loading: Boolean = false
    private val storage = Persistence.instance
    private val settingsSubject: BehaviorSubject<OrderSettings?> = BehaviorSubject.create()
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Synchronized because it is written from IO coroutines and also cleared by the timer's block.
     */
    private val cache: MutableMap<Pair<Int, Int>, SettingsApiModel> = Collections.synchronizedMap(LinkedHashMap())

    init {
        // clear the cache on every timer tick
        val cleanupTimer = CreationDateTimer(null)
        cleanupTimer.timer = 2 * 60.0
        cleanupTimer.block = { cache.clear() }
        cleanupTimer.dispatcher = Dispatchers.IO
        if (!cleanupTimer.started) {
            cleanupTimer.scope.launch(block = CreationDateTimerTask(cleanupTimer, null))
        }
    }

    override fun observeSettings(): Observable<OrderSettings?> {
        return settingsSubject
    }

    override fun loadSettings(token: Int, accountId: Int) {
        loading = true
        val api = SettingsClientImpl()
        scope.launch {
            try {
                val key = Pair(token, accountId)
                // A cached model skips the network call. The model is written back either way, so
                // only the timer removes entries.
                val model = cache[key] ?: api.loadSettings(token, accountId)
                cache[key] = model

                storage.applyConfig(model)
                settingsSubject.onNext(storage)
                loading = false
            } catch (e: Exception) {
                when (e) {
                    is ConnectException,
                    is InterruptedIOException,
                    is UnknownHostException -> {
                        // Network errors retry after 3 s while loading is still true; any other
                        // call ending meanwhile may clear the flag and stop the retry.
                        if (loading) {
                            delay(3000)
                            loadSettings(token, accountId)
                        } else {
                            loading = false
                        }
                    }
                    else -> loading = false
                }
            }
        }
    }
}
