/*
 * Upload flag for the measurement package. isUploadDisabled returns the disable_is_uploader config
 * value, which defaults to true.
 */
package unnamed;

public final class MeasurementUploadFlags implements UploadFlags {
    public static final ConfigFlag<Boolean> disableIsUploaderFlag;

    static {
        FlagBuilder flagBuilder = new FlagBuilder(PackageNames.forPackage("com.google.android.gms.measurement"));
        disableIsUploaderFlag = flagBuilder.createFlag("measurement.upload.disable_is_uploader", true);
    }

    @Override
    public final boolean isUploadDisabled() {
        return disableIsUploaderFlag.get().booleanValue();
    }
}
