/*
 * Immutable map address point: city, street, house, optional coordinates, two optional id/name
 * pairs, a type and an entrance. It travels between Android components as a Parcelable.
 * writeToParcel and AddressCreator.createFromParcel share one field order, with an int presence
 * flag before each nullable number. getKind picks Usual or Coordinates from whether an id/name
 * pair is filled or the street is non-empty, and getDisplayName builds the shown label from that
 * kind. copy$default keeps the fields whose mask bit is set, while the mask constructor nulls
 * optional fields whose bit is set.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

/**
 * Точка на карте
 *
 * @param city     Город
 * @param street   Улица
 * @param house    Дом
 * @param x        X-координата
 * @param y        Y-координата
 * @param type     Тип адреса
 * @param orgName  Имя организации
 * @param entrance Номер подъезда
 */
public final class AddressPoint implements Parcelable {
    /**
     * The Android framework uses this creator to rebuild instances, and it must read exactly the
     * layout that writeToParcel writes.
     */
    public static final Parcelable.Creator<AddressPoint> CREATOR = new AddressCreator();
    public final String city;
    /**
     * orgId counts only together with a non-empty orgName; isLinkedToOrganization checks the two
     * as a pair.
     */
    public final Integer orgId;
    public final String house;
    public final String orgName;
    public final String allName;
    public final String street;
    public final AddressType type;
    /**
     * Both coordinates are optional, and getCoordinates returns null unless both are set.
     */
    public final Double x;
    public final Double y;
    /**
     * allId and allName form the second id/name pair that isLinkedToOrganization checks.
     */
    public final Integer allId;
    public final String entrance;

