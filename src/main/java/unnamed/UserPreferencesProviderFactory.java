/*
 * On every get call, resolves UserSettings from its provider and wraps it in a new
 * UserSettingsStore. The module is only dereferenced, so a null module throws
 * NullPointerException; a null UserSettings fails the non-null check, which is made twice with the
 * same label.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class UserPreferencesProviderFactory implements Provider {

    public final AppModule module;
    public final Provider<UserSettings> userPreferencesProvider;

    public UserPreferencesProviderFactory(AppModule module, Provider<UserSettings> provider) {
        this.module = module;
        this.userPreferencesProvider = provider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        UserSettings userSettings = this.userPreferencesProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(userSettings, "userPreferencesProvider");
        int marker = UserSettingsFileStore.COMPANION_MARKER;
        Intrinsics.checkNotNullParameter(userSettings, "userPreferencesProvider");
        return new UserSettingsStore(userSettings);
    }
}
