package unnamed;

import io.reactivex.Observable;

/**
 * A source of the app's life events (ProcessAppLifecycleOwner for the whole process).
 */
public interface AppLifecycleSource {
    Observable<AppState> appStateEvents();
}
