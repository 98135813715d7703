package unnamed;

public final class DefaultStateProvider extends k92 implements c82 {
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    /**
     * Returns a fresh State on every call, so callers never share one.
     */
    @Override
    public Object invoke() {
        return new State();
    }

    public DefaultStateProvider() {
        super(0);
    }
}
