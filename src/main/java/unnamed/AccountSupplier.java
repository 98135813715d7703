package unnamed;

public final class AccountSupplier implements ConfigSource {
    public static final ConfigSource INSTANCE = new AccountSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure SharedState is initialised
        ThreadUtil threadUtil = SharedState.threadUtil;
        // Nothing is cached here, so each call reads the holder again.
        return ((AccountValues) AccountHolder.instance.get()).getValue();
    }
}
