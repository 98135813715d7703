package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

/**
 * Parcelable wrapper around a {@link Bundle}; a copy of the bundle is written to the parcel.
 */
public final class BundleWrapper extends SafeParcelableBase implements Iterable<String> {
  public final Bundle bundle;
  
  /**
   * Creates a new {@link BundleWrapper} around the given bundle.
   *
   * @param bundle {@link Bundle} of data for this wrapper.
   */
  public BundleWrapper(final Bundle bundle) {
    this.bundle = bundle;
  }
  
  @Override
  public final Iterator<String> iterator() {
    return new KeysIterator(this);
  }
  
  /**
   * Bundle's copy constructor is shallow: keys added to or removed from the result leave the
   * wrapped bundle unchanged, but values are shared.
   */
  public final Bundle toBundle() {
    return new Bundle(this.bundle);
  }
  
  /**
   * A missing key gives 0, boxed, never null; getDouble likewise gives 0.0.
   */
  public final Long getLong(final String s) {
    return this.bundle.getLong(s);
  }
  
  @Override
  public final String toString() {
    return this.bundle.toString();
  }
  
  public final Double getDouble(final String s) {
    return this.bundle.getDouble(s);
  }
  
  /**
   * Returns null for a missing key.
   */
  public final String getString(final String s) {
    return this.bundle.getString(s);
  }
  
  public static final Parcelable.Creator<BundleWrapper> CREATOR;
  
  static {
    CREATOR = new BundleCreator();
  }
  
  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    final int headerPosition = SafeParcelHelper.beginObjectHeader(parcel, 20293);
    // The bundle is written under field id 2, and any reader must use the same id.
    SafeParcelHelper.writeBundle(parcel, 2, this.toBundle(), false);
    SafeParcelHelper.finishObjectHeader(parcel, headerPosition);
  }
}
