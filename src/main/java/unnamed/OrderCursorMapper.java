package unnamed;

import android.database.Cursor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps each cursor row to an Order2. Rows are read from the cursor's current position, so it must
 * be before the first row to get them all.
 */
public class OrderCursorMapper extends CursorMapper<Order2> {

    public final DaoComponent component;

    public OrderCursorMapper(DaoComponent component, DatabaseConfig databaseConfig, QueryOptions options, boolean isForList, String... orderBy) {
        super(databaseConfig, options, isForList, orderBy);
        this.component = component;
    }

    @Override
    public List<Order2> mapCursor(Cursor cursor) {
        // Column indices are looked up once, before the loop, not for every row.
        int orderId = FragmentBindings.getColumnIndex(cursor, "order_id");
        int driverId = FragmentBindings.getColumnIndex(cursor, "driver_id");
        int date = FragmentBindings.getColumnIndex(cursor, "date");
        int driverPhone = FragmentBindings.getColumnIndex(cursor, "driver_phone");
        int driverPhoto = FragmentBindings.getColumnIndex(cursor, "driver_photo");
        int driverName = FragmentBindings.getColumnIndex(cursor, "driver_name");
        int carModel = FragmentBindings.getColumnIndex(cursor, "car_model");
        int carColor = FragmentBindings.getColumnIndex(cursor, "car_color");
        int carPlate = FragmentBindings.getColumnIndex(cursor, "car_plate");
        int bortLock = FragmentBindings.getColumnIndex(cursor, "bort_lock");
        int bortFavorite = FragmentBindings.getColumnIndex(cursor, "bort_favorite");
        int orderLength = FragmentBindings.getColumnIndex(cursor, "order_length");
        int paymentMethod = FragmentBindings.getColumnIndex(cursor, "payment_method");
        int price = FragmentBindings.getColumnIndex(cursor, "price");
        int addresses = FragmentBindings.getColumnIndex(cursor, "addresses");
        int orderStar = FragmentBindings.getColumnIndex(cursor, "order_star");
        int ratingFeedback = FragmentBindings.getColumnIndex(cursor, "ratingFeedback");
        // The list is pre-sized to the row count; an empty cursor gives an empty list.
        List<Order2> orders = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String addressesJson = cursor.getString(addresses);
            // A NULL addresses column throws here, outside the try, so it gets no empty-list
            // fallback.
            NullChecks.checkParameterNotNull(addressesJson, "json");
            List addressPoints;
            // Unparsable address JSON is reported and replaced by an empty list
            try {
                JsonCodec codec = new JsonCodec();
                Type type = new PointListTypeToken().type;
                NullChecks.checkExpressionNotNull(type, "object : TypeToken<List<Point>>() {}.type");
                Object parsed = codec.fromJson(addressesJson, type);
                NullChecks.checkExpressionNotNull(parsed, "gson.fromJson(json, type)");
                addressPoints = (List) parsed;
            } catch (Exception e) {
                // An unset reporter throws instead of silently dropping the parse error.
                CrashReporter reporter = CrashReporter.Companion.impl;
                if (reporter == null) {
                    NullChecks.throwUninitialized("impl");
                    throw null;
                }
                reporter.report(e);
                addressPoints = EmptyImmutableList.INSTANCE;
            }
            // SQL NULL in the driver id, order length and order star columns becomes Java null.
            // The bort flags are true for any nonzero integer.
            Order2 order = new Order2(
                    cursor.getInt(orderId),
                    cursor.isNull(driverId) ? null : Integer.valueOf(cursor.getInt(driverId)),
                    cursor.getString(date),
                    cursor.getString(driverPhone),
                    cursor.getString(driverPhoto),
                    cursor.getString(driverName),
                    cursor.getString(carModel),
                    cursor.getString(carColor),
                    cursor.getString(carPlate),
                    cursor.getInt(bortLock) != 0,
                    cursor.getInt(bortFavorite) != 0,
                    cursor.isNull(orderLength) ? null : Double.valueOf(cursor.getDouble(orderLength)),
                    cursor.getString(paymentMethod),
                    cursor.getString(price),
                    addressPoints,
                    cursor.isNull(orderStar) ? null : Integer.valueOf(cursor.getInt(orderStar)),
                    cursor.getString(ratingFeedback)
            );
            orders.add(order);
        }
        return orders;
    }
}
