/*
 * Value type for a saved address with twelve fields: id, category, display name, address parts,
 * coordinates, comment, two id strings and a result address type. copy builds a changed instance,
 * taking each field from the source or from the arguments according to a bit mask. toPlace
 * converts it to an AddressPoint, and getShortAddress gives a one-line label. equals, hashCode and
 * toString each cover all twelve fields in declaration order.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable saved address. Every constructor argument except id is passed to Intrinsics.checkNotNullParameter with its field
 * name; id alone may be null.
 */
public final class FavoriteAddress {
    public final Integer id;
    public final AddressType type;
    public final String name;
    public final String city;
    public final String street;
    public final String house;
    public final String entrance;
    /**
     * toPlace reads first and second as the two coordinate values it passes to AddressPoint.
     */
    public final Pair<Double, Double> coords;
    public final String comment;
    public final String idOrg;
    public final String idAll;
    /**
     * When this is AddressPoint.AddressType.Organization, getShortAddress returns the street
     * alone.
     */
    public final AddressPoint.AddressType resType;

    public FavoriteAddress(Integer id, AddressType type, String name, String city, String street, String house, String entrance, Pair<Double, Double> coords, String comment, String idOrg, String idAll, AddressPoint.AddressType resType) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(street, "street");
        Intrinsics.checkNotNullParameter(house, "house");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(coords, "coords");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(idOrg, "idOrg");
        Intrinsics.checkNotNullParameter(idAll, "idAll");
        Intrinsics.checkNotNullParameter(resType, "resType");
        this.id = id;
        this.type = type;
        this.name = name;
        this.city = city;
        this.street = street;
        this.house = house;
        this.entrance = entrance;
        this.coords = coords;
        this.comment = comment;
        this.idOrg = idOrg;
        this.idAll = idAll;
        this.resType = resType;
    }

    /**
     * Category of the saved address, separate from the AddressPoint.AddressType held in resType.
     */
    public enum AddressType {
        HOME,
        WORK,
        CLIENT_ADDRESS,
        OTHER
    }

    // Each set bit in mask takes the value from the source address; fields without a
    // matching bit take the given argument or null.
    public static FavoriteAddress copy(
            FavoriteAddress address,
            Integer id,
            FavoriteAddress.AddressType type,
            String name,
            String city,
            String street,
            String house,
            String entrance,
            Pair coords,
            String comment,
            String idOrg,
            String idAll,
            AddressPoint.AddressType resType,
            int mask) {
        // Bits follow field order: 1 id, 2 type, 4 name, 8 city, 16 street, 32 house, 64 entrance,
        // 128 coords, 256 comment, 512 idOrg, 1024 idAll, 2048 resType. For example, mask 6 keeps
        // the source's type and name and takes the other ten fields from the arguments, while mask
        // 4095 reproduces the source.
        Integer newId;
        if ((mask & 1) != 0) {
            newId = address.id;
        } else {
            newId = id;
        }

        // With mask 0, every argument is used.
        FavoriteAddress.AddressType newType;
        if ((mask & 2) != 0) {
            newType = address.type;
        } else {
            newType = type;
        }

        String newName;
        if ((mask & 4) != 0) {
            newName = address.name;
        } else {
            newName = name;
        }

        String newCity;
        if ((mask & 8) != 0) {
            newCity = address.city;
        } else {
            newCity = city;
        }

        String newStreet;
        if ((mask & 16) != 0) {
            newStreet = address.street;
        } else {
            newStreet = street;
        }

        String newHouse;
        if ((mask & 32) != 0) {
            newHouse = address.house;
        } else {
            newHouse = house;
        }

        String newEntrance;
        if ((mask & 64) != 0) {
            newEntrance = address.entrance;
        } else {
            newEntrance = entrance;
        }

        // coords arrives as a raw Pair, and toPlace later casts its elements to Double.
        Pair<Double, Double> newCoords;
        if ((mask & 128) != 0) {
            newCoords = address.coords;
        } else {
            newCoords = coords;
        }

        String newComment;
        if ((mask & 256) != 0) {
            newComment = address.comment;
        } else {
            newComment = comment;
        }

        String newIdOrg;
        if ((mask & 512) != 0) {
            newIdOrg = address.idOrg;
        } else {
            newIdOrg = idOrg;
        }

        String newIdAll;
        if ((mask & 1024) != 0) {
            newIdAll = address.idAll;
        } else {
            newIdAll = idAll;
        }

        AddressPoint.AddressType newResType;
        if ((mask & 2048) != 0) {
            newResType = address.resType;
        } else {
            newResType = resType;
        }

        // Every chosen value except id goes through the constructor's null checks, so a null
        // argument whose mask bit is clear makes the copy fail.
        return new FavoriteAddress(newId, newType, newName, newCity, newStreet, newHouse, newEntrance, newCoords, newComment, newIdOrg, newIdAll, newResType);
    }

    /**
     * Builds an AddressPoint from city, street, house, both coordinates, resType and entrance. The
     * two Integer slots and two String slots are passed as null, and the last argument is 864.
     */
    public final AddressPoint toPlace() {
        String city = this.city;
        String street = this.street;
        String house = this.house;
        Pair coords = this.coords;
        Double first = (Double) coords.getFirst();
        Double second = (Double) coords.getSecond();
        return new AddressPoint(city, street, house, first, second, (Integer) null, (Integer) null, this.resType, (String) null, (String) null, this.entrance, 864);
    }

    public final String getShortAddress() {
        if (this.resType == AddressPoint.AddressType.Organization) {
            return this.street;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(this.street);
            // The house is appended only when non-empty: street "Main" with house "12" gives
            // "Main, 12", and with house "" gives just "Main".
            if (this.house.length() > 0) {
                sb.append(", ").append(this.house);
            }

            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        }
    }

    /**
     * Equal only when all twelve fields match via Intrinsics.areEqual. Any field added here must also enter
     * hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        // The reference check comes first, so an instance equals itself without any field
        // comparisons.
        if (this != obj) {
            if (obj instanceof FavoriteAddress) {
                FavoriteAddress other = (FavoriteAddress) obj;
                // Intrinsics.areEqual treats two nulls as equal, and the && chain stops at the
                // first mismatching field, starting with id.
                if (Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(type, other.type) && Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(city, other.city) && Intrinsics.areEqual(street, other.street) && Intrinsics.areEqual(house, other.house) && Intrinsics.areEqual(entrance, other.entrance) && Intrinsics.areEqual(coords, other.coords) && Intrinsics.areEqual(comment, other.comment) && Intrinsics.areEqual(idOrg, other.idOrg) && Intrinsics.areEqual(idAll, other.idAll) && Intrinsics.areEqual(resType, other.resType)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // Each field's hash is added and the sum multiplied by 31 before the next field, with null
        // counting as 0 and int overflow wrapping. For example, an id of 2 and a type hash of 5
        // give (2*31+5)*31 = 2077 before name is added.
        int result = (id != null ? id.hashCode() : 0) * 31;
        FavoriteAddress.AddressType type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        String value = this.name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.city;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.street;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.house;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.entrance;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Pair coords = this.coords;
        result = (result + (coords != null ? coords.hashCode() : 0)) * 31;
        value = this.comment;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.idOrg;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.idAll;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        AddressPoint.AddressType resType = this.resType;
        return result + (resType != null ? resType.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output reads FavoriteAddress(id=..., type=..., ...) and lists all twelve fields, with
        // null fields printed as "null".
        StringBuilder builder = new StringBuilder("FavoriteAddress(id=").append(this.id).append(", type=").append(this.type).append(", name=").append(this.name).append(", city=").append(this.city).append(", street=").append(this.street).append(", house=").append(this.house).append(", entrance=").append(this.entrance).append(", coords=").append(this.coords).append(", comment=").append(this.comment).append(", idOrg=");

        return builder.append(this.idOrg).append(", idAll=").append(this.idAll).append(", resType=").append(this.resType).append(")").toString();
    }

}
