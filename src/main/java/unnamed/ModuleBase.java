package unnamed;

/** Base class for modules of an {@link Owner}. Tracks initialization and gives access to the owner's parts. */
public abstract class ModuleBase extends Base implements Initializable2 {
    public final Owner owner;
    public boolean initialized;

    public ModuleBase(Owner owner) {
        super(owner.context);
        this.owner = owner;
        // Each constructed module is counted on the owner, whether or not it is ever initialized.
        owner.moduleCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // The result of onInitialize is ignored. The counter and flag change only after it
        // returns, so if it throws, the module stays uninitialized and can be initialized again.
        onInitialize();
        owner.initializedCount++;
        initialized = true;
    }

    public abstract boolean onInitialize();

    /**
     * Return the owner's {@link EventTracker}.
     */
    public EventTracker getEventTracker() {
        return owner.getEventTracker();
    }

    /**
     * Return the owner's {@link DataSource}.
     */
    public DataSource getDataSource() {
        return owner.getDataSource();
    }

    /**
     * Return the owner's {@link Session}.
     */
    public Session getSession() {
        return owner.getSession();
    }

}
