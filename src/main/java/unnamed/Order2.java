package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * One past ride, a row of the last_rides table in users.db (the Room entity LastRide; see
 * TelsaNixDatabase_Impl). The constructor takes the columns in table order. The code reads some
 * columns under more than one name; those names are kept as fields that hold the same value.
 */
public class Order2 {
    public static final DiffUtil.ItemCallback<Order2> DIFF_CALLBACK = new DiffUtil.ItemCallback<Order2>() {
        @Override
        public boolean areItemsTheSame(Order2 oldItem, Order2 newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(Order2 oldItem, Order2 newItem) {
            return oldItem.equals(newItem);
        }
    };

    /** order_id */
    public final int id;
    /** driver_id */
    public final Integer driverId;
    /** date, "d.M.yy HH:mm"; also read as createdAt */
    public final String date;
    public final String createdAt;
    /** driver_phone; also read as phone */
    public final String driverPhone;
    public final String phone;
    /** driver_photo; also read as description */
    public final String driverPhoto;
    public final String description;
    /** driver_name; also read as note */
    public final String driverName;
    public final String note;
    /** car_model; also read as fromAddress */
    public final String carModel;
    public final String fromAddress;
    /** car_color; also read as toAddress */
    public final String carColor;
    public final String toAddress;
    /** car_plate; also read as extra */
    public final String carPlate;
    public final String extra;
    /** bort_lock: the driver is on the black list; also read as paidToDriver */
    public final boolean blackDriver;
    public final Boolean paidToDriver;
    /** bort_favorite: the driver is on the favourite list */
    public final boolean favoriteDriver;
    /** order_length; also read as price (a number) */
    public final Double orderLength;
    public final Double price;
    /** payment_method */
    public final String paymentType;
    /** price (the text shown with the currency); also read as distance and advanceCost */
    public final String cost;
    public final String distance;
    public final String advanceCost;
    /** addresses (JSON in the table); also read as addressList */
    public final List<AddressPoint> points;
    public final List<AddressPoint> addressList;
    /** order_star: the rating given, null while not rated */
    public final Integer rating;
    /** ratingFeedback */
    public final String ratingFeedback;

    public Order2(int id, Integer driverId, String date, String driverPhone, String driverPhoto, String driverName,
                  String carModel, String carColor, String carPlate, boolean blackDriver, boolean favoriteDriver,
                  Double orderLength, String paymentType, String cost, List<AddressPoint> points, Integer rating,
                  String ratingFeedback) {
        this.id = id;
        this.driverId = driverId;
        this.date = date;
        this.createdAt = date;
        this.driverPhone = driverPhone;
        this.phone = driverPhone;
        this.driverPhoto = driverPhoto;
        this.description = driverPhoto;
        this.driverName = driverName;
        this.note = driverName;
        this.carModel = carModel;
        this.fromAddress = carModel;
        this.carColor = carColor;
        this.toAddress = carColor;
        this.carPlate = carPlate;
        this.extra = carPlate;
        this.blackDriver = blackDriver;
        this.paidToDriver = blackDriver;
        this.favoriteDriver = favoriteDriver;
        this.orderLength = orderLength;
        this.price = orderLength;
        this.paymentType = paymentType;
        this.cost = cost;
        this.distance = cost;
        this.advanceCost = cost;
        this.points = points;
        this.addressList = points;
        this.rating = rating;
        this.ratingFeedback = ratingFeedback;
    }

    /**
     * A copy with the given values where the bit of the column (bit 0 = id ... bit 16 =
     * ratingFeedback) is clear in mask; where it is set, the value of order is kept.
     */
    public static Order2 copy(Order2 order, int id, Integer driverId, String date, String driverPhone,
                              String driverPhoto, String driverName, String carModel, String carColor,
                              String carPlate, boolean blackDriver, boolean favoriteDriver, Double orderLength,
                              String paymentType, String cost, List<AddressPoint> points, Integer rating,
                              String ratingFeedback, int mask) {
        return new Order2(
                (mask & 1) != 0 ? order.id : id,
                (mask & (1 << 1)) != 0 ? order.driverId : driverId,
                (mask & (1 << 2)) != 0 ? order.date : date,
                (mask & (1 << 3)) != 0 ? order.driverPhone : driverPhone,
                (mask & (1 << 4)) != 0 ? order.driverPhoto : driverPhoto,
                (mask & (1 << 5)) != 0 ? order.driverName : driverName,
                (mask & (1 << 6)) != 0 ? order.carModel : carModel,
                (mask & (1 << 7)) != 0 ? order.carColor : carColor,
                (mask & (1 << 8)) != 0 ? order.carPlate : carPlate,
                (mask & (1 << 9)) != 0 ? order.blackDriver : blackDriver,
                (mask & (1 << 10)) != 0 ? order.favoriteDriver : favoriteDriver,
                (mask & (1 << 11)) != 0 ? order.orderLength : orderLength,
                (mask & (1 << 12)) != 0 ? order.paymentType : paymentType,
                (mask & (1 << 13)) != 0 ? order.cost : cost,
                (mask & (1 << 14)) != 0 ? order.points : points,
                (mask & (1 << 15)) != 0 ? order.rating : rating,
                (mask & (1 << 16)) != 0 ? order.ratingFeedback : ratingFeedback);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Order2)) {
            return false;
        }
        Order2 o = (Order2) other;
        return id == o.id && blackDriver == o.blackDriver && favoriteDriver == o.favoriteDriver
                && Objects.equals(driverId, o.driverId) && Objects.equals(date, o.date)
                && Objects.equals(driverPhone, o.driverPhone) && Objects.equals(driverPhoto, o.driverPhoto)
                && Objects.equals(driverName, o.driverName) && Objects.equals(carModel, o.carModel)
                && Objects.equals(carColor, o.carColor) && Objects.equals(carPlate, o.carPlate)
                && Objects.equals(orderLength, o.orderLength) && Objects.equals(paymentType, o.paymentType)
                && Objects.equals(cost, o.cost) && Objects.equals(points, o.points)
                && Objects.equals(rating, o.rating) && Objects.equals(ratingFeedback, o.ratingFeedback);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, driverId, date, driverPhone, driverPhoto, driverName, carModel, carColor, carPlate,
                blackDriver, favoriteDriver, orderLength, paymentType, cost, points, rating, ratingFeedback);
    }
}
