/*
 * Base class for parcelables whose describeContents always reports 0.
 */
package unnamed;

public abstract class SafeParcelableBase implements ParcelableContract {
    @Override
    public final int describeContents() {
        return 0;
    }
}
