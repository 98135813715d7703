package unnamed;

public final class IntValueSupplier implements ConfigSource {
    public static final ConfigSource INSTANCE = new IntValueSupplier();

    @Override
    public final Object getValue() {
        // Reading the field makes sure the registry is initialized.
        FlagContext context = FlagRegistry.context;
        // Returns the flag value as an Integer after the (int) cast.
        return (int) ((IntValueFlags) IntValueFlagsProvider.instance.get()).value();
    }

}
