package unnamed

import io.reactivex.Observable
import telsanix.client.core.applifecycle.ProcessAppLifecycleOwner

/** The process's life events as the price calculator names them (AppState: DidEnterBackground, ...). */
typealias AppLifecycleEvent = AppState

/** The whole process's life (ProcessAppLifecycleOwner), beside the screens' AppLifecycleOwner. */
val AppLifecycleOwner.native: AppLifecycleSource
    get() = ProcessAppLifecycleOwner.instance

/** The life events of a source (appStateEvents under the price calculator's name). */
val AppLifecycleSource.observableEvents: Observable<AppState>
    get() = appStateEvents()
