/*
 * ValueProvider whose get fetches the session token from the FlagValues returned by
 * FlagDefaults.SUPPLIER at every call.
 */
package unnamed;

public final class SessionTokenProvider implements ValueProvider {

    public static final ValueProvider INSTANCE = new SessionTokenProvider();

    @Override
    public final Object get() {
        FlagContext threadUtil = FlagRegistry.context;
        return ((FlagValues) FlagDefaults.SUPPLIER.get()).getSessionToken();
    }
}
