package telsanix.global_sev;

/**
 * The build's constants (the Android build makes this class; here it is written by hand).
 */
public final class BuildConfig {
    public static final String FLAVOR = "global";

    private BuildConfig() {
    }
}
