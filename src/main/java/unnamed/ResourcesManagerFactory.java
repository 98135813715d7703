package unnamed;

import javax.inject.Provider;

/**
 * Provides the app's resources (the ResourceStrings the application made when it started).
 */
public final class ResourcesManagerFactory implements Provider<ResourcesManager> {
    public final AppContextHolder appContext;

    public ResourcesManagerFactory(AppContextHolder appContext) {
        this.appContext = appContext;
    }

    @Override
    public ResourcesManager get() {
        return ResourcesManager.instance;
    }
}
