package unnamed;

// Reports every marker click as handled.
public final class MarkerClickConsumer implements wp0.g {
    /**
     * Stateless, so one shared instance serves every map.
     */
    public static final MarkerClickConsumer INSTANCE = new MarkerClickConsumer();

    @Override
    public final boolean a(ir0 marker) {
        return true;
    }
}
