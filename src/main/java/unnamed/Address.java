package unnamed;

/**
 * A row of the address sheet's general list: the address, its entrance as the comment, its city as
 * the description, and its kind.
 */
public final class Address {
    public final AddressPoint point;
    public final String comment;
    public final String description;
    public final AddressPoint.AddressType type;

    public Address(AddressPoint point) {
        this.point = point;
        this.comment = point.entrance;
        this.description = point.city;
        this.type = point.type;
    }

    public String getAddressText() {
        return point.getDisplayName();
    }
}
