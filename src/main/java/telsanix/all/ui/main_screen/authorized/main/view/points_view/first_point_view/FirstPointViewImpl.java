/*
 * Shows the first address point of a route, or a status text in its place, in a clickable panel.
 * The panel has a label, the address line and an optional nearest-addresses line. Callers push
 * state through setPoints, setNearestPoints, setCreatedOrdersState, setAppInitError and
 * setLocationSearchProgress. Most setters then call updateAddressText, which rebuilds visibility
 * and text from all stored fields at once. While a location search runs, a repeating
 * CreationDateTimer drives DotAnimationLambda, which advances loadingDotIndex and redraws. The
 * view registers itself with TextSizeChanger and applies font sizes in onWeightsChanged.
 */
package telsanix.all.ui.main_screen.authorized.main.view.points_view.first_point_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AddressPoint;
import unnamed.CreatedOrdersListener;
import unnamed.OrderListState;
import unnamed.CreationDateTimer;
import unnamed.ErrorKind;
import unnamed.FirstPointViewImplBinding;
import unnamed.FontSize;
import unnamed.OrderStatus;
import unnamed.PointWeightListener;
import unnamed.PointsClickListener;
import unnamed.ResourcesManager;
import unnamed.TextSizeChanger;
import unnamed.TouchConsumer;
import unnamed.TouchEffect;

import telsanix.global_sev.R;

public final class FirstPointViewImpl extends FrameLayout implements CreatedOrdersListener, PointWeightListener {
    /**
     * When non-null, its description replaces the address text, taking priority over search
     * progress and points.
     */
    public ErrorKind appInitError;
    public final FirstPointViewImplBinding binding;
    /**
     * True only for OrderListState.IN_CREATED_ORDERS; while it is true, updateAddressText hides
     * the whole view and does nothing else.
     */
    public boolean inCreatedOrders;
    /**
     * Handle of the running dot timer; it is cancelled and cleared on every
     * setLocationSearchProgress call, so this view starts at most one at a time.
     */
    public CreationDateTimer locationSearchJob;
    public boolean locationSearchInProgress;
    /**
     * Number of dots shown after the search text, kept between 1 and 4 and reset to 1 whenever
     * search progress changes.
     */
    public int loadingDotIndex;
    /**
     * Only the size of the last nearest-points list is kept; 0 hides the nearest line.
     */
    public int nearestPointCount;
    public Function0<Unit> pointClickListener;
    public List<AddressPoint> points;
    public final ResourcesManager uiHelper;

