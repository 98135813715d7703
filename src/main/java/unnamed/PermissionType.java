package unnamed;

/** A permission the screens ask for, with the Android permission it stands for. */
public enum PermissionType {
    GpsLocation("android.permission.ACCESS_FINE_LOCATION"),
    ReadContacts("android.permission.READ_CONTACTS");

    public final String permission;

    PermissionType(String permission) {
        this.permission = permission;
    }
}
