/*
 * Each get call builds a new Handler bound to the main thread's looper, so work posted through it
 * runs on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

/**
 * Provides a handler on the main thread.
 */
public final class MainHandlerProviderFactory implements Provider<Handler> {
    public final AppContextHolder appContext;

    public MainHandlerProviderFactory(AppContextHolder appContext) {
        this.appContext = appContext;
    }

    @Override
    public Handler get() {
        return new Handler(Looper.getMainLooper());
    }
}
