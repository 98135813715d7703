package unnamed;

public final class AuthSupplier implements ConfigSource {
    public static final ConfigSource INSTANCE = new AuthSupplier();

    @Override
    public final Object getValue() {
        // Reading the field makes sure the registry is initialized.
        FlagContext context = FlagRegistry.context;
        // Returns the auth flag value unconverted, typed only as Object.
        return ((AuthFlags) AuthFlagsProvider.instance.get()).value();
    }
}