    public FirstPointViewImpl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.points = EmptyList.INSTANCE;
        // ResourcesManager.instance must be set before this view is built, or construction throws.
        ResourcesManager instance = ResourcesManager.instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        this.uiHelper = instance;
        this.loadingDotIndex = 1;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // Inflated without attaching and then added by hand, so view is the layout's own root,
        // which the binding below casts to LinearLayout.
        View view = ResourcesManager.getLayoutInflater(context2).inflate(R.layout.first_point_view_impl, this, false);
        addView(view);
        // The id of the view being looked up, reported if it is missing
        int i = R.id.address_info;
        TextView addressInfo = (TextView) view.findViewById(R.id.address_info);
        if (addressInfo != null) {
            i = R.id.nearest_address_info;
            TextView nearestAddressInfo = (TextView) view.findViewById(R.id.nearest_address_info);
            if (nearestAddressInfo != null) {
                i = R.id.your_address_label;
                TextViewRichDrawable yourAddressLabel = (TextViewRichDrawable) view.findViewById(R.id.your_address_label);
                if (yourAddressLabel != null) {
                    FirstPointViewImplBinding inflate = new FirstPointViewImplBinding((LinearLayout) view, addressInfo, nearestAddressInfo, yourAddressLabel);
                    Intrinsics.checkNotNullExpressionValue(inflate, "FirstPointViewImplBindin…youtInflater, this, true)");
                    this.binding = inflate;
                    // TextSizeChanger must already be initialized; this view then registers itself
                    // to receive font size changes.
                    TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
                    if (textSizeChanger != null) {
                        textSizeChanger.addListener(this);
                        // The outer frame gets TouchConsumer, while clicks and the alpha touch
                        // effect (0.7 and 1.0) go on the inner root.
                        setOnTouchListener(TouchConsumer.INSTANCE);
                        inflate.root.setOnClickListener(new PointsClickListener(6, this));
                        LinearLayout linearLayout = inflate.root;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                        ResourcesManager.setTouchEffect(linearLayout, new TouchEffect.AlphaTouchEffect(0.7f, 1.0f));
                        TextView textView = inflate.addressInfo;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.addressInfo");
                        // Puts the address TextView in selected state from the start; TextView
                        // runs a marquee only while it is selected or focused.
                        textView.setSelected(true);
                        return;
                    }
                    throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The order of checks sets the priority. Created-orders mode hides everything and stops.
     * Otherwise the view is visible only with fewer than two points: 0 or 1 point shows it, and 2
     * hides it. The address line then shows the init error first, else the search text, else the
     * first point.
     */
    public final void updateAddressText() {
        String str;
        String str2;
        if (this.inCreatedOrders) {
            ResourcesManager.setVisible(this, false);
            return;
        }
        ResourcesManager.setVisible(this, this.points.size() < 2);
        ErrorKind errorKind = this.appInitError;
        if (errorKind != null) {
            TextView textView = this.binding.addressInfo;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.addressInfo");
            textView.setText(this.uiHelper.describe(errorKind));
        } else if (this.locationSearchInProgress) {
            TextView textView2 = this.binding.addressInfo;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.addressInfo");
            ResourcesManager resourcesManager = this.uiHelper;
            int i = R.string.address_search_process;
            // Repeats "." loadingDotIndex times; for example, index 3 gives "...", which is
            // formatted into the address_search_process string.
            StringBuilder sb = new StringBuilder(".");
            int i2 = this.loadingDotIndex;
            Intrinsics.checkNotNullParameter(sb, "$this$repeat");
            StringBuilder append = new StringBuilder(sb.length() * i2);
            // The loop runs from 1 to loadingDotIndex inclusive and appends one dot per pass; an
            // index below 1 leaves the string empty.
            if (1 <= i2) {
                int i4 = 1;
                while (true) {
                    append.append((CharSequence) sb);
                    if (i4 == i2) {
                        break;
                    } else {
                        i4++;
                    }
                }
            }
            String sb2 = append.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "repeatTo(StringBuilder(), n).toString()");
            textView2.setText(resourcesManager.format(i, sb2));
        } else {
            TextView textView3 = this.binding.addressInfo;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.addressInfo");
            // With no points, shows a fixed prompt string; otherwise shows the first point's
            // display name, or null if safeGet returns null, and TextView shows null as empty
            // text.
            if (this.points.isEmpty()) {
                str2 = this.uiHelper.getString(R.string.main_point_first_point);
            } else {
                AddressPoint addressPoint = (AddressPoint) ResourcesManager.safeGet(this.points, 0);
                if (addressPoint != null) {
                    str = addressPoint.getDisplayName();
                } else {
                    str = null;
                }
                str2 = str;
            }
            textView3.setText(str2);
        }
        // inCreatedOrders is already false here because of the early return; the line appears only
        // when at least one nearest point exists and no search is running, formatted with the
        // count.
        if (this.nearestPointCount != 0 && !this.inCreatedOrders && !this.locationSearchInProgress) {
            ResourcesManager.setVisibleOrGone(this.binding.nearestAddressInfo, true);
            TextView textView4 = this.binding.nearestAddressInfo;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.nearestAddressInfo");
            textView4.setText(getContext().getString(R.string.addresses_nearest, Integer.valueOf(this.nearestPointCount)));
            return;
        }
        ResourcesManager.setVisibleOrGone(this.binding.nearestAddressInfo, false);
    }

    @Override
    public void onWeightsChanged(Map<FontSize, Float> map) {
        Intrinsics.checkNotNullParameter(map, "sizes");
        TextView textView = this.binding.addressInfo;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.addressInfo");
        textView.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.M)) + 1.0f);
        TextView textView2 = this.binding.yourAddressLabel;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.yourAddressLabel");
        textView2.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.M)));
        TextView textView3 = this.binding.nearestAddressInfo;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.nearestAddressInfo");
        textView3.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.S)) + 1.5f);
    }

    public final FirstPointViewImplBinding getBinding() {
        return this.binding;
    }

    @Override
    public void setCreatedOrdersState(OrderListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Any other state clears the flag, so the next redraw shows the view again.
        this.inCreatedOrders = state == OrderListState.IN_CREATED_ORDERS;
        updateAddressText();
    }

    /**
     * Does not redraw; the error appears on the next updateAddressText call.
     */
    public void setAppInitError(ErrorKind errorKind) {
        this.appInitError = errorKind;
    }

    public void setLocationSearchProgress(boolean z) {
        // Cancels the previous timer first, so switching the search on twice never leaves two
        // timers advancing the same index.
        CreationDateTimer creationDateTimer = this.locationSearchJob;
        if (creationDateTimer != null) {
            creationDateTimer.setCancelled(true);
        }
        this.locationSearchJob = null;
        this.loadingDotIndex = 1;
        this.locationSearchInProgress = z;
        // Draws the one-dot text right away, before the first timer tick, or the point once the search ended.
        updateAddressText();
        if (z) {
            // Cycles the trailing dots (1 to 4) while the search runs
            this.locationSearchJob = CreationDateTimer.Companion.start(CreationDateTimer.DEFAULT_INTERVAL, 0.3d, true, null, new DotAnimationLambda(null));
        }
    }

    @Override
    public void setOrderCreationProgress(boolean z) {
        // Only hides the view; false leaves visibility as it is until the next updateAddressText
        // call.
        if (z) {
            ResourcesManager.setVisible(this, false);
        }
    }

    public void setPointClickListener(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "listener");
        this.pointClickListener = function0;
    }

    @Override
    public void setPoints(List<AddressPoint> list) {
        Intrinsics.checkNotNullParameter(list, "points");
        this.points = list;
        updateAddressText();
    }

    @Override
    public void setSelectedOrderStatus(OrderStatus orderStatus) {
        Intrinsics.checkNotNullParameter(orderStatus, "status");
        // Redraws first and hides afterwards, so the view ends hidden whatever updateAddressText
        // decided.
        updateAddressText();
        ResourcesManager.setVisible(this, false);
    }

    @Override
    public void setNearestPoints(List<AddressPoint> list) {
        Intrinsics.checkNotNullParameter(list, "points");
        // Only the count is kept; the points themselves are not stored.
        this.nearestPointCount = list.size();
        updateAddressText();
    }

    /**
     * Each tick does nothing once locationSearchInProgress is false, which covers a tick that
     * arrives after cancellation. Otherwise it steps loadingDotIndex, wrapping from 4 back to 1,
     * and redraws.
     */
    @DebugMetadata(c = "telsanix.all.ui.main_screen.authorized.main.view.points_view.first_point_view.FirstPointViewImpl$setLocationSearchProgress$1", f = "FirstPointViewImpl.kt", l = {}, m = "invokeSuspend")
    public final class DotAnimationLambda extends SuspendLambda implements Function1<Object, Object> {
        public DotAnimationLambda(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public final Object invoke(Object obj) {
            // Runs the same steps as invokeSuspend directly; the continuation is only null-checked
            // and its context read.
            Continuation continuation = (Continuation) obj;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            FirstPointViewImpl firstPointViewImpl = FirstPointViewImpl.this;
            continuation.getContext();
            ResultKt.throwOnFailure(Unit.INSTANCE);
            if (!firstPointViewImpl.locationSearchInProgress) {
                return Unit.INSTANCE;
            }
            int i = firstPointViewImpl.loadingDotIndex;
            if (i < 4) {
                firstPointViewImpl.loadingDotIndex = i + 1;
            } else {
                firstPointViewImpl.loadingDotIndex = 1;
            }
            firstPointViewImpl.updateAddressText();
            return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the resumed value carries a failure, before any view state is touched.
            ResultKt.throwOnFailure(obj);
            if (!FirstPointViewImpl.this.locationSearchInProgress) {
                return Unit.INSTANCE;
            }
            FirstPointViewImpl firstPointViewImpl = FirstPointViewImpl.this;
            int i = firstPointViewImpl.loadingDotIndex;
            if (i < 4) {
                firstPointViewImpl.loadingDotIndex = i + 1;
            } else {
                firstPointViewImpl.loadingDotIndex = 1;
            }
            FirstPointViewImpl.this.updateAddressText();
            return Unit.INSTANCE;
        }
    }
}
