/*
 * ValueProvider whose get fetches the session id from the FlagValues returned by
 * FlagDefaults.SUPPLIER at every call.
 */
package unnamed;

public final class SessionIdProvider implements ValueProvider {

    public static final ValueProvider INSTANCE = new SessionIdProvider();

    @Override
    public final Object get() {
        FlagContext flagContext = FlagRegistry.context;
        return ((FlagValues) FlagDefaults.SUPPLIER.get()).getSessionId();
    }
}
