/*
 * Holds an immutable set of Android device and application descriptors, any of which may be null,
 * and gives them value semantics. The accessors override those of ClientInfo, and equals reads the
 * other object only through those accessors, so an instance can equal any ClientInfo whose twelve
 * values match, not only another AndroidClientInfo. hashCode and equals walk the fields in the
 * same order, starting with sdkVersion, and toString prints every field.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
    public final String model;
    /**
     * Boxed so that a missing SDK level can be stored as null; equals and hashCode treat null as a
     * value of its own.
     */
    public final Integer sdkVersion;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Folds each field into a running int, starting from 1, by multiplying by 1000003 and XOR-ing
     * in the field hash, in the order sdkVersion, model, hardware, device, product, osBuild,
     * manufacturer, fingerprint, locale, country, mccMnc, applicationBuild. A null field
     * contributes 0, and the products overflow and wrap as Java int arithmetic does. Reordering
     * the steps changes every hash but not equality.
     */
    @Override
    public int hashCode() {
        int result = 1;
        Integer sdk = this.sdkVersion;
        // Does two steps at once: it mixes in the SDK hash, then multiplies again so the next line
        // only has to XOR in the model hash. For example, sdkVersion 30 gives (1000003 ^ 30) *
        // 1000003 before model is added.
        result = (result * 1000003 ^ (sdk != null ? sdk.hashCode() : 0)) * 1000003;
        int hash = result ^ (this.model != null ? this.model.hashCode() : 0);
        hash = hash * 1000003 ^ (this.hardware != null ? this.hardware.hashCode() : 0);
        hash = hash * 1000003 ^ (this.device != null ? this.device.hashCode() : 0);
        hash = hash * 1000003 ^ (this.product != null ? this.product.hashCode() : 0);
        hash = hash * 1000003 ^ (this.osBuild != null ? this.osBuild.hashCode() : 0);
        hash = hash * 1000003 ^ (this.manufacturer != null ? this.manufacturer.hashCode() : 0);
        hash = hash * 1000003 ^ (this.fingerprint != null ? this.fingerprint.hashCode() : 0);
        hash = hash * 1000003 ^ (this.locale != null ? this.locale.hashCode() : 0);
        hash = hash * 1000003 ^ (this.country != null ? this.country.hashCode() : 0);
        hash = hash * 1000003 ^ (this.mccMnc != null ? this.mccMnc.hashCode() : 0);
        hash = hash * 1000003 ^ (this.applicationBuild != null ? this.applicationBuild.hashCode() : 0);
        return hash;
    }

    /**
     * Returns true for the same reference and false for anything that is not a ClientInfo.
     * Otherwise it compares all twelve values null-safely: two nulls match, but null against a
     * value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClientInfo) {
            ClientInfo other = (ClientInfo) o;
            // Reads the other side through its accessor methods rather than its fields, so a
            // different ClientInfo implementation is compared by what its accessors return.
            return (this.sdkVersion != null ? this.sdkVersion.equals(other.sdkVersion()) : other.sdkVersion() == null)
                    && (this.model != null ? this.model.equals(other.model()) : other.model() == null)
                    && (this.hardware != null ? this.hardware.equals(other.hardware()) : other.hardware() == null)
                    && (this.device != null ? this.device.equals(other.device()) : other.device() == null)
                    && (this.product != null ? this.product.equals(other.product()) : other.product() == null)
                    && (this.osBuild != null ? this.osBuild.equals(other.osBuild()) : other.osBuild() == null)
                    && (this.manufacturer != null ? this.manufacturer.equals(other.manufacturer()) : other.manufacturer() == null)
                    && (this.fingerprint != null ? this.fingerprint.equals(other.fingerprint()) : other.fingerprint() == null)
                    && (this.locale != null ? this.locale.equals(other.locale()) : other.locale() == null)
                    && (this.country != null ? this.country.equals(other.country()) : other.country() == null)
                    && (this.mccMnc != null ? this.mccMnc.equals(other.mccMnc()) : other.mccMnc() == null)
                    && (this.applicationBuild != null ? this.applicationBuild.equals(other.applicationBuild()) : other.applicationBuild() == null);
        }
        return false;
    }

    /**
     * Null fields print as the text null, and sdkVersion comes before model, the same order the
     * hash uses.
     */
    @Override
    public String toString() {
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    @Override
    public Integer sdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public String model() {
        return this.model;
    }

    @Override
    public String hardware() {
        return this.hardware;
    }

    @Override
    public String device() {
        return this.device;
    }

    @Override
    public String product() {
        return this.product;
    }

    @Override
    public String osBuild() {
        return this.osBuild;
    }

    @Override
    public String manufacturer() {
        return this.manufacturer;
    }

    @Override
    public String fingerprint() {
        return this.fingerprint;
    }

    @Override
    public String locale() {
        return this.locale;
    }

    @Override
    public String country() {
        return this.country;
    }

    @Override
    public String mccMnc() {
        return this.mccMnc;
    }

    @Override
    public String applicationBuild() {
        return this.applicationBuild;
    }

    /**
     * Stores each argument in its field unchanged; the marker argument is neither stored nor read.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild, AndroidClientInfoMarker marker) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }
}
