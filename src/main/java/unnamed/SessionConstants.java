package unnamed;

/**
 * The saved session settings: Persistence under the name the component and the screens read it by.
 */
public interface SessionConstants extends ServiceInfoProvider {
    Persistence INSTANCE = Persistence.instance;
}
