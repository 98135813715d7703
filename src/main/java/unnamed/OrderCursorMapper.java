/*
 * Turns the rows of a Room paged query into Order2 objects for a LimitOffsetDataSource. For each
 * page the cursor reaches convertRows, which finds every needed column by name once, then walks
 * the rows, decodes the addresses column from JSON with Gson and builds one Order2 per row. A row
 * whose address text fails to parse still produces an order with an empty address list, after the
 * exception goes to the shared ErrorReporter.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class OrderCursorMapper extends LimitOffsetDataSource<Order2> {

    public final DaoComponent component;

    /**
     * The remaining arguments go to LimitOffsetDataSource unchanged; the component is only stored
     * here.
     */
    public OrderCursorMapper(DaoComponent component, RoomDatabase databaseConfig, RoomSQLiteQuery options, boolean isForList, String... orderBy) {
        super(databaseConfig, options, isForList, orderBy);
        this.component = component;
    }

    @Override
    public List<Order2> convertRows(Cursor cursor) {
        // Indices are looked up once per page, and a missing column throws
        // IllegalArgumentException before any row is read.
        int orderId = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
        int driverId = CursorUtil.getColumnIndexOrThrow(cursor, "driver_id");
        int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int driverPhone = CursorUtil.getColumnIndexOrThrow(cursor, "driver_phone");
        int driverPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "driver_photo");
        int driverName = CursorUtil.getColumnIndexOrThrow(cursor, "driver_name");
        int carModel = CursorUtil.getColumnIndexOrThrow(cursor, "car_model");
        int carColor = CursorUtil.getColumnIndexOrThrow(cursor, "car_color");
        int carPlate = CursorUtil.getColumnIndexOrThrow(cursor, "car_plate");
        int bortLock = CursorUtil.getColumnIndexOrThrow(cursor, "bort_lock");
        int bortFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "bort_favorite");
        int orderLength = CursorUtil.getColumnIndexOrThrow(cursor, "order_length");
        int paymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "payment_method");
        int price = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        int addresses = CursorUtil.getColumnIndexOrThrow(cursor, "addresses");
        int orderStar = CursorUtil.getColumnIndexOrThrow(cursor, "order_star");
        int ratingFeedback = CursorUtil.getColumnIndexOrThrow(cursor, "ratingFeedback");
        // Sized to the cursor's row count so the list need not grow while rows are added.
        List<Order2> orders = new ArrayList<>(cursor.getCount());
        // Reads from the cursor's current position to its end; an empty cursor gives an empty
        // list.
        while (cursor.moveToNext()) {
            String addressesJson = cursor.getString(addresses);
            // A SQL NULL in the addresses column makes getString return null, and this check then
            // throws outside the try, so the whole page fails.
            Intrinsics.checkNotNullParameter(addressesJson, "json");
            List addressPoints;
            // Unparsable address JSON is reported and replaced by an empty list
            try {
                Gson codec = new Gson();
                Type type = new AddressListTypeToken().getType();
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<Point>>() {}.type");
                Object parsed = codec.fromJson(addressesJson, type);
                // The JSON literal null parses to null, which this check turns into an exception
                // caught below, so it also ends up as an empty list.
                Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(json, type)");
                addressPoints = (List) parsed;
            } catch (Exception e) {
                // With no reporter installed, reading impl throws, and that exception leaves this
                // method instead of the row getting an empty list.
                ErrorReporter reporter = ErrorReporter.Holder.impl;
                if (reporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("impl");
                    throw null;
                }
                reporter.report(e);
                // Any exception from parsing lands here, including malformed JSON and a value of
                // the wrong shape; the row is kept with no addresses.
                addressPoints = CollectionsKt.emptyList();
            }
            // Driver id, order length and star are checked with isNull so that SQL NULL becomes
            // Java null rather than 0. Each bort flag reads any non-zero integer as true: 0 gives
            // false, while 1 or 2 gives true.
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
        // Orders come back in cursor order, one per row read.
        return orders;
    }
}
