package unnamed;

/*
 * Supplier backed by a memoized supplier of a SettingsFactory instance.
 */
public final class SettingsSingletonProvider implements zd0 {
    public final zd0<Settings> provider;

    public SettingsSingletonProvider() {
        SettingsFactory factory = new SettingsFactory();
        this.provider = LatLngConverter.memoize(new de0<>(factory));
    }

    @Override
    public final Object a() {
        return provider.a();
    }

    /**
     * Created eagerly when the class is initialized.
     */
    public static SettingsSingletonProvider instance = new SettingsSingletonProvider();
}
