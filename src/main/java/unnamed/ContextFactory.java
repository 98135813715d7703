package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the context the component was built with (the application).
 */
public final class ContextFactory implements Provider<Context> {
    public final AppContextHolder appContext;

    public ContextFactory(AppContextHolder appContext) {
        this.appContext = appContext;
    }

    @Override
    public Context get() {
        return appContext.context;
    }
}
