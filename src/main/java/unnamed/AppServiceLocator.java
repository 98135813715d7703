package unnamed;

/**
 * The app's settings store as the app-wide helpers read it (Persistence is the one store).
 */
public interface AppServiceLocator {
    /** Null when the key is absent. */
    String getString(String key);

    /** A null value removes the key. */
    void putOrRemoveString(String key, String value);

    /** The store, set when Persistence loads. */
    final class AppHolder {
        public static AppServiceLocator instance;

        private AppHolder() {
        }
    }
}
