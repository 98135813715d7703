package unnamed;

import javax.inject.Provider;

/**
 * Provides the main screen's map state for the socket (SocketViewModel): the map not refreshing.
 */
public final class SettingsFactory implements Provider<LocationState> {
    public final AppContextHolder appContext;

    public SettingsFactory(AppContextHolder appContext) {
        this.appContext = appContext;
    }

    @Override
    public LocationState get() {
        return new LocationState(false);
    }
}
