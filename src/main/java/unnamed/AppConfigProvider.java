/*
 * Supplies the shared Persistence.instance through the Provider interface, throwing a
 * NullPointerException instead of returning null; InstanceHolder keeps one reusable provider.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigProvider implements Provider {
    public static final class InstanceHolder {
        public static final AppConfigProvider INSTANCE = new AppConfigProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        Persistence config = Persistence.instance;
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
