package unnamed;

/**
 * A permission a screen checks before it uses what the permission guards (the service chooser's
 * nearest firms need the location).
 */
public enum Permission {
    GpsLocation("android.permission.ACCESS_FINE_LOCATION");

    public final String manifestName;

    Permission(String manifestName) {
        this.manifestName = manifestName;
    }
}
