/*
 * Bottom sheet that lists order wishes: a comment for the driver, a pre-order time, ordering for
 * another person, a price regulator and options. onViewCreated first injects dependencies and
 * takes the activity's CurrentOrderViewModel. It then sets visibility from OrderSettings, attaches
 * OrderWishesClickListener instances by kind, and observes the order state so each item's subtitle
 * and clear button follow it. Views are looked up through a per-fragment cache that onDestroyView
 * empties, and slider changes are forwarded to an optional priceChangeCallback.
 */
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
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

public final class OrderWishesMenuFragment extends BaseBottomSheetFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Lazily created map from a view id to the View found in the current root; emptied by
     * loadData.
     */
    public HashMap viewCache;
    /**
     * Injected in onViewCreated; every read checks for null and throws
     * UninitializedPropertyAccessException, so injection must happen before the view is
     * configured.
     */
    public OrderSettings serviceInfoProvider;

    // Forwards slider value changes to priceChangeCallback
    final class PriceChangeFunction extends Lambda implements Function1 {
        /**
         * Arity 1: the slider passes a single numeric value.
         */
        public PriceChangeFunction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // The value arrives boxed as any Number and is narrowed to float; the callback always
            // gets Boolean.TRUE as its second argument.
            float floatValue = ((Number) obj).floatValue();
            Function2<? super Float, ? super Boolean, Unit> callback = OrderWishesMenuFragment.this.priceChangeCallback;
            // With no callback set the slider value is dropped; Unit.INSTANCE is returned either way.
            if (callback != null) {
                Unit invoke = callback.invoke(floatValue, Boolean.TRUE);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Optional receiver of slider values; it stays null unless assigned from outside this class.
     */
    public Function2<? super Float, ? super Boolean, Unit> priceChangeCallback;

    /**
     * Static accessor used by the click listener and the observer; it throws instead of returning
     * null when onViewCreated found no activity.
     */
    public static final CurrentOrderViewModel getOrderViewModel(OrderWishesMenuFragment orderWishesMenuFragment) {
        CurrentOrderViewModel currentOrderViewModel = orderWishesMenuFragment.orderViewModel;
        if (currentOrderViewModel != null) {
            return currentOrderViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
        throw null;
    }

    /**
     * Example: the first call for an id misses the cache, searches the root view and stores the
     * result, and later calls return the stored View. With no root view it returns null and stores
     * nothing. A null lookup result is stored, but since get then yields null again, the id is
     * searched anew next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return (View) view;
    }

    /**
     * Taken from ViewModelProvider with the activity as owner, so it is the activity's shared
     * instance; it stays null if the fragment had no activity in onViewCreated.
     */
    public CurrentOrderViewModel orderViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_wishes_menu;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        boolean z;
        ServiceType ambulance = ServiceType.AMBULANCE;
        // Throws when a null view is passed.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Injection must precede the serviceInfoProvider reads below, which throw when it is still
        // null.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
        FragmentActivity activity = getActivity();
        // Without an activity the view model stays unset, and the observer setup further down
        // throws.
        if (activity != null) {
            CurrentOrderViewModel currentOrderViewModel = (CurrentOrderViewModel) new ViewModelProvider(activity).get(CurrentOrderViewModel.class);
            Intrinsics.checkNotNullExpressionValue(currentOrderViewModel, "ViewModelProvider(it)[Cu…derViewModel::class.java]");
            this.orderViewModel = currentOrderViewModel;
        }
        // The item found by id is cast to OrderWishesMenuItem; its icon, when present, is tinted
        // with colorPrimary.
        ImageView icon = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_regulator)).getIcon();
        if (icon != null) {
            Intrinsics.checkNotNullParameter(icon, "$this$setImageTintListCompat");
            Context context = icon.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageViewCompat.setImageTintList(icon, ResourcesManager.getColorStateListCompat(context, R.color.colorPrimary));
        }

        // Slider values go to PriceChangeFunction, and a tap outside dismisses the sheet; next,
        // tapping the comment, pre-order, friend and regulator items opens their sheets through
        // kinds 3, 4, 5 and 6.
        setOnSlideListener(new PriceChangeFunction());
        setDismissOnOutsideTap(true);

        ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_comment_for_driver_menu_item)).setOnClickListener(new OrderWishesClickListener(3, this));
        ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_pre_order_menu_item)).setOnClickListener(new OrderWishesClickListener(4, this));
        ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_order_for_friend_item)).setOnClickListener(new OrderWishesClickListener(5, this));
        ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_regulator)).setOnClickListener(new OrderWishesClickListener(6, this));

        // The regulator shows only when getMaxPriceIncrease() is above zero and the service type
        // is not AMBULANCE. For example, a maximum of 0 hides it for every type, and a maximum of
        // 100 with AMBULANCE also hides it.
        OrderWishesMenuItem regulatorItem = (OrderWishesMenuItem) findCachedView(R.id.order_wishes_regulator);
        Intrinsics.checkNotNullExpressionValue(regulatorItem, "order_wishes_regulator");

        OrderSettings serviceInfo = this.serviceInfoProvider;
        if (serviceInfo != null) {
            if (serviceInfo.getMaxPriceIncrease() > 0) {
                OrderSettings serviceInfo2 = this.serviceInfoProvider;
                if (serviceInfo2 != null) {
                    z = serviceInfo2.getServiceType() != ambulance;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("serviceInfoProvider");
                    throw null;
                }
            } else {
                z = false;
            }
            ResourcesManager.setVisible(regulatorItem, z);
            OrderWishesMenuItem order_wishes_order_for_friend_item = (OrderWishesMenuItem) findCachedView(R.id.order_wishes_order_for_friend_item);
            Intrinsics.checkNotNullExpressionValue(order_wishes_order_for_friend_item, "order_wishes_order_for_friend_item");
            OrderSettings serviceInfo3 = this.serviceInfoProvider;
            if (serviceInfo3 != null) {
                // Ordering for another person is hidden for AMBULANCE.
                ResourcesManager.setVisible(order_wishes_order_for_friend_item, serviceInfo3.getServiceType() != ambulance);
                // Each item's clear button gets its own kind: 7 regulator, 8 pre-order, 9 driver
                // comment, 1 options, 2 another person.
                ImageButton fab = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_regulator)).getFab();
                if (fab != null) {
                    fab.setOnClickListener(new OrderWishesClickListener(7, this));
                }
                // The options title is chosen once here rather than in the observer, because it
                // depends only on the service type.
                TextView title = ((OrderWishesMenuItem) findCachedView(R.id.order_wishes_options_item)).getTitle();
                if (title != null) {
                    OrderSettings serviceInfo4 = this.serviceInfoProvider;
                    if (serviceInfo4 != null) {
                        // For AMBULANCE the options item is titled as a call reason instead of
                        // options.
                        title.setText(getString(serviceInfo4.getServiceType() == ambulance ? R.string.order_wishes_call_reason : R.string.order_wishes_text_options));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("serviceInfoProvider");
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
                    // Bound to the view lifecycle owner, so updates stop when the view is
                    // destroyed; each emission refreshes all five items.
                    currentOrderViewModel2.getOrderStateLive().observe(getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object obj) {
                            CurrentOrderData ws = (CurrentOrderData) obj;
                            // The driver-comment item's subtitle and clear button are shown only
                            // for a non-empty comment; a null driverComment would throw here.
                            ResourcesManager.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_comment_for_driver_menu_item)).getSubtitle(), ws.driverComment.length() > 0);
                            ResourcesManager.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_comment_for_driver_menu_item)).getFab(), ws.driverComment.length() > 0);
                            TextView subtitle = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_comment_for_driver_menu_item)).getSubtitle();
                            if (subtitle != null) {
                                subtitle.setText(ws.driverComment);
                            }
                            // The regulator's clear button and subtitle show for any nonzero
                            // additionalPrice, and its text formats the raw double, e.g. 50.0
                            // gives "50.0" in the added_price string.
                            ResourcesManager.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_regulator)).getFab(), ws.additionalPrice != 0.0d);
                            ResourcesManager.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_regulator)).getSubtitle(), ws.additionalPrice != 0.0d);

                            TextView subtitle2 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_regulator)).getSubtitle();
                            if (subtitle2 != null) {
                                subtitle2.setText(OrderWishesMenuFragment.this.getString(R.string.added_price, String.valueOf(ws.additionalPrice)));
                            }

                            // The pre-order time comes from the view model's selectedPayment pair,
                            // not from the emitted state, so it is read fresh on each emission.
                            Pair o1 = OrderWishesMenuFragment.getOrderViewModel(OrderWishesMenuFragment.this).selectedPayment;
                            LocalDateTime preOrderTime = o1 != null ? (LocalDateTime) o1.getFirst() : null;
                            TextView title = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_pre_order_menu_item)).getTitle();
                            if (title != null) {
                                int marker = ResourcesManager.COMPANION_MARKER;
                                // The pre-order title is always the same string, fetched through
                                // ResourcesManager.instance, which throws if that instance is
                                // unset.
                                ResourcesManager instance = ResourcesManager.instance;
                                if (instance == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                                    throw null;
                                }
                                title.setText(instance.getString(R.string.current_orders_text_pre_order));
                            }
                            TextView subtitle3 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_pre_order_menu_item)).getSubtitle();
                            if (subtitle3 != null) {
                                ResourcesManager.setVisibleOrGone(subtitle3, preOrderTime != null);
                            }
                            TextView subtitle4 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_pre_order_menu_item)).getSubtitle();
                            if (subtitle4 != null) {
                                String formatted;
                                if (preOrderTime != null) {
                                    Intrinsics.checkNotNullParameter(preOrderTime, "orderDate");
                                    // The current moment is converted to a local date-time in the
                                    // system default zone before comparing.
                                    Instant now = Clock.systemUTC().instant();
                                    ZoneId zone = ZoneId.systemDefault();
                                    Intrinsics.checkNotNullExpressionValue(zone, "ZoneId.systemDefault()");
                                    LocalDateTime localDateTime = LocalDateTime.ofInstant(now, zone);
                                    // Only day-of-month values are compared. A pre-order on 5
                                    // March against today 5 April gives 5 and 5, so just HH:mm is
                                    // shown; 6 March against 5 March adds the date.
                                    int year = preOrderTime.toLocalDate().getDayOfMonth();
                                    Intrinsics.checkNotNullExpressionValue(localDateTime, "localDateTime");
                                    // Same year: time only, otherwise date and time
                                    String pattern;
                                    if (year == localDateTime.toLocalDate().getDayOfMonth()) {
                                        pattern = "HH:mm";
                                    } else {
                                        pattern = "dd MMMM, HH:mm";
                                    }
                                    Intrinsics.checkNotNullParameter(preOrderTime, "from");
                                    Intrinsics.checkNotNullParameter(pattern, "withPattern");
                                    // ofPattern uses the default locale, so MMMM yields a
                                    // localized month name.
                                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
                                    Intrinsics.checkNotNullExpressionValue(formatter, "DateTimeFormatter.ofPattern(withPattern)");
                                    Jdk8Methods.requireNonNull(formatter, "formatter");
                                    formatted = formatter.format(preOrderTime);
                                    Intrinsics.checkNotNullExpressionValue(formatted, "from.format(formatter)");
                                } else {
                                    formatted = "";
                                }
                                subtitle4.setText(formatted);
                            }

                            FloatingActionButton fab = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_pre_order_menu_item)).getFab();
                            if (fab != null) {
                                // Same condition as the subtitle: the clear button shows only when
                                // a pre-order time is set.
                                ResourcesManager.setVisibleOrGone(fab, (o1 != null ? (LocalDateTime) o1.getFirst() : null) != null);
                            }
                            // A copy of the selected options; the options item's clear button and
                            // subtitle are shown only when it is non-empty.
                            List options = CollectionsKt.toList(OrderWishesMenuFragment.getOrderViewModel(OrderWishesMenuFragment.this).optionsInteractor.getSelectedOptions());
                            ResourcesManager.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_options_item)).getFab(), !options.isEmpty());
                            ResourcesManager.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_options_item)).getSubtitle(), !options.isEmpty());

                            TextView subtitle5 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_options_item)).getSubtitle();
                            if (subtitle5 != null) {
                                StringBuilder sb = new StringBuilder();
                                Iterator it = options.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    // Each option is cast to String, so the selection must hold
                                    // strings.
                                    sb.append((String) it.next());
                                    sb.append(", ");
                                }
                                // Drop the trailing separator
                                if (sb.length() >= 2) {
                                    // Example: ["A", "B"] builds "A, B, " of length 6 and last
                                    // index 5, so characters 4 and 5 are removed to give "A, B";
                                    // an empty list leaves the builder empty and skips this step.
                                    sb.delete(StringsKt.getLastIndex(sb) - 1, sb.length());
                                }
                                subtitle5.setText(sb.toString());
                            }

                            // The another-person item's clear button and subtitle show only for a
                            // non-empty phone, which is also the subtitle's text.
                            ResourcesManager.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_order_for_friend_item)).getFab(), ws.anotherPersonPhone.length() > 0);
                            ResourcesManager.setVisibleOrGone(((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_order_for_friend_item)).getSubtitle(), ws.anotherPersonPhone.length() > 0);

                            TextView subtitle6 = ((OrderWishesMenuItem) OrderWishesMenuFragment.this.findCachedView(R.id.order_wishes_order_for_friend_item)).getSubtitle();
                            if (subtitle6 != null) {
                                subtitle6.setText(ws.anotherPersonPhone);
                            }
                        }
                    });
                } else {
                    // Reached when no view model was set because the fragment had no activity.
                    Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("serviceInfoProvider");
                throw null;
            }
        } else {
            // Either null branch of serviceInfoProvider ends in the same exception.
            Intrinsics.throwUninitializedPropertyAccessException("serviceInfoProvider");
            throw null;
        }
    }

    @Override
    public void loadData() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