    public static final class AddressCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            String readString = in.readString();
            String readString2 = in.readString();
            String readString3 = in.readString();
            Double d = null;
            // An int flag comes before each nullable number; 0 means null and no value follows,
            // matching writeToParcel.
            Double valueOf = in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null;
            if (in.readInt() != 0) {
                d = Double.valueOf(in.readDouble());
            }
            // Java evaluates the arguments left to right, so the remaining reads happen in parcel
            // order: orgId, allId, type name, orgName, allName, entrance. Moving an argument would
            // shift every later read. The type is restored from its constant name with
            // Enum.valueOf, which throws if the name is unknown, so renaming a constant makes
            // parcels holding the old name unreadable.
            return new AddressPoint(readString, readString2, readString3, valueOf, d, in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, Enum.valueOf(AddressType.class, in.readString()), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new AddressPoint[size];
        }
    }

    /**
     * Display category that getKind derives; getDisplayName switches on its ordinal.
     */
    public enum AddressKind {
        Usual,
        Coordinates
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when either coordinate is missing, e.g. x=55.7 with y=null gives null.
     */
    public final Coords getCoordinates() {
        Double d = this.x;
        Double d2 = this.y;
        if (d == null || d2 == null) {
            return null;
        }
        return new Coords(d.doubleValue(), d2.doubleValue());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds no field names, so this order must match
        // AddressCreator.createFromParcel exactly. Example: x=null, y=37.6 writes flag 0, then
        // flag 1 and 37.6.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.city);
        parcel.writeString(this.street);
        parcel.writeString(this.house);
        Double d = this.x;
        if (d != null) {
            parcel.writeInt(1);
            parcel.writeDouble(d.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        Double d2 = this.y;
        if (d2 != null) {
            parcel.writeInt(1);
            parcel.writeDouble(d2.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num = this.orgId;
        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num2 = this.allId;
        if (num2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num2.intValue());
        } else {
            parcel.writeInt(0);
        }
        // The type goes out as its constant name, not its associated value.
        parcel.writeString(this.type.name());
        parcel.writeString(this.orgName);
        parcel.writeString(this.allName);
        parcel.writeString(this.entrance);
    }

    /**
     * Usual when the point is linked to an organization or has a non-empty street; Coordinates
     * only when neither holds. Example: no ids and street "" gives Coordinates, while street
     * "Lenina" gives Usual.
     */
    public final AddressKind getKind() {
        boolean z;
        if (!isLinkedToOrganization()) {
            // The constructor keeps street non-null, so length() needs no null check.
            if (this.street.length() > 0) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                return AddressKind.Coordinates;
            }
        }
        return AddressKind.Usual;
    }

    /**
     * True when orgId is set with a non-empty orgName, or allId is set with a non-empty allName;
     * an id alone or a name alone is not enough. Example: orgId=5, orgName="" and allId=null gives
     * false.
     */
    public final boolean isLinkedToOrganization() {
        CharSequence charSequence;
        Integer num = this.orgId;
        if (num != null) {
            CharSequence charSequence2 = this.orgName;
            if (!(charSequence2 == null || charSequence2.length() == 0)) {
                return true;
            }
        }
        if (this.allId == null || (charSequence = this.allName) == null || charSequence.length() == 0) {
            return false;
        }
        return true;
    }

    public String getDisplayName() {
        boolean z;
        boolean empty;
        // Ordinal 1 is Coordinates and 0 is Usual, so reordering AddressKind changes which branch
        // runs.
        int ordinal = getKind().ordinal();
        if (ordinal == 1) {
            // Each coordinate is formatted with six decimals in the default locale, e.g. x=55.75
            // becomes "X: 55.750000"; the decimal separator follows that locale.
            return "X: " + String.format("%.6f", Arrays.copyOf(new Object[]{this.x}, 1)) + ", Y: " + String.format("%.6f", Arrays.copyOf(new Object[]{this.y}, 1));
        } else if (ordinal != 0) {
            throw new NoWhenBranchMatchedException();
        } else if (isLinkedToOrganization()) {
            String str = this.orgName;
            if (str == null || str.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                return this.orgName;
            }
            CharSequence charSequence2 = this.allName;
            if (charSequence2 == null || charSequence2.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }
            if (!empty) {
                return this.allName;
            }
            return "";
        } else {
            // In this branch the point is not linked, so getKind guarantees a non-empty street.
            // Example: street "Lenina" with house "5" gives "Lenina, 5"; a null or empty house
            // gives "Lenina".
            CharSequence charSequence3 = this.house;
            if (charSequence3 == null || charSequence3.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }
            if (empty) {
                return this.street;
            }
            return this.street + ", " + this.house;
        }
    }

    /*
     * Each field whose bit is set in the mask is kept from addressPoint; every other field is
     * taken from the arguments.
     */
    public static AddressPoint copy$default(AddressPoint addressPoint, String city, String street, String house, Double x, Double y, Integer orgId, Integer allId, AddressType type, String orgName, String allName, String entrance, int mask) {
        // A null city or type passed with bit 1 or 128 clear reaches the not-null checks below and
        // they throw. Mask 2045, all eleven bits except 2, replaces only street.
        String newCity = (mask & 1) != 0 ? addressPoint.city : city;
        String newStreet = (mask & 2) != 0 ? addressPoint.street : street;
        String newHouse = (mask & 4) != 0 ? addressPoint.house : house;
        Double newX = (mask & 8) != 0 ? addressPoint.x : x;
        Double newY = (mask & 16) != 0 ? addressPoint.y : y;
        Integer newOrgId = (mask & 32) != 0 ? addressPoint.orgId : orgId;
        Integer newAllId = (mask & 64) != 0 ? addressPoint.allId : allId;
        AddressType newType = (mask & 128) != 0 ? addressPoint.type : type;
        String newOrgName = (mask & 256) != 0 ? addressPoint.orgName : orgName;
        String newAllName = (mask & 512) != 0 ? addressPoint.allName : allName;
        String newEntrance = (mask & 1024) != 0 ? addressPoint.entrance : entrance;
        Intrinsics.checkNotNullParameter(newCity, "city");
        Intrinsics.checkNotNullParameter(newStreet, "street");
        Intrinsics.checkNotNullParameter(newType, "type");
        return new AddressPoint(newCity, newStreet, newHouse, newX, newY, newOrgId, newAllId, newType, newOrgName, newAllName, newEntrance);
    }

    @Override
    public String toString() {
        // Prints all eleven fields in constructor-argument order, with null fields shown as
        // "null".
        StringBuilder newStringBuilder = new StringBuilder("Point(city=");
        newStringBuilder.append(this.city);
        newStringBuilder.append(", street=");
        newStringBuilder.append(this.street);
        newStringBuilder.append(", house=");
        newStringBuilder.append(this.house);
        newStringBuilder.append(", x=");
        newStringBuilder.append(this.x);
        newStringBuilder.append(", y=");
        newStringBuilder.append(this.y);
        newStringBuilder.append(", orgId=");
        newStringBuilder.append(this.orgId);
        newStringBuilder.append(", allId=");
        newStringBuilder.append(this.allId);
        newStringBuilder.append(", type=");
        newStringBuilder.append(this.type);
        newStringBuilder.append(", orgName=");
        newStringBuilder.append(this.orgName);
        newStringBuilder.append(", allName=");
        newStringBuilder.append(this.allName);
        newStringBuilder.append(", entrance=");
        return newStringBuilder.append(this.entrance).append(")").toString();
    }

    @Override
    public boolean equals(Object o) {
        // Points are equal only when all eleven fields match. The Double fields use Double.equals,
        // so NaN equals NaN and 0.0 differs from -0.0.
        if (this != o) {
            if (o instanceof AddressPoint) {
                AddressPoint other = (AddressPoint) o;
                if (Intrinsics.areEqual(this.city, other.city) && Intrinsics.areEqual(this.street, other.street)
                        && Intrinsics.areEqual(this.house, other.house) && Intrinsics.areEqual(this.x, other.x)
                        && Intrinsics.areEqual(this.y, other.y) && Intrinsics.areEqual(this.orgId, other.orgId)
                        && Intrinsics.areEqual(this.allId, other.allId) && Intrinsics.areEqual(this.type, other.type)
                        && Intrinsics.areEqual(this.orgName, other.orgName)
                        && Intrinsics.areEqual(this.allName, other.allName)
                        && Intrinsics.areEqual(this.entrance, other.entrance)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same eleven fields that equals compares with the 31 multiplier, counting null
        // as 0, so equal points hash equally; the int arithmetic wraps on overflow.
        String str = this.city;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.street;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.house;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Double d = this.x;
        int hashCode4 = (hashCode3 + (d != null ? d.hashCode() : 0)) * 31;
        Double d2 = this.y;
        int hashCode5 = (hashCode4 + (d2 != null ? d2.hashCode() : 0)) * 31;
        Integer num = this.orgId;
        int hashCode6 = (hashCode5 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.allId;
        int hashCode7 = (hashCode6 + (num2 != null ? num2.hashCode() : 0)) * 31;
        AddressType addressType = this.type;
        int hashCode8 = (hashCode7 + (addressType != null ? addressType.hashCode() : 0)) * 31;
        String str4 = this.orgName;
        int hashCode9 = (hashCode8 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.allName;
        int hashCode10 = (hashCode9 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.entrance;
        return hashCode10 + (str6 != null ? str6.hashCode() : 0);
    }

    // allId and allName, like the other optional fields, become null when their bit is set.
    public AddressPoint(String city, String street, String house, Double x, Double y, Integer orgId, Integer allId, AddressType type, String orgName, String allName, String entrance, int mask) {
        // Bits 8 to 1024 null out x, y, orgId, allId, orgName, allName and entrance. city, street,
        // house and type pass through unchanged whatever bits 1, 2, 4 and 128 hold. Example: mask
        // 24 drops both coordinates.
        this(city, street, house, (mask & 8) != 0 ? null : x, (mask & 16) != 0 ? null : y, (mask & 32) != 0 ? null : orgId, (mask & 64) != 0 ? null : allId, type, (mask & 256) != 0 ? null : orgName, (mask & 512) != 0 ? null : allName, (mask & 1024) != 0 ? null : entrance);
        int allIdFlag = mask & 64;
        int allNameFlag = mask & 512;
    }

    /**
     * Each constant carries a lowercase associated value, and Companion.fromAssociatedValue maps
     * that value back to the constant.
     */
    public enum AddressType {
        NotApproved("not_approved"),
        Address("address"),
        All("all"),
        Cross("cross"),
        Locality("locality"),
        Organization("org"),
        Place("place"),
        Street("street");
        
        public static final Companion Companion = new Companion(null);
        private final String associatedValue;

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }

            /**
             * Scans values() in declaration order and compares associated values exactly. It
             * returns null when nothing matches, e.g. "org" gives Organization and "Org" gives
             * null. A null argument throws.
             */
            public final AddressType fromAssociatedValue(String value) {
                AddressType addressType;
                Intrinsics.checkNotNullParameter(value, "value");
                AddressType[] values = AddressType.values();
                int length = values.length;
                for (int i = 0; i < length; i++) {
                    addressType = values[i];
                    if (Intrinsics.areEqual(addressType.getAssociatedValue(), value)) {
                        return addressType;
                    }
                }
                addressType = null;
                return addressType;
            }
        }

        private AddressType(String associatedValue) {
            this.associatedValue = associatedValue;
        }

        public final String getAssociatedValue() {
            return this.associatedValue;
        }
    }

    /**
     * city, street and type must be non-null, and the checks throw otherwise; every other field
     * may be null. getKind and getDisplayName rely on street never being null.
     */
    public AddressPoint(String city, String street, String house, Double x, Double y, Integer orgId, Integer allId, AddressType type, String orgName, String allName, String entrance) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(street, "street");
        Intrinsics.checkNotNullParameter(type, "type");
        this.city = city;
        this.street = street;
        this.house = house;
        this.x = x;
        this.y = y;
        this.orgId = orgId;
        this.allId = allId;
        this.type = type;
        this.orgName = orgName;
        this.allName = allName;
        this.entrance = entrance;
    }
}
