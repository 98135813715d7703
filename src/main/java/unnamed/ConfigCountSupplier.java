package unnamed;

public final class ConfigCountSupplier implements ConfigSource {
    public static final ConfigSource INSTANCE = new ConfigCountSupplier();

    @Override
    public final Object getValue() {
        // Reading the field makes sure the registry is initialized.
        FlagContext context = FlagRegistry.context;
        // Returns the count flag value unconverted, without an int cast.
        return ((CountFlags) CountFlagsProvider.instance.get()).value();
    }

}
