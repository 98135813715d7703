/*
 * Defines a boolean config flag in a static block. Availability is always true, and enabled is
 * that flag's current value.
 */
package unnamed;

public final class InstallStateFlags implements Availability {
    public static final ConfigFlag<Boolean> disableInstallStateFlag;

    static {
        FlagBuilder builder = new FlagBuilder(PackageNames.of("com.google.android.gms.measurement"));
        disableInstallStateFlag = builder.defineBoolean("measurement.service.disable_install_state_reporting", false);
        // A long flag is defined on the same builder, but no handle to it is kept.
        builder.defineLong("measurement.id.service.disable_install_state_reporting", 0L);
    }

    @Override // unnamed.Availability
    public final boolean isAvailable() {
        return true;
    }

    @Override // unnamed.Availability
    public final boolean isEnabled() {
        return disableInstallStateFlag.get().booleanValue();
    }
}
