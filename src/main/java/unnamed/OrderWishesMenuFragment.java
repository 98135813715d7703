package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import telsanix.all.ui.custom_views.OrderWishesMenuItem;
import telsanix.global_sev.R;

/**
 * Bottom sheet of order wishes: driver comment, pre-order time, order for another person, price
 * regulator and options. Each row's subtitle and small button follow the live order state.
 */
public final class OrderWishesMenuFragment extends BaseBottomSheetFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps a view id to its View. Created on first lookup and emptied by loadData().
     */
    public HashMap viewCache;
    public OrderSettings serviceInfoProvider;

    // Forwards slider value changes to priceChangeCallback
    final class PriceChangeFunction extends k92 implements n82 {
        public PriceChangeFunction() {
            super(1);
        }

        @Override
        public Object E(Object obj) {
            float floatValue = ((Number) obj).floatValue();
            r82<? super Float, ? super Boolean, t62> callback = OrderWishesMenuFragment.this.priceChangeCallback;
            // With no callback set the slider value is dropped; t62.a is returned either way.
            if (callback != null) {
                t62 invoke = callback.y(floatValue, Boolean.TRUE);
            }
            return t62.a;
        }
    }

    public r82<? super Float, ? super Boolean, t62> priceChangeCallback;

    /**
     * Throws if orderViewModel was never assigned, which happens when y0 found no activity.
     */
    public static final CurrentOrderViewModel getOrderViewModel(OrderWishesMenuFragment orderWishesMenuFragment) {
        CurrentOrderViewModel currentOrderViewModel = orderWishesMenuFragment.orderViewModel;
        if (currentOrderViewModel != null) {
            return currentOrderViewModel;
        }
        j92.k("currentOrderViewModel");
        throw null;
    }

    /**
     * Returns null without caching while the root view K is absent. A null found under an existing
     * root is stored, but get() gives null again, so the lookup is repeated next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = K;
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return (View) view;
    }

    public CurrentOrderViewModel orderViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_wishes_menu;
    }

    /**
     * Empties the view cache so later lookups resolve against the current root view instead of
     * returning views kept from an earlier one.
     */
    @Override
    public void j0() {
        super.j0();
        loadData();
    }

    /**
     * Order matters here: injection, then the view model, then the reads of serviceInfoProvider.
     * Each of those reads throws if the field is still null. Every path that does not throw ends
     * by observing the order state.
     */
    @Override
    public void y0(View view, Bundle bundle) {
        boolean z;
        ServiceType ambulance = ServiceType.AMBULANCE;
        j92.e(view, "view");
        super.y0(view, bundle);
        // Must run before serviceInfoProvider is first read below.
        InstanceReus.Companion.getDaggerDelegate(InstanceReus.Companion.getSharedApplication()).getComponent().inject(this);
        rd activity = y();
        if (activity != null) {
            // Scoped to the activity. If y() is null the field stays unset and the observer setup
            // below throws.
            CurrentOrderViewModel currentOrderViewModel = (CurrentOrderViewModel) new mg(activity).a(CurrentOrderViewModel.class);
            j92.d(currentOrderViewModel, "ViewModelProvider(it)[Cu…derViewModel::class.java]");
            this.orderViewModel = currentOrderViewModel;
        }
        ImageView icon = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_regulator)).getIcon();
        if (icon != null) {
            j92.e(icon, "$this$setImageTintListCompat");
            Context context = icon.getContext();
            j92.d(context, "context");
            m9.Z(icon, InstanceReus.Companion.getColorStateListCompat(context, R.color.colorPrimary));
        }

        // Slider changes reach priceChangeCallback through PriceChangeFunction.
        this.onSlideListener = new PriceChangeFunction();
        this.dismissOnOutsideTap = true;

        ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_comment_for_driver_menu_item)).setOnClickListener(new OrderWishesClickListener(3, this));
        ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_pre_order_menu_item)).setOnClickListener(new OrderWishesClickListener(4, this));
        ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_order_for_friend_item)).setOnClickListener(new OrderWishesClickListener(5, this));
        ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_regulator)).setOnClickListener(new OrderWishesClickListener(6, this));

        // The regulator row is looked up again after its click listener is set. Both lookups
        // return the same cached view.
        OrderWishesMenuItem regulatorItem = (OrderWishesMenuItem) findCachedView(R.id.order_wishes_regulator);
        j92.d(regulatorItem, "order_wishes_regulator");

        OrderSettings serviceInfo = this.serviceInfoProvider;
        if (serviceInfo != null) {
            // The regulator shows only when maxPriceIncrease > 0 and the service is not AMBULANCE.
            // With 0 it stays hidden for every service type.
            if (serviceInfo.getMaxPriceIncrease() > 0) {
                OrderSettings serviceInfo2 = this.serviceInfoProvider;
                if (serviceInfo2 != null) {
                    z = serviceInfo2.getServiceType() != ambulance;
                } else {
                    j92.k("serviceInfoProvider");
                    throw null;
                }
            } else {
                z = false;
            }
            InstanceReus.Companion.setVisible(regulatorItem, z);
            OrderWishesMenuItem order_wishes_order_for_friend_item = (OrderWishesMenuItem) findCachedView(R.id.order_wishes_order_for_friend_item);
            j92.d(order_wishes_order_for_friend_item, "order_wishes_order_for_friend_item");
            OrderSettings serviceInfo3 = this.serviceInfoProvider;
            if (serviceInfo3 != null) {
                // Ordering for another person is hidden for AMBULANCE.
                InstanceReus.Companion.setVisible(order_wishes_order_for_friend_item, serviceInfo3.getServiceType() != ambulance);
                ImageButton fab = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_regulator)).getFab();
                if (fab != null) {
                    fab.setOnClickListener(new OrderWishesClickListener(7, this));
                }
                TextView title = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_options_item)).getTitle();
                if (title != null) {
                    OrderSettings serviceInfo4 = this.serviceInfoProvider;
                    if (serviceInfo4 != null) {
                        // For AMBULANCE the options row is titled as a call reason.
                        title.setText(P(serviceInfo4.getServiceType() == ambulance ? R.string.order_wishes_call_reason : R.string.order_wishes_text_options));
                    } else {
                        j92.k("serviceInfoProvider");
                        throw null;
                    }
                }
                ImageButton fab2 = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_pre_order_menu_item)).getFab();
                if (fab2 != null) {
                    fab2.setOnClickListener(new OrderWishesClickListener(8, this));
                }
                ImageButton fab3 = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_comment_for_driver_menu_item)).getFab();
                if (fab3 != null) {
                    fab3.setOnClickListener(new OrderWishesClickListener(9, this));
                }
                ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_options_item)).setOnClickListener(new OrderWishesClickListener(0, this));
                ImageButton fab5 = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_options_item)).getFab();
                if (fab5 != null) {
                    fab5.setOnClickListener(new OrderWishesClickListener(1, this));
                }

                ImageButton fab6 = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_order_for_friend_item)).getFab();
                if (fab6 != null) {
                    fab6.setOnClickListener(new OrderWishesClickListener(2, this));
                }
                CurrentOrderViewModel currentOrderViewModel2 = this.orderViewModel;
                if (currentOrderViewModel2 != null) {
                    // Observer tied to the R() lifecycle. Every emission re-renders all rows, and
                    // a row's button and subtitle show only while it has a value.
                    currentOrderViewModel2.orderStateLive.f(R(), new dg() {
                        @Override
                        public void f(Object obj) {
                            CurrentOrderData ws = (CurrentOrderData) obj;
                            // Hidden for an empty comment. driverComment must be non-null, or
                            // length() throws.
                            InstanceReus.Companion.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_comment_for_driver_menu_item)).getSubtitle(), ws.driverComment.length() > 0);
                            InstanceReus.Companion.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_comment_for_driver_menu_item)).getFab(), ws.driverComment.length() > 0);
                            TextView subtitle = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_comment_for_driver_menu_item)).getSubtitle();
                            if (subtitle != null) {
                                subtitle.setText(ws.driverComment);
                            }
                            // Exact comparison with 0.0. The subtitle uses String.valueOf, so an
                            // additional price of 50 shows as "50.0".
                            InstanceReus.Companion.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_regulator)).getFab(), ws.additionalPrice != 0.0d);
                            InstanceReus.Companion.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_regulator)).getSubtitle(), ws.additionalPrice != 0.0d);

                            TextView subtitle2 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_regulator)).getSubtitle();
                            if (subtitle2 != null) {
                                subtitle2.setText(OrderWishesMenuFragment.this.Q(R.string.added_price, String.valueOf(ws.additionalPrice)));
                            }

                            // The pre-order time is the first element of selectedPayment. A null
                            // pair or a null first element hides the subtitle and the button.
                            Pair2 o1 = OrderWishesMenuFragment.getOrderViewModel(OrderWishesMenuFragment.this).selectedPayment;
                            pm2 preOrderTime = o1 != null ? (pm2) o1.first : null;
                            TextView title = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_pre_order_menu_item)).getTitle();
                            if (title != null) {
                                // Throws if the shared InstanceReus instance has not been created.
                                int marker = InstanceReus.COMPANION_MARKER;
                                InstanceReus instance = InstanceReus.InstanceHolder.instance;
                                if (instance == null) {
                                    j92.k("instance");
                                    throw null;
                                }
                                title.setText(instance.getLocalizedString(R.string.current_orders_text_pre_order));
                            }
                            TextView subtitle3 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_pre_order_menu_item)).getSubtitle();
                            if (subtitle3 != null) {
                                InstanceReus.Companion.setVisibleOrGone(subtitle3, preOrderTime != null);
                            }
                            TextView subtitle4 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_pre_order_menu_item)).getSubtitle();
                            if (subtitle4 != null) {
                                String formatted;
                                if (preOrderTime != null) {
                                    j92.e(preOrderTime, "orderDate");
                                    nm2 now = km2.b().a();
                                    vm2 zone = vm2.y();
                                    j92.d(zone, "ZoneId.systemDefault()");
                                    pm2 localDateTime = pm2.R(now, zone);
                                    // Only the year is compared, in the system default zone. A
                                    // pre-order later this year shows as "14:30"; one next year
                                    // shows as "05 January, 14:30" (full month name).
                                    short year = preOrderTime.g.i;
                                    j92.d(localDateTime, "localDateTime");
                                    // Same year: time only, otherwise date and time
                                    String pattern;
                                    if (year == localDateTime.g.i) {
                                        pattern = "HH:mm";
                                    } else {
                                        pattern = "dd MMMM, HH:mm";
                                    }
                                    j92.e(preOrderTime, "from");
                                    j92.e(pattern, "withPattern");
                                    kn2 formatter = kn2.b(pattern);
                                    j92.d(formatter, "DateTimeFormatter.ofPattern(withPattern)");
                                    vf2.y(formatter, "formatter");
                                    formatted = formatter.a(preOrderTime);
                                    j92.d(formatted, "from.format(formatter)");
                                } else {
                                    // With no pre-order time the subtitle text is cleared.
                                    formatted = "";
                                }
                                subtitle4.setText(formatted);
                            }

                            FloatingActionButton fab = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_pre_order_menu_item)).getFab();
                            if (fab != null) {
                                InstanceReus.Companion.setVisibleOrGone(fab, (o1 != null ? (pm2) o1.first : null) != null);
                            }
                            // Selected options are joined as "A, B, " and the trailing ", " is
                            // trimmed below.
                            List options = CollectionUtils.toList(OrderWishesMenuFragment.getOrderViewModel(OrderWishesMenuFragment.this).optionsInteractor.getSelectedOptions());
                            InstanceReus.Companion.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_options_item)).getFab(), !options.isEmpty());
                            InstanceReus.Companion.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_options_item)).getSubtitle(), !options.isEmpty());

                            TextView subtitle5 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_options_item)).getSubtitle();
                            if (subtitle5 != null) {
                                StringBuilder sb = new StringBuilder();
                                Iterator it = options.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    sb.append((String) it.next());
                                    sb.append(", ");
                                }
                                // Drop the trailing separator
                                if (sb.length() >= 2) {
                                    // lastIndex(sb) - 1 is length - 2. For "A, B, " (length 6)
                                    // this deletes 4..6, leaving "A, B". The >= 2 check skips an
                                    // empty list.
                                    sb.delete(StringsUtils.lastIndex(sb) - 1, sb.length());
                                }
                                subtitle5.setText(sb.toString());
                            }

                            // Hidden when anotherPersonPhone is empty; the field must be non-null.
                            InstanceReus.Companion.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_order_for_friend_item)).getFab(), ws.anotherPersonPhone.length() > 0);
                            InstanceReus.Companion.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_order_for_friend_item)).getSubtitle(), ws.anotherPersonPhone.length() > 0);

                            TextView subtitle6 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_order_for_friend_item)).getSubtitle();
                            if (subtitle6 != null) {
                                subtitle6.setText(ws.anotherPersonPhone);
                            }
                        }
                    });
                } else {
                    j92.k("currentOrderViewModel");
                    throw null;
                }
            } else {
                j92.k("serviceInfoProvider");
                throw null;
            }
        } else {
            j92.k("serviceInfoProvider");
            throw null;
        }
    }

    /**
     * Does nothing if the cache was never created.
     */
    @Override
    public void loadData() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
