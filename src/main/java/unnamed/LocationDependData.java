/*
 * Holds one flag, whether an address search is in progress, with equality and hashing by that
 * value.
 */
package unnamed;

public final class LocationDependData {
    public final boolean searchAddressProgress;

    public LocationDependData(boolean add) {
        this.searchAddressProgress = add;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || other instanceof LocationDependData
                && this.searchAddressProgress == ((LocationDependData)other).searchAddressProgress;
    }

    @Override
    public int hashCode() {
        int result = this.searchAddressProgress ? 1 : 0;
        // true hashes to 1 and false to 0, so equal instances always hash equal.
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        // Produces, for example, LocationDependData(searchAddressProgress=true).
        StringBuilder builder = new StringBuilder();
        builder.append("LocationDependData(searchAddressProgress=");
        builder.append(this.searchAddressProgress);
        builder.append(")");
        return builder.toString();
    }
}
