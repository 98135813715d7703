/*
 * Holds an order being composed: route points, extra options, prices, payment choice, an optional
 * pre-order time and car class info. Instances pass between Android components as a Parcelable, so
 * writeToParcel and OrderDataCreator must handle the fields in the same order. The masked
 * constructor and copy$default supply Kotlin-style default and copy arguments through bit masks.
 * equals and hashCode use only bonus, whether a pre-order date exists, options, car class info and
 * the route, and they treat any two single-point routes as equal.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public final class CurrentOrderData implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel, reading what writeToParcel wrote.
     */
    public static final Parcelable.Creator<CurrentOrderData> CREATOR = new OrderDataCreator();
    public final double additionalPrice;
    public final double bonus;
    public final boolean cashless;
    /**
     * May be null. The parcel uses a leading presence flag to keep null apart from an empty list.
     */
    public final List<CarClassAddInfo> carClassAddInfo;
    public final String cardToken;
    public final String anotherPersonPhone;
    public final String driverComment;
    /**
     * Null means no pre-order. Equality and hashing check only whether it is set, not its value.
     */
    public final LocalDateTime datePreOrder;
    /**
     * Written to the parcel as a count followed by one int per element.
     */
    public final List<Integer> options;
    public final String pinCode;
    public final List<AddressPoint> points;
    public final String selectedPaymentMethodType;
    /**
     * The price added for a changed route; the order view model's copy carries it over, and it is
     * not part of the parcel or of equality.
     */
    public double routeAdditionalPrice;

    /**
     * Reads the fields back in exactly the order writeToParcel writes them. Moving, adding or
     * dropping a field on only one side makes every later read pick up the wrong data.
     */
    public static final class OrderDataCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Each list arrives as its element count followed by the elements. The loop counts
            // down to zero, so a count of 0 gives an empty list.
            int pointCount = in.readInt();
            ArrayList<AddressPoint> points = new ArrayList<>(pointCount);
            for (; pointCount != 0; pointCount--) {
                points.add(AddressPoint.CREATOR.createFromParcel(in));
            }
            String anotherPersonPhone = in.readString();
            String driverComment = in.readString();
            // writeSerializable stored a null date as null, and it reads back as null, so an order
            // with no pre-order stays that way.
            LocalDateTime datePreOrder = (LocalDateTime) in.readSerializable();
            int optionCount = in.readInt();
            ArrayList<Integer> options = new ArrayList<>(optionCount);
            for (; optionCount != 0; optionCount--) {
                options.add(Integer.valueOf(in.readInt()));
            }
            double additionalPrice = in.readDouble();
            double bonus = in.readDouble();
            String cardToken = in.readString();
            String selectedPaymentMethodType = in.readString();
            boolean cashless;
            // cashless travels as an int: writeToParcel writes 1 or 0, and any nonzero value reads
            // as true.
            if (in.readInt() != 0) {
                cashless = true;
            } else {
                cashless = false;
            }
            String pinCode = in.readString();
            ArrayList<CarClassAddInfo> carClassAddInfo;
            // Flag 1 means a count and that many items follow. Flag 0 means the list was null, and
            // it stays null here rather than becoming empty.
            if (in.readInt() != 0) {
                int infoCount = in.readInt();
                carClassAddInfo = new ArrayList<>(infoCount);
                for (; infoCount != 0; infoCount--) {
                    carClassAddInfo.add(CarClassAddInfo.CREATOR.createFromParcel(in));
                }
            } else {
                carClassAddInfo = null;
            }
            // The constructor rejects null strings and lists, so a parcel that yields null for any
            // of them fails its non-null checks.
            return new CurrentOrderData(points, anotherPersonPhone, driverComment, datePreOrder, options, additionalPrice, bonus, cardToken, selectedPaymentMethodType, cashless, pinCode, carClassAddInfo);
        }

        @Override
        public Object[] newArray(int size) {
            return new CurrentOrderData[size];
        }
    }

    /**
     * One id with its selected value. Gson maps the fields to the JSON names id and
     * selected_value, and the parcel stores them as two strings, id first.
     */
    public static final class CarClassAddInfo implements Parcelable {
        public static final Parcelable.Creator<CarClassAddInfo> CREATOR = new InfoCreator();
        @Expose
        @SerializedName("id")
        private final String id;
        @Expose
        @SerializedName("selected_value")
        private final String selectedValue;

        public CarClassAddInfo(String id, String selectedValue) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(selectedValue, "selectedValue");
            this.id = id;
            this.selectedValue = selectedValue;
        }

        public final String getId() {
            return this.id;
        }

        public final String getSelectedValue() {
            return this.selectedValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CarClassAddInfo) {
                    CarClassAddInfo carClassAddInfo = (CarClassAddInfo) obj;
                    if (Intrinsics.areEqual(this.id, carClassAddInfo.id) && Intrinsics.areEqual(this.selectedValue, carClassAddInfo.selectedValue)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String idValue = this.id;
            // Computes the id hash times 31 plus the selectedValue hash. A null field counts as 0,
            // which matches the null-safe equals.
            int hashCode = (idValue != null ? idValue.hashCode() : 0) * 31;
            String selected = this.selectedValue;
            return hashCode + (selected != null ? selected.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("CarClassAddInfo(id=");
            sb.append(this.id);
            sb.append(", selectedValue=");
            return sb.append(this.selectedValue).append(")").toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.id);
            parcel.writeString(this.selectedValue);
        }

        public static final class InfoCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Java evaluates arguments left to right, so the first string read becomes id and
                // the second becomes selectedValue, matching writeToParcel.
                return new CarClassAddInfo(in.readString(), in.readString());
            }

            @Override
            public Object[] newArray(int size) {
                return new CarClassAddInfo[size];
            }
        }
    }

    /**
     * Mask 4095 sets all twelve low bits, so every field takes its default: empty lists and
     * strings, 0.0, false, and null for the date and car class info.
     */
    public CurrentOrderData() {
        this(null, null, null, null, null, 0.0d, 0.0d, null, null, false, null, null, 4095);
    }

    public CurrentOrderData(List<AddressPoint> points, String anotherPersonPhone, String driverComment, LocalDateTime datePreOrder, List<Integer> options, double additionalPrice, double bonus, String cardToken, String selectedPaymentMethodType, boolean cashless, String pinCode, List<CarClassAddInfo> carClassAddInfo) {
        Intrinsics.checkNotNullParameter(points, "points");
        Intrinsics.checkNotNullParameter(anotherPersonPhone, "anotherPersonPhone");
        Intrinsics.checkNotNullParameter(driverComment, "driverComment");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(selectedPaymentMethodType, "selectedPaymentMethodType");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        this.points = points;
        this.anotherPersonPhone = anotherPersonPhone;
        this.driverComment = driverComment;
        this.datePreOrder = datePreOrder;
        this.options = options;
        this.additionalPrice = additionalPrice;
        this.bonus = bonus;
        this.cardToken = cardToken;
        this.selectedPaymentMethodType = selectedPaymentMethodType;
        this.cashless = cashless;
        this.pinCode = pinCode;
        this.carClassAddInfo = carClassAddInfo;
    }

    /**
     * A set bit gives its field a default: 1 points, 2 phone, 4 comment, 16 options, 32 additional
     * price, 64 bonus, 128 card token, 256 payment type, 512 cashless, 1024 pin. 8 datePreOrder and
     * 2048 carClassAddInfo default to null.
     */
    public CurrentOrderData(List points, String anotherPersonPhone, String driverComment, LocalDateTime datePreOrder, List options, double additionalPrice, double bonus, String cardToken, String selectedPaymentMethodType, boolean cashless, String pinCode, List carClassAddInfo, int mask) {
        // Defaults replace the arguments before the delegated constructor runs its non-null
        // checks, so a caller may pass null for any field whose bit is set. For example, mask 2048
        // keeps every passed value and forces only carClassAddInfo to null.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : points, (mask & 2) != 0 ? "" : anotherPersonPhone, (mask & 4) != 0 ? "" : driverComment, (mask & 8) != 0 ? null : datePreOrder, (mask & 16) != 0 ? CollectionsKt.emptyList() : options, (mask & 32) != 0 ? 0.0d : additionalPrice, (mask & 64) != 0 ? 0.0d : bonus, (mask & 128) != 0 ? "" : cardToken, (mask & 256) != 0 ? "" : selectedPaymentMethodType, (mask & 512) != 0 ? false : cashless, (mask & 1024) != 0 ? "" : pinCode, (mask & 2048) != 0 ? null : carClassAddInfo);
        int preOrderFlag = mask & 8;
        int carClassFlag = mask & 2048;
    }

    /**
     * Here a set bit keeps the source's value and a clear bit takes the argument; in the masked
     * constructor a set bit means a default instead. For example, mask 4093 has every bit but 2
     * set, so it copies everything and replaces only anotherPersonPhone. routeAdditionalPrice is
     * not passed on, so the copy starts with 0.0.
     */
    public static CurrentOrderData copy$default(CurrentOrderData source, List points, String anotherPersonPhone, String driverComment, LocalDateTime datePreOrder, List options, double additionalPrice, double bonus, String cardToken, String selectedPaymentMethodType, boolean cashless, String pinCode, List carClassAddInfo, int mask) {
        List newPoints = (mask & 1) != 0 ? source.points : points;
        String newPhone = (mask & 2) != 0 ? source.anotherPersonPhone : anotherPersonPhone;
        String newComment = (mask & 4) != 0 ? source.driverComment : driverComment;
        LocalDateTime newDate = (mask & 8) != 0 ? source.datePreOrder : datePreOrder;
        List newOptions = (mask & 16) != 0 ? source.options : options;
        double newAdditionalPrice = (mask & 32) != 0 ? source.additionalPrice : additionalPrice;
        double newBonus = (mask & 64) != 0 ? source.bonus : bonus;
        String newCardToken = (mask & 128) != 0 ? source.cardToken : cardToken;
        String newPaymentType = (mask & 256) != 0 ? source.selectedPaymentMethodType : selectedPaymentMethodType;
        boolean newCashless = (mask & 512) != 0 ? source.cashless : cashless;
        String newPinCode = (mask & 1024) != 0 ? source.pinCode : pinCode;
        List newCarClassAddInfo = (mask & 2048) != 0 ? source.carClassAddInfo : carClassAddInfo;
        // The checks run on the merged values, so a null argument is accepted when its bit keeps
        // the source's field.
        Intrinsics.checkNotNullParameter(newPoints, "points");
        Intrinsics.checkNotNullParameter(newPhone, "anotherPersonPhone");
        Intrinsics.checkNotNullParameter(newComment, "driverComment");
        Intrinsics.checkNotNullParameter(newOptions, "options");
        Intrinsics.checkNotNullParameter(newCardToken, "cardToken");
        Intrinsics.checkNotNullParameter(newPaymentType, "selectedPaymentMethodType");
        Intrinsics.checkNotNullParameter(newPinCode, "pinCode");
        return new CurrentOrderData(newPoints, newPhone, newComment, newDate, newOptions, newAdditionalPrice, newBonus, newCardToken, newPaymentType, newCashless, newPinCode, newCarClassAddInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean hasDatePreOrder() {
        return this.datePreOrder != null;
    }

    /**
     * Compares only bonus, pre-order presence, options, car class info and points. Phone, comment,
     * additional price, card token, payment type, cashless, pin code and the date value itself are
     * ignored. For example, two orders with one route point each, different addresses and
     * different pre-order times are equal when their bonus, options and car class info match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact same class via getClass, so a subclass instance never compares
            // equal.
            if (obj != null && Intrinsics.areEqual(CurrentOrderData.class, obj.getClass())) {
                CurrentOrderData currentOrderData = (CurrentOrderData) obj;
                // Double.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different,
                // unlike ==.
                if (Double.compare(currentOrderData.bonus, this.bonus) != 0) {
                    return false;
                }
                // This check and the next reject a pre-order mismatch in either direction. If only
                // the other order has a date, the next condition is false and control falls
                // through to return false.
                if (hasDatePreOrder() && !currentOrderData.hasDatePreOrder()) {
                    return false;
                }
                if (hasDatePreOrder() || !currentOrderData.hasDatePreOrder()) {
                    if (!Intrinsics.areEqual(this.options, currentOrderData.options) || !Intrinsics.areEqual(this.carClassAddInfo, currentOrderData.carClassAddInfo)) {
                        return false;
                    }
                    // A single-point route matches any other single-point route whatever its
                    // contents. Otherwise the point lists must be equal element by element.
                    return this.points.size() == 1 ? currentOrderData.points.size() == 1 : Intrinsics.areEqual(this.points, currentOrderData.points);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes options, points, bonus, pre-order presence and car class info. A null car class
        // list adds 0. A single-point route hashes as a constant, matching equals.
        int hashCode = this.options.hashCode();
        // Folds the bonus by xoring the high and low halves of its bit pattern, as Double.hashCode
        // does, so bonuses that are equal under Double.compare hash alike.
        long doubleToLongBits = Double.doubleToLongBits(this.bonus);
        int hashCode2 = ((this.points.size() == 1 ? 1 : this.points.hashCode()) + (hashCode * 31)) * 31;
        // Pre-order presence adds 181 when set and 89 when not, and the date value itself plays no
        // part.
        int hashCode3 = (((hashCode2 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + (!hasDatePreOrder() ? 89 : 181)) * 31;
        return hashCode3 + (this.carClassAddInfo != null ? this.carClassAddInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CurrentOrderData(points=");
        sb.append(this.points);
        sb.append(", anotherPersonPhone=");
        sb.append(this.anotherPersonPhone);
        sb.append(", driverComment=");
        sb.append(this.driverComment);
        sb.append(", datePreOrder=");
        sb.append(this.datePreOrder);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", additionalPrice=");
        sb.append(this.additionalPrice);
        sb.append(", bonus=");
        sb.append(this.bonus);
        sb.append(", cardToken=");
        sb.append(this.cardToken);
        sb.append(", selectedPaymentMethodType=");
        sb.append(this.selectedPaymentMethodType);
        sb.append(", cashless=");
        sb.append(this.cashless);
        sb.append(", pinCode=");
        sb.append(this.pinCode);
        sb.append(", carClassAddInfo=");
        return sb.append(this.carClassAddInfo).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List<AddressPoint> pointList = this.points;
        // Writes the count first so the creator knows how many points to read, then each point
        // writes itself with flags 0.
        parcel.writeInt(pointList.size());
        for (AddressPoint routePoint : pointList) {
            routePoint.writeToParcel(parcel, 0);
        }
        parcel.writeString(this.anotherPersonPhone);
        parcel.writeString(this.driverComment);
        // writeSerializable accepts null, which is how an order with no pre-order date is stored.
        parcel.writeSerializable(this.datePreOrder);
        List<Integer> optionList = this.options;
        parcel.writeInt(optionList.size());
        for (Integer option : optionList) {
            parcel.writeInt(option.intValue());
        }
        parcel.writeDouble(this.additionalPrice);
        parcel.writeDouble(this.bonus);
        parcel.writeString(this.cardToken);
        parcel.writeString(this.selectedPaymentMethodType);
        // Written as 1 or 0 because the creator reads cashless with readInt.
        parcel.writeInt(this.cashless ? 1 : 0);
        parcel.writeString(this.pinCode);
        List<CarClassAddInfo> infoList = this.carClassAddInfo;
        // A non-null list writes flag 1, its count and its items, then returns early so the 0 flag
        // for null is not also written.
        if (infoList != null) {
            parcel.writeInt(1);
            parcel.writeInt(infoList.size());
            for (CarClassAddInfo info : infoList) {
                info.writeToParcel(parcel, 0);
            }
            return;
        }
        parcel.writeInt(0);
    }
}
