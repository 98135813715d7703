/*
 * Parcelable name-and-version value whose effective version comes from getVersion, which falls
 * back to defaultVersion when version is -1. Equality, hashing, toString and parcel writing all
 * use that effective version together with the name. The parcel also carries the raw
 * defaultVersion as its own field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class NameVersionInfo extends c50 {
    public static final Parcelable.Creator<NameVersionInfo> CREATOR = new x60();
    public final String name;
    @Deprecated
    public final int defaultVersion;
    public final long version;

    /**
     * The two-argument form sets defaultVersion to -1, so if version is also -1, getVersion
     * returns -1.
     */
    public NameVersionInfo(String name, long version) {
        this.name = name;
        this.version = version;
        this.defaultVersion = -1;
    }

    @Override
    public boolean equals(Object obj) {
        // Names match when both are null or equal, and versions are compared after the fallback,
        // so ("a", default 2, version -1) equals ("a", version 2).
        if (obj instanceof NameVersionInfo) {
            NameVersionInfo featureInfo = (NameVersionInfo) obj;

            // Сравнение по имени
            if ((name != null && name.equals(featureInfo.name) || (name == null && featureInfo.name == null)) &&
                    // Сравнение по версии
                    (getVersion() == featureInfo.getVersion())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same name and effective version that equals compares, so equal objects
        // hash alike.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    public long getVersion() {
        // Example: version 7 gives 7; version -1 with defaultVersion 3 gives 3.
        long version = this.version;
        return version == -1 ? (long) this.defaultVersion : version;
    }

    @Override
    public String toString() {
        x40 helper = new x40(this, null);
        helper.a("name", this.name);
        helper.a("version", Long.valueOf(this.getVersion()));
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = t10.q0(parcel, 20293);
        t10.f0(parcel, 1, this.name, false);
        // Field 2 holds the raw defaultVersion, while field 3 below holds the effective version.
        int defaultVersion = this.defaultVersion;
        t10.W0(parcel, 2, 4);
        parcel.writeInt(defaultVersion);

        long version = getVersion();
        t10.W0(parcel, 3, 8);
        parcel.writeLong(version);

        t10.V0(parcel, start);
    }

    public NameVersionInfo(String name, int defaultVersion, long version) {
        this.name = name;
        this.defaultVersion = defaultVersion;
        this.version = version;
    }
}
