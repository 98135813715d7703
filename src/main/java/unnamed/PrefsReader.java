package unnamed;

/**
 * Reads and writes single settings by key (Persistence is the store).
 */
public interface PrefsReader {
    PrefsReader instance = Persistence.instance;

    /** Null when the key is absent. */
    Integer getInteger(String key);

    /** Null when the key is absent. */
    String getString(String key);

    /** Null when the key is absent. */
    Boolean getBoolean(String key);

    /** A null value removes the key. */
    void setInteger(String key, Integer value);

    /** A null value removes the key. */
    void putOrRemoveString(String key, String value);

    /** A null value removes the key. */
    void putBooleanOrRemove(String key, Boolean value);
}
