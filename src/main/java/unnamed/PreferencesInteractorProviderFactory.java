package unnamed;

import javax.inject.Provider;

/**
 * Provides the call preference (PreferencesInteractorImpl), one per authorized subcomponent, for
 * the preferences screen (MainScreenStateProvider).
 */
public final class PreferencesInteractorProviderFactory implements Provider<PreferencesInteractor> {
    public final AuthorizedModule module;

    public PreferencesInteractorProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public PreferencesInteractor get() {
        return new PreferencesInteractorImpl();
    }
}
