/*
 * Declares one boolean config flag, default false, under the measurement package namespace.
 * isFixEnabled returns its current value, and isSupported always returns true.
 */
package unnamed;

public final class FixGmpVersionFlags implements FlagSource {
  public static final ConfigFlag<Boolean> FIX_GMP_VERSION;

  @Override
  public final boolean isFixEnabled() {
    return FIX_GMP_VERSION.getValue().booleanValue();
  }

  @Override
  public final boolean isSupported() {
    return true;
  }


  static {
    FlagBuilder builder = new FlagBuilder(PackageNames.forPackage("com.google.android.gms.measurement"));
    FIX_GMP_VERSION = builder.createBoolean("measurement.service.fix_gmp_version", false);
    // Only the boolean flag is kept in a field; the handle of this long flag is discarded.
    builder.createLong("measurement.id.service.fix_gmp_version", 0L);
  }
}
