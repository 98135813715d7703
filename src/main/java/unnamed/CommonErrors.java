package unnamed;

/**
 * Errors a screen shows that no server call makes (the nearest firms sheet: no location
 * permission).
 */
public final class CommonErrors {
    public enum Type implements IError {
        GPS_PERMISSION
    }
}
