/*
 * Paged RecyclerView adapter for past rides: onCreateViewHolder inflates the item layout and binds
 * its seven views, and onBindViewHolder fills them from an Order2 item, showing or hiding the
 * rate, call and help buttons from the order's fields and the current time. Each holder forwards
 * clicks on the card and four buttons to the listener with its position, through
 * LastRidesClickListener ids 0 to 4. Holders register with the shared TextSizeChanger on every
 * bind and resize their text when it reports new sizes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Map;

import telsanix.all.ui.custom_views.StaticRecyclerView;
import telsanix.global_sev.R;
import androidx.paging.PagedListAdapter;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.Clock;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

public final class LastRidesAdapter extends PagedListAdapter {

    /**
     * Receives all clicks; handed to each holder created here.
     */
    public final OnLastRideActionListener listener;

    public interface OnLastRideActionListener {
        void onItemClick(int pos);

        void onRepeatRide(int pos);

        void onRateRide(int pos);

        void onHelpClick(int pos);

        void onCallDriver(int pos);
    }

    public LastRidesAdapter(OnLastRideActionListener listener) {
        // The paged base class uses this callback to compare items when pages change.
        super(Order2.DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LastRidesViewHolder holder = (LastRidesViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object item = getItem(i);
        Order2 order = (Order2) item;

        // getItem returns null for a position whose page is not loaded yet; the holder is then
        // left as it was.
        if (order == null) return;

        MaterialButton rateButton = holder.rateRideButton;
        String createdAt = order.createdAt;
        // Now is taken in UTC and turned into wall-clock time in the device zone, so it can be
        // compared with createdAt, which carries no zone.
        Instant now = Clock.systemUTC().instant();
        ZoneId zone = ZoneId.systemDefault();
        Intrinsics.checkNotNullExpressionValue(zone, "ZoneId.systemDefault()");
        LocalDateTime localDateTime = LocalDateTime.ofInstant(now, zone);
        String cost = "";
        if (createdAt == null) {
            createdAt = "";
        }
        Intrinsics.checkNotNullParameter(createdAt, "from");
        Intrinsics.checkNotNullParameter("d.M.yy HH:mm", "withPattern");
        // createdAt must match d.M.yy HH:mm (no leading zeros on day and month, two-digit year);
        // any parse failure, including the empty string used for null, leaves orderDateTime null.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d.M.yy HH:mm");
        Intrinsics.checkNotNullExpressionValue(formatter, "DateTimeFormatter.ofPattern(withPattern)");
        LocalDateTime orderDateTime = null;
        try {
            LocalDateTime minDateTime = LocalDateTime.MIN;
            Jdk8Methods.requireNonNull(formatter, "formatter");
            orderDateTime = formatter.parse(createdAt, LocalDateTime.FROM);
        } catch (Exception e) {}
        boolean orderedWithinDay;
        if (orderDateTime != null) {
            Intrinsics.checkNotNullExpressionValue(localDateTime, "localDateTime");
            // 86400000 ms is one day
            orderedWithinDay = Duration.between(orderDateTime, localDateTime).toMillis() <= 86400000;
        } else {
            orderedWithinDay = false;
        }
        // Rate shows only for a parsed order at most one day old with no rating: 23 hours gives
        // 82,800,000 ms and shows it, 25 hours gives 90,000,000 ms and hides it; a createdAt later
        // than now gives a negative duration and also shows it.
        ResourcesManager.setVisibleOrGone(rateButton, orderedWithinDay && order.rating == null);
        String driverPhone = order.driverPhone;
        // Call button shows only when driverPhone is non-null and non-empty.
        ResourcesManager.setVisibleOrGone(holder.callDriverButton, !(driverPhone == null || driverPhone.length() == 0));
        String orderCreatedAt = order.createdAt;
        // An empty or null createdAt shows the help button and a fixed not-so-long-ago label;
        // otherwise help visibility and the date text both come from RideDatesKt using the raw
        // string.
        if ((orderCreatedAt == null ? "" : orderCreatedAt).length() == 0) {
            ResourcesManager.setVisibleOrGone(holder.helpButton, true);
            holder.orderDateView.setText(ResourcesManager.getContext(holder).getString(R.string.not_so_long_ago));
        } else {
            String helpDate = order.createdAt;
            ResourcesManager.setVisibleOrGone(holder.helpButton, RideDatesKt.isWithinSixMonths(helpDate == null ? "" : helpDate));
            String shownDate = order.createdAt;
            holder.orderDateView.setText(RideDatesKt.formatRideDate(shownDate == null ? "" : shownDate));
        }

        String advanceCost = order.advanceCost;
        if (advanceCost != null) {
            cost = advanceCost;
        }
        String currency = Persistence.instance.getCurrencyUnicode();
        Intrinsics.checkNotNullParameter(cost, "$this$spaceSeparatedWith");
        Intrinsics.checkNotNullParameter(currency, "value");
        // Cost, one space, currency symbol: cost 250 with symbol X gives "250 X"; a null
        // advanceCost gives " X".
        String price = cost + " " + currency;
        Intrinsics.checkNotNullExpressionValue(price, "StringBuilder().append(t\u2026.append(value).toString()");
        holder.priceView.setText(price);

        //apply the current text sizes to the holder's views
        TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
        // TextSizeChanger must be initialized before the first bind, or binding throws.
        if (textSizeChanger == null) {
            throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
        }
        // addListener runs again each time a holder is rebound, so the holder's onWeightsChanged
        // receives later size changes.
        textSizeChanger.addListener(holder);

        List<AddressPoint> orderPoints = order.addressList;
        RecyclerView pointsRecycler = holder.pointsRecycler;
        // A new layout manager and AddressPointsAdapter are created on each bind so the nested
        // list shows this order's points.
        pointsRecycler.setLayoutManager(new LinearLayoutManager(holder.callDriverButton.getContext()));
        pointsRecycler.setAdapter(new AddressPointsAdapter(orderPoints));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = ResourcesManager.getLayoutInflater(context).inflate(R.layout.recycler_view_last_rides_item, parent, false);
        // Binds the item's views; the id of the first missing one is reported
        int missingId = R.id.last_rides_call_driver;
        MaterialButton callDriver = (MaterialButton) view.findViewById(R.id.last_rides_call_driver);
        if (callDriver != null) {
            missingId = R.id.last_rides_help;
            MaterialButton help = (MaterialButton) view.findViewById(R.id.last_rides_help);
            if (help != null) {
                missingId = R.id.last_rides_order_date;
                TextView orderDate = (TextView) view.findViewById(R.id.last_rides_order_date);
                if (orderDate != null) {
                    missingId = R.id.last_rides_order_points;
                    StaticRecyclerView points = (StaticRecyclerView) view.findViewById(R.id.last_rides_order_points);
                    if (points != null) {
                        missingId = R.id.last_rides_order_price;
                        TextView price = (TextView) view.findViewById(R.id.last_rides_order_price);
                        if (price != null) {
                            missingId = R.id.last_rides_rate_ride;
                            MaterialButton rateRide = (MaterialButton) view.findViewById(R.id.last_rides_rate_ride);
                            if (rateRide != null) {
                                missingId = R.id.last_rides_repeat_ride;
                                MaterialButton repeatRide = (MaterialButton) view.findViewById(R.id.last_rides_repeat_ride);
                                if (repeatRide != null) {
                                    // The root is cast to CardView, so the layout's top element
                                    // must be one.
                                    RecyclerViewLastRidesItemBinding binding = new RecyclerViewLastRidesItemBinding((CardView) view,
                                            callDriver, help, orderDate, points, price, rateRide, repeatRide);
                                    Intrinsics.checkNotNullExpressionValue(binding, "RecyclerViewLastRidesIte\u2026tInflater, parent, false)");
                                    return new LastRidesViewHolder(binding, this.listener);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; missingId holds that view's id, e.g. the
        // price view when all earlier ones were found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds the seven views of one ride card, wires their click listeners once at creation, and
     * resizes their text when TextSizeChanger reports new weights.
     */
    public final class LastRidesViewHolder extends RecyclerView.ViewHolder implements PointWeightListener {

        public final TextView orderDateView;

        public final TextView priceView;

        public final RecyclerView pointsRecycler;

        public final MaterialButton repeatRideButton;

        public final MaterialButton rateRideButton;

        public final MaterialButton helpButton;

        public final MaterialButton callDriverButton;

        public LastRidesViewHolder(RecyclerViewLastRidesItemBinding binding, OnLastRideActionListener listener) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(listener, "listener");

            TextView orderDate = binding.lastRidesOrderDate;
            Intrinsics.checkNotNullExpressionValue(orderDate, "binding.lastRidesOrderDate");
            orderDateView = orderDate;

            TextView price = binding.lastRidesOrderPrice;
            Intrinsics.checkNotNullExpressionValue(price, "binding.lastRidesOrderPrice");
            priceView = price;

            StaticRecyclerView points = binding.lastRidesOrderPoints;
            Intrinsics.checkNotNullExpressionValue(points, "binding.lastRidesOrderPoints");
            pointsRecycler = points;

            MaterialButton repeatRide = binding.lastRidesRepeatRide;
            Intrinsics.checkNotNullExpressionValue(repeatRide, "binding.lastRidesRepeatRide");
            repeatRideButton = repeatRide;

            MaterialButton rateRide = binding.lastRidesRateRide;
            Intrinsics.checkNotNullExpressionValue(rateRide, "binding.lastRidesRateRide");
            rateRideButton = rateRide;

            MaterialButton getHelp = binding.lastRidesHelp;
            Intrinsics.checkNotNullExpressionValue(getHelp, "binding.lastRidesHelp");
            helpButton = getHelp;

            MaterialButton callDriver = binding.lastRidesCallDriver;
            Intrinsics.checkNotNullExpressionValue(callDriver, "binding.lastRidesCallDriver");
            callDriverButton = callDriver;

            // Ids 0 to 4 pick the listener method: item, repeat, rate, help, call driver; the
            // position is read at click time, not captured here.
            this.itemView.setOnClickListener(new LastRidesClickListener(0, this, listener));
            repeatRideButton.setOnClickListener(new LastRidesClickListener(1, this, listener));
            rateRideButton.setOnClickListener(new LastRidesClickListener(2, this, listener));
            helpButton.setOnClickListener(new LastRidesClickListener(3, this, listener));
            callDriverButton.setOnClickListener(new LastRidesClickListener(4, this, listener));
            // Nested scrolling is turned off for the inner points list, leaving scrolling to the
            // outer list.
            pointsRecycler.setNestedScrollingEnabled(false);

            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ResourcesManager.setTouchEffect(itemView, new TouchEffect.ScaleTouchEffect(0.95f, 1f));
        }

        @Override
        public void onWeightsChanged(Map<FontSize, Float> sizes) {
            Intrinsics.checkNotNullParameter(sizes, "sizes");
            // Every text view and button takes the S entry of the map; the points list is not
            // resized here.
            FontSize size = FontSize.S;
            orderDateView.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
            priceView.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
            repeatRideButton.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
            rateRideButton.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
            helpButton.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
            callDriverButton.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
        }
    }
}
