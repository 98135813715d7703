/*
 * Each get fetches a Persistence and a SettingsService from their providers, checks both for null,
 * and returns a new view-model factory from ResourcesManager.createViewModelFactory wrapping a
 * SettingsFunction.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsProvider implements Provider {
    public final Module module;
    public final Provider<Persistence> prefManagerProvider;
    public final Provider<SettingsService> settingsServiceProvider;

    public SettingsProvider(Module module, Provider<Persistence> prefManagerProvider, Provider<SettingsService> settingsServiceProvider) {
        this.module = module;
        this.prefManagerProvider = prefManagerProvider;
        this.settingsServiceProvider = settingsServiceProvider;
    }

    @Override
    public Object get() {
        Module module = this.module;
        // The providers are read on every call, not cached here.
        Persistence prefManager = prefManagerProvider.get();
        SettingsService settingsService = settingsServiceProvider.get();
        // Calling getClass on a null module throws NullPointerException first.
        module.getClass();
        // Kotlin null checks: a null dependency throws, naming the parameter.
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        return ResourcesManager.createViewModelFactory(new SettingsFunction(prefManager, settingsService));
    }
}
