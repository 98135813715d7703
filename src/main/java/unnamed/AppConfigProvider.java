package unnamed;

public final class AppConfigProvider implements k62 {
    public static final class InstanceHolder {
        public static final AppConfigProvider INSTANCE = new AppConfigProvider();
    }

    @Override // unnamed.k62
    public Object get() {
        AppConfig config = AppConfig.INSTANCE;
        // Fails fast if the singleton has not been set, rather than handing null to callers that
        // do not expect it.
        Checks.notNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
