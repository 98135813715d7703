package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's screens coming and going as the map and order view models hear it: when the first
 * screen starts, OnStart and WillEnterForeground; when the last one stops, OnStop and Background.
 */
object AppLifecycleOwner : LifecycleObserver {
    private val events: PublishSubject<AppState> = PublishSubject.create()

    @JvmStatic
    val nativeLifecycle: Observable<AppState> = events

    /** nativeLifecycle under the name the order screen reads. */
    @JvmStatic
    val nativeLifecycleEvents: Observable<AppState> = events

    init {
        // The process lifecycle takes observers on the main thread only.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        } else {
            Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        events.onNext(AppState.OnStart)
        events.onNext(AppState.WillEnterForeground)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        events.onNext(AppState.OnStop)
        events.onNext(AppState.Background)
    }
}
