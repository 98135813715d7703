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

/**
 * Adapter for the last rides list, diffed with Order2.DIFF_CALLBACK. Each row reports its button
 * actions to the listener.
 */
public final class LastRidesAdapter extends zg {

    public final OnLastRideActionListener listener;

    public interface OnLastRideActionListener {
        void onItemClick(int pos);

        void onRepeatRide(int pos);

        void onRateRide(int pos);

        void onHelpClick(int pos);

        void onCallDriver(int pos);
    }

    public LastRidesAdapter(OnLastRideActionListener listener) {
        super(Order2.DIFF_CALLBACK);
        j92.e(listener, "listener");
        this.listener = listener;
    }

    @Override
    public final void f(RecyclerView.b0 viewHolder, int i) {
        LastRidesViewHolder holder = (LastRidesViewHolder) viewHolder;
        j92.e(holder, "holder");

        // The item is read from differ.e, or from differ.f when e is null. With neither present,
        // binding fails with IndexOutOfBoundsException.
        rg<Order2> differ = this.c;
        yg<Order2> currentList = differ.e;
        Object item;
        if (currentList == null) {
            yg<Order2> snapshot = differ.f;
            if (snapshot == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            item = snapshot.k.get(i);
            if (item != null) {
                snapshot.m = item;
            }
        } else {
            currentList.r(i);
            yg<Order2> list = differ.e;
            item = list.k.get(i);
            if (item != null) {
                list.m = item;
            }
        }
        Order2 order = (Order2) item;

        // A null item leaves the holder showing whatever it held before.
        if (order == null) return;

        MaterialButton rateButton = holder.rateRideButton;
        String createdAt = order.createdAt;
        nm2 now = km2.b().a();
        vm2 zone = vm2.y();
        j92.d(zone, "ZoneId.systemDefault()");
        pm2 localDateTime = pm2.R(now, zone);
        String cost = "";
        if (createdAt == null) {
            createdAt = "";
        }
        j92.e(createdAt, "from");
        j92.e("d.M.yy HH:mm", "withPattern");
        // createdAt must match day.month.two-digit-year and 24-hour time, with no zero padding for
        // day and month. An empty or unparsable string leaves orderDateTime null, which hides the
        // rate button.
        kn2 formatter = kn2.b("d.M.yy HH:mm");
        j92.d(formatter, "DateTimeFormatter.ofPattern(withPattern)");
        pm2 orderDateTime = null;
        try {
            pm2 minDateTime = pm2.i;
            vf2.y(formatter, "formatter");
            orderDateTime = formatter.c(createdAt, pm2.k);
        } catch (Exception e) {}
        boolean orderedWithinDay;
        if (orderDateTime != null) {
            j92.d(localDateTime, "localDateTime");
            // 86400000 ms is one day
            orderedWithinDay = mm2.f(orderDateTime, localDateTime).m() <= 86400000;
        } else {
            orderedWithinDay = false;
        }
        // The rate button shows only for rides ordered within the last day that have no rating
        // yet.
        ResourceProvider.Extensions.setVisibleOrGone(rateButton, orderedWithinDay && order.rating == null);
        String driverPhone = order.driverPhone;
        if (driverPhone == null || driverPhone.length() == 0) {
            ResourceProvider.Extensions.setVisibleOrGone(holder.callDriverButton, false);
        }
        String orderCreatedAt = order.createdAt;
        // A missing or empty date shows the fixed "not so long ago" label and always shows the
        // help button.
        if ((orderCreatedAt == null ? "" : orderCreatedAt).length() == 0) {
            ResourceProvider.Extensions.setVisibleOrGone(holder.helpButton, true);
            holder.orderDateView.setText(ResourceProvider.Extensions.getContext(holder).getString(R.string.not_so_long_ago));
        } else {
            String helpDate = order.createdAt;
            ResourceProvider.Extensions.setVisibleOrGone(holder.helpButton, DateHelpers.isHelpAvailable(helpDate == null ? "" : helpDate));
            String shownDate = order.createdAt;
            holder.orderDateView.setText(DateHelpers.formatDate(shownDate == null ? "" : shownDate));
        }

        String advanceCost = order.advanceCost;
        if (advanceCost != null) {
            cost = advanceCost;
        }
        String currency = Persistence.instance.getCurrencyUnicode();
        j92.e(cost, "$this$spaceSeparatedWith");
        j92.e(currency, "value");
        // For example, cost "250" becomes "250", a space, then the currency symbol. A missing cost
        // leaves only a space before the symbol.
        String price = cost + " " + currency;
        j92.d(price, "StringBuilder().append(t\u2026.append(value).toString()");
        holder.priceView.setText(price);

        //apply the current text sizes to the holder's views
        TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
        if (textSizeChanger == null) {
            // The changer must be initialized before any row is bound.
            throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
        }
        textSizeChanger.applyTextSizes(holder);

        List<AddressPoint> orderPoints = order.addressList;
        RecyclerView pointsRecycler = holder.pointsRecycler;
        // A new layout manager and adapter are made on every bind, so the points list carries
        // nothing over from a recycled row.
        pointsRecycler.setLayoutManager(new LinearLayoutManager(holder.callDriverButton.getContext()));
        pointsRecycler.setAdapter(new AddressPointsAdapter(orderPoints));
    }

    @Override
    public final RecyclerView.b0 h(ViewGroup parent, int viewType) {
        j92.e(parent, "parent");
        Context context = parent.getContext();
        j92.d(context, "parent.context");
        View view = ResourceProvider.Extensions.getLayoutInflater(context).inflate(R.layout.recycler_view_last_rides_item, parent, false);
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
                                    RecyclerViewLastRidesItemBinding binding = new RecyclerViewLastRidesItemBinding((CardView) view,
                                            callDriver, help, orderDate, points, price, rateRide, repeatRide);
                                    j92.d(binding, "RecyclerViewLastRidesIte\u2026tInflater, parent, false)");
                                    return new LastRidesViewHolder(binding, this.listener);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds a row's views and forwards its clicks to the listener.
     */
    public final class LastRidesViewHolder extends RecyclerView.b0 implements PointWeightListener {

        public final TextView orderDateView;

        public final TextView priceView;

        public final RecyclerView pointsRecycler;

        public final MaterialButton repeatRideButton;

        public final MaterialButton rateRideButton;

        public final MaterialButton helpButton;

        public final MaterialButton callDriverButton;

        public LastRidesViewHolder(RecyclerViewLastRidesItemBinding binding, OnLastRideActionListener listener) {
            super(binding.root);
            j92.e(binding, "binding");
            j92.e(listener, "listener");

            TextView orderDate = binding.lastRidesOrderDate;
            j92.d(orderDate, "binding.lastRidesOrderDate");
            orderDateView = orderDate;

            TextView price = binding.lastRidesOrderPrice;
            j92.d(price, "binding.lastRidesOrderPrice");
            priceView = price;

            StaticRecyclerView points = binding.lastRidesOrderPoints;
            j92.d(points, "binding.lastRidesOrderPoints");
            pointsRecycler = points;

            MaterialButton repeatRide = binding.lastRidesRepeatRide;
            j92.d(repeatRide, "binding.lastRidesRepeatRide");
            repeatRideButton = repeatRide;

            MaterialButton rateRide = binding.lastRidesRateRide;
            j92.d(rateRide, "binding.lastRidesRateRide");
            rateRideButton = rateRide;

            MaterialButton getHelp = binding.lastRidesHelp;
            j92.d(getHelp, "binding.lastRidesHelp");
            helpButton = getHelp;

            MaterialButton callDriver = binding.lastRidesCallDriver;
            j92.d(callDriver, "binding.lastRidesCallDriver");
            callDriverButton = callDriver;

            // The ids 0 to 4 must match the switch in LastRidesClickListener. Id 0 is the whole
            // row.
            this.g.setOnClickListener(new LastRidesClickListener(0, this, listener));
            repeatRideButton.setOnClickListener(new LastRidesClickListener(1, this, listener));
            rateRideButton.setOnClickListener(new LastRidesClickListener(2, this, listener));
            helpButton.setOnClickListener(new LastRidesClickListener(3, this, listener));
            callDriverButton.setOnClickListener(new LastRidesClickListener(4, this, listener));
            // Turned off so the inner points list does not take scroll gestures from the outer
            // list.
            pointsRecycler.setNestedScrollingEnabled(false);

            View itemView = this.g;
            j92.d(itemView, "itemView");
            // A pressed row shrinks to 95% of its size.
            ResourceProvider.Extensions.setTouchEffect(itemView, new TouchEffect.ScaleTouchEffect(0.95f, 1f));
        }

        @Override
        public void onWeightsChanged(Map<FontSize, Float> sizes) {
            j92.e(sizes, "sizes");
            FontSize size = FontSize.S;
            orderDateView.setTextSize(ResourceProvider.Extensions.floatOrZero(sizes.get(size)));
            priceView.setTextSize(ResourceProvider.Extensions.floatOrZero(sizes.get(size)));
            repeatRideButton.setTextSize(ResourceProvider.Extensions.floatOrZero(sizes.get(size)));
            rateRideButton.setTextSize(ResourceProvider.Extensions.floatOrZero(sizes.get(size)));
            helpButton.setTextSize(ResourceProvider.Extensions.floatOrZero(sizes.get(size)));
            callDriverButton.setTextSize(ResourceProvider.Extensions.floatOrZero(sizes.get(size)));
        }
    }
}
