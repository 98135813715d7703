/*
 * Session flags read from measurement config. Both flags are created in the measurement package
 * and default to true. The session switch itself is fixed at true and does not read config.
 */
package unnamed;

public final class MeasurementSessionFlags implements SessionFlags {
    public static final ConfigFlag<Boolean> sessionsCheckOnStartup;
    public static final ConfigFlag<Boolean> startSessionBeforeView;

    static {
        FlagBuilder flagBuilder = new FlagBuilder(PackageNames.forPackage("com.google.android.gms.measurement"));
        sessionsCheckOnStartup = flagBuilder.createFlag("measurement.client.sessions.check_on_startup", true);
        startSessionBeforeView = flagBuilder.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final boolean isCheckOnStartupEnabled() {
        return sessionsCheckOnStartup.get().booleanValue();
    }

    @Override
    public final boolean isSessionsEnabled() {
        // Always enabled; no config flag is consulted.
        return true;
    }

    @Override
    public final boolean isStartSessionBeforeViewEnabled() {
        return startSessionBeforeView.get().booleanValue();
    }
}
