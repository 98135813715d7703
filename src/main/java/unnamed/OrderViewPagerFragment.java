/*
 * Renders one pager page of a current order and keeps it in sync with that order. onViewCreated
 * injects dependencies, creates a view model scoped to this fragment, starts a timer whose block
 * re-evaluates the change-price button, and registers LiveData observers; most of them only when
 * arguments and an activity are present. observeOrderViewItemData is the main render: it sets
 * visibility, click listeners and texts for the order state, then schedules a one-shot layout pass
 * that measures views and sends peek and expanded heights to the host activity after a 200 ms
 * debounce. Views are looked up through an id cache that onDestroyView clears, together with
 * stopping the timer, the pulse animation and the forever-registered orders observer.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

import telsanix.all.ui.custom_views.FabWithText;
import telsanix.global_sev.R;
import com.bumptech.glide.request.RequestOptions;

public final class OrderViewPagerFragment extends Fragment implements SlideListener, PointWeightListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onViewCreated and null before that, which is why every reader here and in the
     * observer classes checks it for null first.
     */
    public OrderViewItemViewModel orderViewItemViewModel;
    @Inject
    public ServiceInfoProvider serviceInfoProvider;
    @Inject
    public ViewModelProvider.Factory orderViewItemViewModelFactory;
    @Inject
    public ChatInteractor chatInteractor;
    /**
     * Assigned in onViewCreated. onDestroyView and updateChangePriceButton both call setStopped on
     * it, so neither may run before the view has been created.
     */
    public CreationDateTimer creationDateTimer;
    /**
     * The most recent peek-height update posted to the handler. It is kept so that a newer layout
     * pass can remove it before it runs, and only the latest heights reach the host.
     */
    public Runnable pendingLayoutUpdate;
    /**
     * Kept so onDestroyView can remove the observeForever registration made in onViewCreated. It
     * is null whenever nothing is registered.
     */
    private OrderItemsObserver orderItemsObserver;
    /**
     * Maps view ids to views for findCachedView. It is cleared in onDestroyView so that views from
     * a destroyed layout are not returned after the view is recreated.
     */
    public HashMap _$_findViewCache;
    /**
     * Built on the first getPulseAnimator call, so a page that never needs the pulse never creates
     * the animator.
     */
    public final Lazy pulseAnimator;
    /**
     * Bound to the main looper so that the posted peek-height updates run on the UI thread, where
     * the host's bottom sheet can be changed.
     */
    public final Handler pendingLayoutUpdateHandler;

    public OrderViewPagerFragment() {
        // Passing the layout id lets Fragment inflate fragment_order_view_item itself, so no
        // onCreateView override is needed.
        super(R.layout.fragment_order_view_item);
        // Pulsing animation of the change-price button
        pulseAnimator = LazyKt.lazy(new Function0<Animator>() {
            @Override
            public Animator invoke() {
                // The value runs from 0.82 to 1.09 over 750 ms, then back again because of REVERSE
                // and INFINITE, and each frame is handed to PulseUpdateListener.
                ValueAnimator animator = ValueAnimator.ofFloat(0.82F, 1.09F);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(750L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new PulseUpdateListener(OrderViewPagerFragment.this));
                return animator;
            }
        });
        pendingLayoutUpdateHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * A DIAL intent opens the dialer with the number filled in but does not place the call.
     */
    public static final void dialPhone(OrderViewPagerFragment fragment, String phone) {
        Uri uri = ResourcesManager.toUri("tel:" + phone);
        fragment.startActivity(new Intent("android.intent.action.DIAL", uri));
    }

    /**
     * Returns the cached view when one is present. Otherwise it calls findViewById on the root and
     * stores the result. It returns null when no view is attached. A null lookup result is also
     * stored, but because get then returns null, the next call searches the root again.
     */
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Called on each timer run and at the end of every render. It returns early when priceStep is
     * zero or below, or when the view model is null, because intOrZero turns null into 0. It stops
     * the timer once the change-price view can no longer be found.
     */
    public final void updateChangePriceButton(OrderViewItemData data) {
        OrderViewItemViewModel viewModel = orderViewItemViewModel;
        if (ResourcesManager.intOrZero(viewModel != null ? Integer.valueOf(viewModel.priceStep) : null) <= 0) {
            return;
        }
        if (findCachedView(R.id.order_view_item_change_price) == null) {
            creationDateTimer.setStopped(true);
            return;
        }
        boolean waitingTooLong;
        // Example: with creation at 10:00 and now at 10:04, timeBetween gives 4 minutes, which is
        // at least 3, so waitingTooLong is true. A null creationDate is never treated as waiting
        // too long.
        if (data.creationDate != null) {
            LocalDateTime now = LocalDateTime.now(ZoneId.systemDefault());
            waitingTooLong = ResourcesManager.timeBetween(now, data.creationDate, TimeUnit.MINUTES) >= 3;
        } else {
            waitingTooLong = false;
        }
        boolean idle;
        // The button is highlighted only while the order is in SEARCH_CAR and has waited at least
        // three minutes. In every other case it is idle.
        if (data.state == OrderState.SEARCH_CAR && waitingTooLong) {
            idle = false;
        } else {
            idle = true;
        }
        // Image tint lists are applied only on API 21 and above, so older devices keep the default
        // icon colour and see only the pulse.
        if (Build.VERSION.SDK_INT >= 21) {
            FabWithText changePrice = (FabWithText) findCachedView(R.id.order_view_item_change_price);
            if (changePrice != null) {
                FloatingActionButton fab = (FloatingActionButton) changePrice.findCachedViewById(R.id.fab_with_text_fab);
                if (fab != null) {
                    FragmentActivity activity = requireActivity();
                    fab.setImageTintList(ResourcesManager.colorStateList(activity,
                            idle ? R.color.colorBlack : R.color.colorRed));
                }
            }
        }
        if (idle) {
            // Cancelling leaves the FAB at whatever scale the animation had reached, so both axes
            // are reset to 1 afterwards.
            getPulseAnimator().cancel();
            FabWithText changePrice = (FabWithText) findCachedView(R.id.order_view_item_change_price);
            if (changePrice != null) {
                FloatingActionButton fab = (FloatingActionButton) changePrice.findCachedViewById(R.id.fab_with_text_fab);
                if (fab != null) {
                    fab.setScaleX(1.0F);
                }
            }
            FabWithText changePrice1 = (FabWithText) findCachedView(R.id.order_view_item_change_price);
            if (changePrice1 != null) {
                FloatingActionButton fab = (FloatingActionButton) changePrice1.findCachedViewById(R.id.fab_with_text_fab);
                if (fab != null) {
                    fab.setScaleY(1.0F);
                }
            }
        } else {
            // The change-price tutorial has not been shown yet
            if (!AppSettings.preferences.getBoolean("curOrder", false)) {
                FragmentActivity activity = getActivity();
                MainScreenHost host = activity instanceof MainScreenHost ? (MainScreenHost) activity : null;
                if (host != null) {
                    host.setBottomSheetState(3);
                }
            }
            // The delayed block checks getActivity again because the fragment may have been
            // detached during the delay. The tutorial key "curOrder" is the same preference key
            // checked above.
            UiHandlerHolder.INSTANCE.postDelayed(ResourcesManager.durationMillis(0, 500), () -> {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FabWithText changePrice = (FabWithText) findCachedView(R.id.order_view_item_change_price);
                    FloatingActionButton fab = changePrice != null
                            ? (FloatingActionButton) changePrice.findCachedViewById(R.id.fab_with_text_fab) : null;
                    if (fab != null) {
                        AppSettings.INSTANCE.showTutorial("curOrder", new ChangePriceTutorial(activity, fab));
                    }
                }
                return Unit.INSTANCE;
            });
            // Starting only when not already started keeps repeated timer runs from restarting the
            // pulse from its first frame.
            if (!getPulseAnimator().isStarted()) {
                getPulseAnimator().start();
            }
        }
    }

    /**
     * Adds a global layout listener so the measurements come from positions laid out after the
     * latest data changes. The listener removes itself after its first call. If no view exists,
     * nothing is scheduled.
     */
    public final void scheduleSheetPeekUpdate(final OrderViewItemData data) {
        View root = getView();
        ViewTreeObserver viewTreeObserver;
        if (root != null) {
            viewTreeObserver = root.getViewTreeObserver();
        } else {
            viewTreeObserver = null;
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    OrderViewItemViewModel viewModel = orderViewItemViewModel;
                    // Only the page whose position equals the repository's current position sends
                    // heights to the host. Other pages still restyle the plate and remove their
                    // listener.
                    if (viewModel != null && viewModel.ordersRepository.getCurrentPosition() == viewModel.position) {
                        OrderState state = data.state;
                        boolean driverFound = data.driverFound;
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            // The division happens first. For example, a screen 2000 px tall gives
                            // 2000 / 7 = 285, and 285 × 6 = 1710 px.
                            int maxHeight = ResourcesManager.screenSize(activity).height / 7 * 6;
                            int margin = ResourcesManager.dpToPx(48);
                            // ordinals follow the declaration order of OrderState
                            int ordinal = state.ordinal();
                            int peekHeight;
                            int expandedHeight;
                            // In every branch the peek height is the bottom of the last view that
                            // must stay visible when collapsed, plus a 48 dp margin. The expanded
                            // height is the bottom of the lowest content view plus the same
                            // margin. For example, a subtitle bottom of 300 px at 3x density gives
                            // 300 + 144 = 444 px.
                            if (ordinal == 0) {
                                TextView subtitle = (TextView) findCachedView(R.id.order_view_item_subtitle);
                                peekHeight = subtitle.getBottom() + margin;
                                ConstraintLayout fabContainer = (ConstraintLayout) findCachedView(R.id.order_view_item_fab_container_2);
                                expandedHeight = fabContainer.getBottom() + margin;
                            } else if (ordinal == 1 || ordinal == 2) {
                                ConstraintLayout fabContainer = (ConstraintLayout) findCachedView(R.id.order_view_item_fab_container_driver_found);
                                peekHeight = fabContainer.getBottom() + margin;
                                LinearLayout details = (LinearLayout) findCachedView(R.id.order_view_item_order_details);
                                expandedHeight = details.getBottom() + margin;
                            } else if (ordinal == 3) {
                                int peekBottom;
                                if (!driverFound) {
                                    TextView subtitle = (TextView) findCachedView(R.id.order_view_item_subtitle);
                                    peekBottom = subtitle.getBottom();
                                } else {
                                    ConstraintLayout driverCard = (ConstraintLayout) findCachedView(R.id.order_view_item_driver_card);
                                    peekBottom = driverCard.getBottom();
                                }
                                peekHeight = peekBottom + margin;
                                int expandedBottom;
                                if (!driverFound) {
                                    ConstraintLayout fabContainer = (ConstraintLayout) findCachedView(R.id.order_view_item_fab_container_2);
                                    expandedBottom = fabContainer.getBottom();
                                } else {
                                    LinearLayout details = (LinearLayout) findCachedView(R.id.order_view_item_order_details);
                                    expandedBottom = details.getBottom();
                                }
                                expandedHeight = expandedBottom + margin;
                            } else if (ordinal == 4) {
                                ConstraintLayout driverCard = (ConstraintLayout) findCachedView(R.id.order_view_item_driver_card);
                                peekHeight = driverCard.getBottom() + margin;
                                LinearLayout details = (LinearLayout) findCachedView(R.id.order_view_item_order_details);
                                expandedHeight = details.getBottom() + margin;
                            } else {
                                // Any other ordinal measures the peek height from the subtitle and
                                // always uses maxHeight as the expanded height.
                                TextView subtitle = (TextView) findCachedView(R.id.order_view_item_subtitle);
                                peekHeight = subtitle.getBottom() + margin;
                                expandedHeight = maxHeight;
                            }
                            LinearLayout parent = (LinearLayout) findCachedView(R.id.order_view_item_parent);
                            // Content taller than maxHeight caps the expanded height. Shorter
                            // content keeps its measured value, even if that value plus the margin
                            // is above maxHeight.
                            if (parent.getHeight() > maxHeight) {
                                expandedHeight = maxHeight;
                            }
                            FragmentActivity hostActivity = getActivity();
                            MainScreenHost host = hostActivity instanceof MainScreenHost ? (MainScreenHost) hostActivity : null;
                            // A peek height exactly equal to maxHeight is not sent at all.
                            if (peekHeight != maxHeight) {
                                // This is the debounce. Removing the pending runnable before
                                // posting the new one means several layout passes within 200 ms
                                // deliver only the last heights. host may be null when the
                                // activity does not implement MainScreenHost.
                                Runnable pending = pendingLayoutUpdate;
                                if (pending != null) {
                                    pendingLayoutUpdateHandler.removeCallbacks(pending);
                                }
                                PeekHeightUpdater update = new PeekHeightUpdater(host, peekHeight, expandedHeight, state);
                                pendingLayoutUpdate = update;
                                pendingLayoutUpdateHandler.postDelayed(update, 200L);
                            }
                        }
                    }
                    TextView plate = (TextView) findCachedView(R.id.order_view_item_driver_car_plate);
                    // The radius is half the plate's height, which gives pill-shaped ends. Before
                    // the plate is laid out, or when it is missing, the height counts as 0 and the
                    // radius is 0.
                    int radius = ResourcesManager.intOrZero(plate != null ? Integer.valueOf(plate.getHeight()) : null) / 2;
                    TextView plate1 = (TextView) findCachedView(R.id.order_view_item_driver_car_plate);
                    if (plate1 != null) {
                        plate1.setBackground(new DrawableSpec.RoundedShapeSpec(Integer.valueOf(R.color.colorLightGrey3), null,
                                new DrawableSpec.CornerRadii(radius), null, null, 26).toDrawable());
                    }
                    // Removing the listener makes each schedule call measure once. Without this,
                    // every data update would add another permanent listener that fires on every
                    // layout.
                    View root = getView();
                    if (root != null) {
                        ViewTreeObserver rootObserver = root.getViewTreeObserver();
                        if (rootObserver != null) {
                            rootObserver.removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onWeightsChanged(Map<FontSize, Float> sizes) {
        FontSize secondary = FontSize.M;
        TextView title = (TextView) findCachedView(R.id.order_view_item_title);
        if (title != null) {
            title.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.L)));
        }
        TextView subtitle = (TextView) findCachedView(R.id.order_view_item_subtitle);
        if (subtitle != null) {
            subtitle.setTextSize(ResourcesManager.floatOrZero(sizes.get(secondary)));
        }
        TextView driverName = (TextView) findCachedView(R.id.order_view_item_driver_name);
        if (driverName != null) {
            driverName.setTextSize(ResourcesManager.floatOrZero(sizes.get(secondary)));
        }
        TextView carPlate = (TextView) findCachedView(R.id.order_view_item_driver_car_plate);
        if (carPlate != null) {
            carPlate.setTextSize(ResourcesManager.floatOrZero(sizes.get(secondary)));
        }
        TextView carModel = (TextView) findCachedView(R.id.order_view_item_driver_car_model);
        if (carModel != null) {
            carModel.setTextSize(ResourcesManager.floatOrZero(sizes.get(secondary)));
        }
        TextView carColor = (TextView) findCachedView(R.id.order_view_item_driver_car_color);
        if (carColor != null) {
            carColor.setTextSize(ResourcesManager.floatOrZero(sizes.get(secondary)));
        }
        OrderViewItemViewModel viewModel = orderViewItemViewModel;
        if (viewModel != null) {
            LiveData<OrderViewItemData> itemData = viewModel.orderViewItemLiveData;
            if (itemData != null) {
                OrderViewItemData data = itemData.getValue();
                if (data != null) {
                    scheduleSheetPeekUpdate(data);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The timer and the animator are stopped first because both act on views that are about to
        // be destroyed.
        creationDateTimer.setStopped(true);
        getPulseAnimator().cancel();
        OrderViewItemViewModel viewModel = orderViewItemViewModel;
        // The orders observer was registered with observeForever, so the view lifecycle does not
        // remove it. It is removed by hand here.
        if (viewModel != null && orderItemsObserver != null) {
            viewModel.ordersRepository.getOrders().removeObserver(orderItemsObserver);
            orderItemsObserver = null;
        }
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView, so lookups made after a new view is
        // created search that new view.
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onSlideOffset(float slideOffset) {
        if (slideOffset >= 0.0F && slideOffset <= 1.0F) {
            float scale = Math.min(slideOffset / 10.0F + 0.945F, 0.99F);
            View root = getView();
            if (root != null) {
                root.setScaleX(scale);
            }
            View root1 = getView();
            if (root1 != null) {
                root1.setScaleY(scale);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 20 matches the switch listener's requestPermissions call, and 0 is
        // PERMISSION_GRANTED. An empty results array, as with a cancelled request, is ignored.
        if (requestCode == 20 && grantResults.length != 0 && grantResults[0] == 0) {
            SwitchButton locationSwitch = (SwitchButton) findCachedView(R.id.order_view_item_show_location_switch);
            // When permission is granted, the switch is turned back on and its state is written to
            // the repository, completing the request started by the switch listener.
            locationSwitch.setChecked(true);
            OrderViewItemViewModel viewModel = orderViewItemViewModel;
            if (viewModel != null) {
                SwitchButton locationSwitch1 = (SwitchButton) findCachedView(R.id.order_view_item_show_location_switch);
                boolean checked = locationSwitch1.isChecked();
                viewModel.ordersRepository.setShowLocation(checked);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must come first: the view model factory, serviceInfoProvider and
        // chatInteractor are used later in this method and during rendering.
        ResourcesManager.getAppComponent(ResourcesManager.getApp()).orderViewComponent().inject(this);
        TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
        // TextSizeChanger must already be initialized, otherwise view creation fails here. After
        // registration, onWeightsChanged receives font size changes.
        if (textSizeChanger == null) {
            throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
        }
        textSizeChanger.addListener(this);
        Integer blue = R.color.colorBlue;
        // Both "create one more order" controls get a blue plus icon: one as the FAB image, the
        // other as a 32x32 dp start drawable with 4 dp padding.
        Drawable plusIcon = new DrawableSpec.ResourceSpec(R.drawable.ic_plus, blue, null, 0, 12).toDrawable();
        FabWithText createFirst = (FabWithText) findCachedView(R.id.order_view_item_create_one_more_order_first);
        if (createFirst != null) {
            FloatingActionButton fab = createFirst.getFab();
            if (fab != null) {
                fab.setImageDrawable(plusIcon);
            }
        }
        TextView createSecond = (TextView) findCachedView(R.id.order_view_item_create_one_more_order_second);
        Integer blue1 = R.color.colorBlue;
        DrawableSpec.Insets iconSize = DrawableSpec.Insets.size32x32dp;
        int padding = ResourcesManager.dpToPx(4);
        ResourcesManager.setStartDrawable(createSecond,
                new DrawableSpec.ResourceSpec(R.drawable.ic_plus, blue1, iconSize, padding).toDrawable());
        // Using this fragment's own ViewModelStore gives each pager page a separate
        // OrderViewItemViewModel.
        orderViewItemViewModel = new ViewModelProvider(getViewModelStore(), orderViewItemViewModelFactory)
                .get(OrderViewItemViewModel.class);
        // The block re-reads the latest item data every time the timer runs, so the change-price
        // highlight can change as time passes even with no new data.
        creationDateTimer = CreationDateTimer.Companion.start(CreationDateTimer.defaultScope, 1.0, true, null,
                new Function1<Continuation<? super Unit>, Object>() {
                    @Override
                    public Object invoke(Continuation<? super Unit> completion) {
                        OrderViewItemViewModel viewModel = orderViewItemViewModel;
                        if (viewModel != null) {
                            LiveData<OrderViewItemData> itemData = viewModel.orderViewItemLiveData;
                            if (itemData != null) {
                                OrderViewItemData data = itemData.getValue();
                                if (data != null) {
                                    updateChangePriceButton(data);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
        // Only the horizontal scale starts at 0.945, the minimum produced by onSlideOffset. The
        // vertical scale is first set when a slide offset arrives.
        view.setScaleX(0.945F);
        Bundle arguments = getArguments();
        // Without arguments or an attached activity, no texts, observers or switch listener are
        // set up, and the page stays unpopulated.
        if (arguments != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                TextView createFirstText = ((FabWithText) findCachedView(R.id.order_view_item_create_one_more_order_first))
                        .getText();
                if (createFirstText != null) {
                    ResourcesManager resources = ResourcesManager.instance;
                    createFirstText.setText(TextFormatting.format(
                            resources.getString(R.string.current_orders_function_create_one_more_order)));
                }
                TextView createSecondText = (TextView) findCachedView(R.id.order_view_item_create_one_more_order_second);
                ResourcesManager resources = ResourcesManager.instance;
                createSecondText.setText(TextFormatting.format(
                        resources.getString(R.string.current_orders_function_create_one_more_order)));
                // The "psn" argument is this page's position. It is stored on the view model for
                // the current-page check in scheduleSheetPeekUpdate and also passed to
                // OrderItemsObserver.
                int position = arguments.getInt("psn");
                OrderViewItemViewModel viewModel = orderViewItemViewModel;
                if (viewModel != null) {
                    viewModel.position = position;
                    // Registered with observeForever; the orders observer is removed again in
                    // onDestroyView.
                    orderItemsObserver = new OrderItemsObserver(viewModel, position);
                    viewModel.ordersRepository.getOrders().observeForever(orderItemsObserver);
                    // The order updates observer is also registered with observeForever, so the
                    // view lifecycle does not detach it.
                    viewModel.ordersRepository.getOrderUpdates().observeForever(viewModel.orderUpdatesObserver);
                }
                OrderViewItemViewModel viewModel1 = orderViewItemViewModel;
                if (viewModel1 != null) {
                    LiveData<OrderViewItemData> itemData = viewModel1.orderViewItemLiveData;
                    if (itemData != null) {
                        LifecycleOwner owner = getViewLifecycleOwner();
                        // These observers use the view lifecycle owner, so they stop when the view
                        // is destroyed and are registered again when it is recreated.
                        itemData.observe(owner, new FunctionObserver(new Function1<OrderViewItemData, Unit>() {
                            @Override
                            public Unit invoke(OrderViewItemData data) {
                                observeOrderViewItemData(data);
                                return Unit.INSTANCE;
                            }
                        }));
                    }
                }
                OrderViewItemViewModel viewModel2 = orderViewItemViewModel;
                if (viewModel2 != null) {
                    LiveData<Boolean> alreadyGo = viewModel2.alreadyGoLiveData;
                    if (alreadyGo != null) {
                        // The type code chooses the branch in ViewModelObserver: 0 handles the
                        // alreadyGo flag, 1 the new-driver search, and 2 the chat loading state.
                        alreadyGo.observe(getViewLifecycleOwner(), new ViewModelObserver<>(0, this));
                    }
                }
                OrderViewItemViewModel viewModel3 = orderViewItemViewModel;
                if (viewModel3 != null) {
                    LiveData<Boolean> searching = viewModel3.searchNewDriverInProgress;
                    if (searching != null) {
                        searching.observe(getViewLifecycleOwner(), new ViewModelObserver<>(1, this));
                    }
                }
                OrderViewItemViewModel viewModel4 = orderViewItemViewModel;
                if (viewModel4 != null) {
                    SingleLiveEvent events = viewModel4.events;
                    if (events != null) {
                        // The events LiveData feeds CancelOrderObserver, which opens the bonuses
                        // sheet or the cancel confirmation using this fragment's view model.
                        events.observe(getViewLifecycleOwner(), new CancelOrderObserver<>(activity, this));
                    }
                }
                chatInteractor.getLoadingState().observe(getViewLifecycleOwner(), new ViewModelObserver<>(2, this));
                OrderViewItemViewModel viewModel5 = orderViewItemViewModel;
                if (viewModel5 != null) {
                    LiveData<Integer> unreadCount = viewModel5.unreadMessagesCount;
                    if (unreadCount != null) {
                        unreadCount.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer count) {
                                TextView badge = (TextView) findCachedView(R.id.order_view_item_chat_with_driver_badge);
                                if (badge != null) {
                                    // The badge is shown only for a non-null, non-zero count. A
                                    // null count displays "0" through intOrZero but stays hidden.
                                    ResourcesManager.setVisible(badge, count != null && count.intValue() != 0);
                                }
                                TextView badge1 = (TextView) findCachedView(R.id.order_view_item_chat_with_driver_badge);
                                if (badge1 != null) {
                                    badge1.setText(String.valueOf(ResourcesManager.intOrZero(count)));
                                }
                            }
                        });
                    }
                }
                OrderViewItemViewModel viewModel6 = orderViewItemViewModel;
                if (viewModel6 != null) {
                    LiveData<String> waitingText = viewModel6.waitingTimeText;
                    if (waitingText != null) {
                        waitingText.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String text) {
                                OrderViewItemViewModel viewModel = orderViewItemViewModel;
                                LiveData<OrderViewItemData> itemData;
                                OrderViewItemData data;
                                OrderState state;
                                if (viewModel != null && (itemData = viewModel.orderViewItemLiveData) != null
                                        && (data = itemData.getValue()) != null) {
                                    state = data.state;
                                } else {
                                    state = null;
                                }
                                // The waiting text replaces the subtitle only while the order is
                                // ON_THE_SPOT. In other states it is ignored, and
                                // observeOrderViewItemData fills the subtitle.
                                if (state == OrderState.ON_THE_SPOT) {
                                    TextView subtitle = (TextView) findCachedView(R.id.order_view_item_subtitle);
                                    subtitle.setText(text);
                                }
                            }
                        });
                    }
                }
                OrderViewItemViewModel viewModel7 = orderViewItemViewModel;
                if (viewModel7 != null) {
                    LiveData<Boolean> showLocation = viewModel7.showLocation;
                    if (showLocation != null) {
                        showLocation.observe(getViewLifecycleOwner(), new ShowLocationObserver<>(activity, this));
                    }
                }
                // Without location permission, the repository flag is forced off, so
                // ShowLocationObserver cannot show the switch as on.
                if (!ResourcesManager.isPermissionGranted(this, PermissionType.GpsLocation)) {
                    OrderViewItemViewModel viewModel8 = orderViewItemViewModel;
                    if (viewModel8 != null) {
                        viewModel8.ordersRepository.setShowLocation(false);
                    }
                }
                ((SwitchButton) findCachedView(R.id.order_view_item_show_location_switch))
                        .setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
                        Context context = getContext();
                        if (context != null) {
                            // Turning the switch on without permission requests it with code 20
                            // and flips the switch back off after 200 ms.
                            // onRequestPermissionsResult turns it on again if the user grants
                            // permission. All other changes are written straight to the
                            // repository.
                            if (isChecked && !ResourcesManager.hasPermission(context, PermissionType.GpsLocation)) {
                                requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 20);
                                UiHandlerHolder.INSTANCE.postDelayed(200L, () -> {
                                    SwitchButton locationSwitch = (SwitchButton) findCachedView(R.id.order_view_item_show_location_switch);
                                    if (locationSwitch != null) {
                                        locationSwitch.setChecked(false);
                                    }
                                    return Unit.INSTANCE;
                                });
                                return;
                            }
                            OrderViewItemViewModel viewModel = orderViewItemViewModel;
                            if (viewModel != null) {
                                viewModel.ordersRepository.setShowLocation(isChecked);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * The main render for each new item data. It schedules the height measurement, sets visibility
     * for state-specific controls, rebinds click listeners with this data, fills the driver card
     * and addresses, refreshes the change-price button, sets the title and subtitle for the state,
     * and sets the create-order controls. It does nothing when the fragment is detached.
     */
    private void observeOrderViewItemData(OrderViewItemData data) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Scheduling first is enough because the listener only fires on the next layout pass,
        // after all the visibility changes below have taken effect.
        scheduleSheetPeekUpdate(data);
        FrameLayout chatContainer = (FrameLayout) findCachedView(R.id.order_view_item_chat_with_driver_container);
        OrderState state = data.state;
        OrderState preOrder = OrderState.PRE_ORDER;
        // Chat with the driver is hidden only for pre-orders.
        ResourcesManager.setVisible(chatContainer, state != preOrder);
        FabWithText changePrice = (FabWithText) findCachedView(R.id.order_view_item_change_price);
        OrderViewItemViewModel viewModel = orderViewItemViewModel;
        ResourcesManager.setVisible(changePrice,
                ResourcesManager.intOrZero(viewModel != null ? Integer.valueOf(viewModel.priceStep) : null) > 0);
        ResourcesManager.setVisible((ConstraintLayout) findCachedView(R.id.order_view_item_driver_card),
                data.driverFound);
        FragmentActivity activity1 = getActivity();
        // Listeners are rebound on every update so that the data-bound ones act on the current
        // data. setOnClickListener keeps only the last listener, so call_to_driver ends up with
        // ClickActionListener type 0 rather than type 2.
        if (activity1 != null) {
            ((FabWithText) findCachedView(R.id.order_view_item_create_one_more_order_first))
                    .setOnClickListener(new FragmentClickListener(0, this));
            ((TextView) findCachedView(R.id.order_view_item_create_one_more_order_second))
                    .setOnClickListener(new FragmentClickListener(1, this));
            ((FabWithText) findCachedView(R.id.order_view_item_cancel_order_first))
                    .setOnClickListener(new FragmentClickListener(2, this));
            ((FabWithText) findCachedView(R.id.order_view_item_cancel_order_second))
                    .setOnClickListener(new FragmentClickListener(3, this));
            ((FabWithText) findCachedView(R.id.order_view_item_call_to_driver))
                    .setOnClickListener(new ClickActionListener(2, this, data));
            ((FabWithText) findCachedView(R.id.order_view_item_chat_with_driver))
                    .setOnClickListener(new ClickActionListener(3, this, data));
            ((ConstraintLayout) findCachedView(R.id.order_view_item_driver_card))
                    .setOnClickListener(new DriverCardClickListener(this, data, activity1));
            ((FabWithText) findCachedView(R.id.order_view_item_change_price))
                    .setOnClickListener(new ClickActionListener(4, this, data));
            ((FabWithText) findCachedView(R.id.order_view_item_search_new_driver_button))
                    .setOnClickListener(new FragmentClickListener(4, this));
            ((FabWithText) findCachedView(R.id.order_view_item_call_to_driver))
                    .setOnClickListener(new ClickActionListener(0, this, data));
            ((FabWithText) findCachedView(R.id.order_view_item_already_go))
                    .setOnClickListener(new ClickActionListener(1, this, data));
        }
        TextView driverName = (TextView) findCachedView(R.id.order_view_item_driver_name);
        driverName.setText(data.driverName);
        TextView carPlate = (TextView) findCachedView(R.id.order_view_item_driver_car_plate);
        carPlate.setText(data.carPlate);
        TextView carColor = (TextView) findCachedView(R.id.order_view_item_driver_car_color);
        carColor.setText(data.carColor);
        TextView carModel = (TextView) findCachedView(R.id.order_view_item_driver_car_model);
        carModel.setText(data.carModel);
        String avatarUrl = data.driverAvatarUrl;
        // A null or empty avatar URL falls back to the bundled drawable. Either source is loaded
        // with a circle crop.
        Object avatar = avatarUrl == null || avatarUrl.length() == 0
                ? Integer.valueOf(R.drawable.vodyatel) : data.driverAvatarUrl;
        Glide.with(activity).load(avatar).apply(RequestOptions.circleCropTransform())
                .into((AppCompatImageView) findCachedView(R.id.order_view_item_driver_avatar));
        FrameLayout searchNewDriver = (FrameLayout) findCachedView(R.id.order_view_item_search_new_driver_container);
        OrderState currentState = data.state;
        OrderState onTheWay = OrderState.ON_THE_WAY;
        // The container is VISIBLE only when canSearchNewDriver is true and the order is
        // ON_THE_WAY, or is PRE_ORDER with a driver found. ON_THE_WAY without canSearchNewDriver
        // gives GONE. Every other case gives INVISIBLE, which keeps its space; for example,
        // RUNNING with canSearchNewDriver true.
        searchNewDriver.setVisibility(currentState != onTheWay && (currentState != preOrder || !data.driverFound)
                || !data.canSearchNewDriver
                ? currentState == onTheWay && !data.canSearchNewDriver ? View.GONE : View.INVISIBLE
                : View.VISIBLE);
        FabWithText changeBonus = (FabWithText) findCachedView(R.id.order_view_item_change_bonus);
        OrderState running = OrderState.RUNNING;
        boolean showChangeBonus;
        // Changing the bonus is offered only for a RUNNING order, and only when the service info
        // provider allows it.
        if (data.state == running) {
            if (serviceInfoProvider.canChangeBonus()) {
                showChangeBonus = true;
            } else {
                showChangeBonus = false;
            }
        } else {
            showChangeBonus = false;
        }
        ResourcesManager.setVisible(changeBonus, showChangeBonus);
        ((FabWithText) findCachedView(R.id.order_view_item_change_bonus))
                .setOnClickListener(new ChangeBonusClickListener(this));
        // The two FAB containers swap. The second one shows when there is no driver or the order
        // is running. The driver-found one shows when there is a driver and the order is not
        // running.
        ResourcesManager.setVisible((ConstraintLayout) findCachedView(R.id.order_view_item_fab_container_2),
                !data.driverFound || data.state == running);
        ResourcesManager.setVisible((FabWithText) findCachedView(R.id.order_view_item_cancel_order_first),
                !data.driverFound);
        // This overrides the priceStep-based visibility set earlier, so after this line only
        // driverFound decides whether the change-price button is visible.
        ResourcesManager.setVisible((FabWithText) findCachedView(R.id.order_view_item_change_price),
                !data.driverFound);
        ResourcesManager.setVisible((ConstraintLayout) findCachedView(R.id.order_view_item_fab_container_driver_found),
                data.driverFound && data.state != running);
        FrameLayout showLocationContainer = (FrameLayout) findCachedView(R.id.order_view_item_show_location_container);
        OrderState locationState;
        boolean showLocation;
        // The location switch is offered only with a driver found and in states other than RUNNING
        // and PRE_ORDER.
        if (data.driverFound && (locationState = data.state) != running && locationState != preOrder) {
            showLocation = true;
        } else {
            showLocation = false;
        }
        ResourcesManager.setVisible(showLocationContainer, showLocation);
        ResourcesManager.setVisible((RecyclerView) findCachedView(R.id.order_view_item_addresses),
                data.driverFound);
        if (data.driverFound) {
            RecyclerView addresses = (RecyclerView) findCachedView(R.id.order_view_item_addresses);
            RecyclerView.Adapter adapter = addresses.getAdapter();
            AddressesAdapter addressesAdapter = adapter instanceof AddressesAdapter ? (AddressesAdapter) adapter : null;
            List<AddressPoint> shownAddresses = addressesAdapter != null ? addressesAdapter.items : null;
            // The adapter is replaced only when the shown list and the new list differ by equals,
            // so identical updates do not rebuild the list. A null shown list is replaced only
            // when new addresses exist.
            if (shownAddresses == null ? data.addresses != null : !shownAddresses.equals(data.addresses)) {
                RecyclerView addressList = (RecyclerView) findCachedView(R.id.order_view_item_addresses);
                addressList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
                List<AddressPoint> items = data.addresses;
                AddressClickListener addressClickListener = new AddressClickListener(this, data);
                addressList.setAdapter(new AddressesAdapter(items, addressClickListener));
            }
        }
        // This runs after the visibility changes above, so updateChangePriceButton finds the
        // button in its current state.
        updateChangePriceButton(data);
        ResourcesManager.setVisible((LinearLayout) findCachedView(R.id.order_view_item_order_details),
                data.driverFound);
        ResourcesManager.setVisible((TextView) findCachedView(R.id.order_view_item_subtitle),
                data.state != onTheWay);
        // ordinals follow the declaration order of OrderState
        int ordinal = data.state.ordinal();
        // Each ordinal sets its own title and subtitle. Ordinals beyond 4 keep whatever texts were
        // set before.
        if (ordinal == 0) {
            TextView title = (TextView) findCachedView(R.id.order_view_item_title);
            ResourcesManager resources = ResourcesManager.instance;
            title.setText(TextFormatting.format(resources.getString(R.string.current_orders_text_taxi_search)));
            TextView subtitle = (TextView) findCachedView(R.id.order_view_item_subtitle);
            subtitle.setText(data.details);
        } else if (ordinal == 1) {
            Integer minutes = data.arrivalMinutes;
            boolean hasMinutes = minutes != null && minutes.intValue() != 0;
            boolean hasTime = data.arrivalTime != null;
            TextView title = (TextView) findCachedView(R.id.order_view_item_title);
            String text;
            // A concrete arrival time wins over minutes and is shown zero-padded; for example,
            // 9:05 becomes "09:05". Zero or null minutes count as absent and produce the plain
            // driver-found text.
            if (hasTime) {
                LocalTime time = data.arrivalTime.toLocalTime();
                ResourcesManager resources = ResourcesManager.instance;
                String hours = String.format("%02d", Integer.valueOf(time.getHour()));
                String mins = String.format("%02d", Integer.valueOf(time.getMinute()));
                text = resources.format(R.string.current_orders_textf_driver_will_arrive_in,
                        new Object[]{hours + ":" + mins});
            } else if (hasMinutes) {
                ResourcesManager resources = ResourcesManager.instance;
                Integer arrivalMinutes = data.arrivalMinutes;
                text = resources.format(R.string.current_orders_textf_driver_will_arrive_through,
                        new Object[]{arrivalMinutes != null ? arrivalMinutes.intValue() : 0});
            } else {
                ResourcesManager resources = ResourcesManager.instance;
                text = resources.getString(R.string.current_orders_text_driver_has_been_found);
            }
            title.setText(text);
            TextView detailsSubtitle = (TextView) findCachedView(R.id.order_view_item_order_details_subtitle);
            detailsSubtitle.setText(data.details);
        } else if (ordinal == 2) {
            TextView title = (TextView) findCachedView(R.id.order_view_item_title);
            ResourcesManager resources = ResourcesManager.instance;
            title.setText(resources.getString(R.string.current_orders_text_driver_is_waiting));
            TextView detailsSubtitle = (TextView) findCachedView(R.id.order_view_item_order_details_subtitle);
            detailsSubtitle.setText(data.details);
            OrderViewItemViewModel viewModel1 = orderViewItemViewModel;
            LiveData<Boolean> alreadyGoLiveData;
            Boolean alreadyGo;
            if (viewModel1 != null && (alreadyGoLiveData = viewModel1.alreadyGoLiveData) != null) {
                alreadyGo = alreadyGoLiveData.getValue();
            } else {
                alreadyGo = null;
            }
            // A null alreadyGo counts as false, so the button shows. Once alreadyGo is true, both
            // the button and the search-new-driver container are hidden, as in ViewModelObserver
            // type 0.
            boolean showAlreadyGo = !ResourcesManager.orFalse(alreadyGo);
            ResourcesManager.setVisible((FabWithText) findCachedView(R.id.order_view_item_already_go),
                    showAlreadyGo);
            if (!showAlreadyGo) {
                ResourcesManager.setVisible((FrameLayout) findCachedView(R.id.order_view_item_search_new_driver_container),
                        false);
            }
        } else if (ordinal == 3) {
            TextView title = (TextView) findCachedView(R.id.order_view_item_title);
            ResourcesManager resources = ResourcesManager.instance;
            title.setText(resources.getString(R.string.current_orders_text_pre_order));
            if (data.driverFound) {
                TextView detailsSubtitle = (TextView) findCachedView(R.id.order_view_item_order_details_subtitle);
                detailsSubtitle.setText(data.details);
            } else {
                TextView subtitle = (TextView) findCachedView(R.id.order_view_item_subtitle);
                String details = data.details;
                subtitle.setText(details);
                // Without a driver, a pre-order's details go in the main subtitle, and the
                // subtitle is hidden when the details are empty.
                ResourcesManager.setVisible(subtitle, details.length() > 0);
            }
        } else if (ordinal == 4) {
            TextView title = (TextView) findCachedView(R.id.order_view_item_title);
            ResourcesManager resources = ResourcesManager.instance;
            title.setText(resources.getString(R.string.current_orders_text_in_the_car));
            // The remaining distance is shown only when it is above 0. The distance unit chooses
            // between the mile and kilometre format strings.
            ResourcesManager.setVisible((TextView) findCachedView(R.id.order_view_item_subtitle),
                    data.distanceLeft > 0);
            String distanceText;
            if (data.distanceUnit == DistanceSettings.DistanceUnit.Mile) {
                ResourcesManager resources1 = ResourcesManager.instance;
                distanceText = resources1.format(R.string.current_orders_textf_km_left_to_destination_mile,
                        String.valueOf(data.distanceLeft));
            } else {
                ResourcesManager resources1 = ResourcesManager.instance;
                distanceText = resources1.format(R.string.current_orders_textf_km_left_to_destination_km,
                        String.valueOf(data.distanceLeft));
            }
            TextView subtitle = (TextView) findCachedView(R.id.order_view_item_subtitle);
            subtitle.setText(distanceText);
            TextView detailsSubtitle = (TextView) findCachedView(R.id.order_view_item_order_details_subtitle);
            detailsSubtitle.setText(data.details);
        }
        // This reads the LiveData's current value rather than the data parameter. canCreateOrder
        // false hides both create controls.
        OrderViewItemViewModel viewModel2 = orderViewItemViewModel;
        if (viewModel2 != null) {
            LiveData<OrderViewItemData> itemData = viewModel2.orderViewItemLiveData;
            if (itemData != null) {
                OrderViewItemData current = itemData.getValue();
                if (current != null) {
                    if (!current.canCreateOrder) {
                        FabWithText createFirst = (FabWithText) findCachedView(R.id.order_view_item_create_one_more_order_first);
                        ResourcesManager.setVisibleOrInvisible(createFirst, false);
                        TextView createSecond = (TextView) findCachedView(R.id.order_view_item_create_one_more_order_second);
                        ResourcesManager.setVisibleOrInvisible(createSecond, false);
                    } else {
                        OrderState currentOrderState = current.state;
                        boolean whileRunning = AppSettings.INSTANCE.canCreateOrderWhileRunning();
                        boolean found = current.driverFound;
                        // The FAB shows for SEARCH_CAR, for RUNNING when creating while running is
                        // allowed, and for PRE_ORDER without a driver. The text link covers
                        // ON_THE_WAY, ON_THE_SPOT, RUNNING when it is not allowed, and PRE_ORDER
                        // with a driver, so each of these states shows exactly one of the two.
                        boolean fabVisible = currentOrderState == OrderState.SEARCH_CAR
                                || (currentOrderState == running && whileRunning)
                                || (currentOrderState == preOrder && !found);
                        boolean textVisible = currentOrderState == onTheWay
                                || currentOrderState == OrderState.ON_THE_SPOT
                                || (currentOrderState == running && !whileRunning)
                                || (currentOrderState == preOrder && found);
                        FabWithText createFirst = (FabWithText) findCachedView(R.id.order_view_item_create_one_more_order_first);
                        ResourcesManager.setVisibleOrInvisible(createFirst, fabVisible);
                        TextView createSecond = (TextView) findCachedView(R.id.order_view_item_create_one_more_order_second);
                        ResourcesManager.setVisibleOrInvisible(createSecond, textVisible);
                    }
                }
            }
        }
    }

    /**
     * The first call creates and configures the animator through the lazy initializer. Later calls
     * return that same instance.
     */
    public final Animator getPulseAnimator() {
        return (Animator) pulseAnimator.getValue();
    }
}
