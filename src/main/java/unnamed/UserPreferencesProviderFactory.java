package unnamed;

public final class UserPreferencesProviderFactory implements k62 {

    public final AppModule module;
    public final k62<UserSettings> userPreferencesProvider;

    public UserPreferencesProviderFactory(AppModule module, k62<UserSettings> provider) {
        this.module = module;
        this.userPreferencesProvider = provider;
    }

    /**
     * Every get() builds a new UserSettingsStore around the current UserSettings; nothing is
     * cached here.
     */
    @Override
    public Object get() {
        AppModule module = this.module;
        UserSettings userSettings = this.userPreferencesProvider.get();
        module.getClass();
        j92.e(userSettings, "userPreferencesProvider");
        int marker = UserSettingsFileStore.COMPANION_MARKER;
        j92.e(userSettings, "userPreferencesProvider");
        return new UserSettingsStore(userSettings);
    }
}
