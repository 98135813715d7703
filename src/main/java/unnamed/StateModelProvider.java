package unnamed;

/**
 * Each invoke builds a new StateModel from the same three held objects. Nothing is cached between
 * calls.
 */
public final class StateModelProvider extends k92 implements c82 {
    public final Persistence persistence;
    public final ResourceProvider resourceProvider;
    public final StatusSource statusSource;

    @Override
    public Object invoke() {
        return new StateModel(persistence, resourceProvider, statusSource);
    }

    public StateModelProvider(Persistence persistence, ResourceProvider resourceProvider, StatusSource statusSource) {
        super(0);
        this.persistence = persistence;
        this.resourceProvider = resourceProvider;
        this.statusSource = statusSource;
    }
}
