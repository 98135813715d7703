package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import telsanix.global_sev.R;

/**
 * Edits the order's points after the first. List position i is view model index i + 1.
 */
public final class PointsEditFragment extends BaseBottomSheetFragment implements PointsAdapter.Listener {

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * a always returns false. b matches points by reference, so an equal copy counts as a
     * different item.
     */
    public final class PointsDiffCallback
            extends DiffUtil.b {

        public final List<AddressPoint> pointsNew;

        public final List<AddressPoint> pointsOld;

        public PointsDiffCallback(List<AddressPoint> pointsOld, List<AddressPoint> pointsNew) {
            super();
            Intrinsics.e(pointsOld, "pointsOld");
            Intrinsics.e(pointsNew, "pointsNew");
            this.pointsOld = pointsOld;
            this.pointsNew = pointsNew;
        }

        @Override
        public boolean a(int oldItemPosition, int newItemPosition) {
            return false;
        }

        @Override
        public boolean b(int oldItemPosition, int newItemPosition) {
            return this.pointsOld.get(oldItemPosition) == this.pointsNew.get(newItemPosition);
        }

        @Override
        public int d() {
            return this.pointsNew.size();
        }

        @Override
        public int e() {
            return this.pointsOld.size();
        }
    }

    public final class PointsItemTouchHelper
            extends ItemTouchHelper {

        public PointsItemTouchHelper(ItemTouchHelper.d callback) {
            super(callback);
            Intrinsics.e(callback, "callback");
        }
    }

    public static final Companion Companion = new Companion(null);

    public final List<AddressPoint> displayedPoints = new ArrayList();

    public CurrentOrderViewModel currentOrderViewModel;

    public SecondaryFeaturesViewModel secondaryFeaturesViewModel;

    public Function2<? super Float, ? super Boolean, Unit> sliderChangeListener;

    public final List<AddressPoint> updatedPoints = new ArrayList();

    public Function1<? super Integer, Unit> pointsCountListener;

    public HashMap viewCache;

    /**
     * Used from inner classes. It never returns null; without a view model it ends in a throw.
     */
    public static final CurrentOrderViewModel access$requireOrderViewModel(PointsEditFragment $this) {
        CurrentOrderViewModel currentOrderViewModel = $this.currentOrderViewModel;
        if (currentOrderViewModel != null) {
            return currentOrderViewModel;
        }
        Intrinsics.k("currentOrderViewModel");
        throw null;
    }

    /**
     * Caches lookups per id until loadData clears them. A null result counts as a miss and is
     * looked up again. Returns null while K is null, without caching.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = K;
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Does nothing without an activity. The configuration is shown only after this sheet hides,
     * through onHideListener.
     */
    public final void showSecondaryFeatures(final int pointIndex) {
        final FragmentActivity activity = y();
        if (activity != null) {
            Intrinsics.d(activity, "activity ?: return");
            final class ShowFeaturesAction extends Lambda implements Function0 {
                public ShowFeaturesAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    SecondaryFeaturesViewModel secondaryFeaturesViewModel = PointsEditFragment.this.secondaryFeaturesViewModel;
                    if (secondaryFeaturesViewModel == null) {
                        Intrinsics.k("secondaryFeaturesViewModel");
                        throw null;
                    }
                    // The fourth flag is true only when a pointsCountListener is set.
                    secondaryFeaturesViewModel.showConfiguration(new TypeAddressConfiguration(new AddressResultCallback(this), false, true, PointsEditFragment.this.pointsCountListener != null, new AddressCancelCallback(this), null, null, null, 0, null, null, false, 4064));
                    return Unit.a;
                }
            }
            this.onHideListener = new ShowFeaturesAction();
            collapseOrDismiss(false);
        }
    }

    @Override
    public void onPointClick(int pointIndex) {
        // Adds 1 to skip the first point. Example: list position 0 is point 1.
        showSecondaryFeatures(pointIndex + 1);
    }

    @Override
    public void onPointRemove(int pointIndex) {
        CurrentOrderViewModel currentOrderViewModel = this.currentOrderViewModel;
        if (currentOrderViewModel != null) {
            // Same offset as in onPointClick. The list never contains index 0.
            currentOrderViewModel.removePoint(pointIndex + 1);
        } else {
            Intrinsics.k("currentOrderViewModel");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = y();
        if (activity != null) {
            Intrinsics.d(activity, "activity ?: return");
            this.dismissOnOutsideTap = true;
            final class SlideAction extends Lambda implements Function1 {
                public SlideAction() {
                    super(1);
                }

                @Override
                public Object E(Object p) {
                    float it = ((Number) p).floatValue();
                    Function2<? super Float, ? super Boolean, Unit> listener = PointsEditFragment.this.sliderChangeListener;
                    if (listener != null) {
                        listener.y(it, true);
                    }
                    return Unit.a;
                }
            }
            this.onSlideListener = new SlideAction();
            // Both view models are scoped to the activity, so they are the same instances other
            // fragments of that activity get.
            ViewModel orderModel = new ViewModelProvider(activity).a(CurrentOrderViewModel.class);
            Intrinsics.d(orderModel, "ViewModelProvider(act)[C\u2026derViewModel::class.java]");
            this.currentOrderViewModel = (CurrentOrderViewModel) orderModel;
            ViewModel featuresModel = new ViewModelProvider(activity).a(SecondaryFeaturesViewModel.class);
            Intrinsics.d(featuresModel, "ViewModelProvider(act)[S\u2026resViewModel::class.java]");
            this.secondaryFeaturesViewModel = (SecondaryFeaturesViewModel) featuresModel;
            final PointsItemTouchHelper touchHelper = new PointsItemTouchHelper(new ItemTouchHelper.d() {
                // Allows one swap per drag. It is set after a swap and cleared when the drag state
                // returns to 0.
                public boolean moved;

                @Override
                public boolean h(RecyclerView recyclerView, RecyclerView.b0 viewHolder, RecyclerView.b0 target) {
                    Intrinsics.e(recyclerView, "recyclerView");
                    Intrinsics.e(viewHolder, "viewHolder");
                    Intrinsics.e(target, "target");
                    if (this.moved) {
                        return false;
                    }
                    int from = viewHolder.f();
                    int to = target.f();
                    if (from == to) {
                        return false;
                    }

                    // The local list is swapped before the view model update. The resulting
                    // emission has an unchanged size, so the observer does not rebuild.
                    List<AddressPoint> pointsToSwap = PointsEditFragment.this.updatedPoints;
                    Intrinsics.e(pointsToSwap, "$this$swap");
                    Collections.swap(pointsToSwap, from, to);
                    RecyclerView.e adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.a_4.c(from, to);
                    }
                    CurrentOrderViewModel viewModel = PointsEditFragment.access$requireOrderViewModel(PointsEditFragment.this);
                    List<AddressPoint> points = PointsEditFragment.this.updatedPoints;
                    viewModel.getClass();
                    Intrinsics.e(points, "points");
                    // The first point stays in place; the edited points follow it
                    List newPoints = CollectionUtils.mutableListOf(new AddressPoint[]
                            {
                                    viewModel.getPointsState().points.get(0)
                            });
                    newPoints.addAll(points);
                    viewModel.updatePoints(newPoints, EmptyCollection.INSTANCE);
                    this.moved = true;
                    return true;
                }

                @Override
                public void i(RecyclerView.b0 viewHolder, int actionState) {
                    if (actionState == 0) {
                        this.moved = false;
                    }
                }

                // 196611 is 3 << 16 plus 3: drag flags UP|DOWN (1|2) for the drag state and for
                // idle, and no swipe bits.
                @Override
                public int e(RecyclerView recyclerView, RecyclerView.b0 viewHolder) {
                    Intrinsics.e(recyclerView, "recyclerView");
                    Intrinsics.e(viewHolder, "viewHolder");
                    // Drag up and down, no swipe
                    return 196611;
                }

                // Left empty, because no swipe flags are ever returned.
                @Override
                public void j(RecyclerView.b0 viewHolder, int direction) {
                    Intrinsics.e(viewHolder, "viewHolder");
                }
            });
            // Attaches the touch helper to the list. This is skipped when r already holds this
            // list. Otherwise the helper is detached from any previous RecyclerView first.
            RecyclerView multiple_points_list = (RecyclerView) findCachedView(R.id.multiple_points_list);
            RecyclerView it = touchHelper.r;


            if (it != multiple_points_list) {
                if (it != null) {
                    it.i0(touchHelper);
                    RecyclerView recyclerView = touchHelper.r;
                    RecyclerView.q touchListener = touchHelper.B;
                    recyclerView.v.remove(touchListener);
                    if (recyclerView.w == touchListener) {
                        recyclerView.w = null;
                    }
                    List<RecyclerView.o> list = touchHelper.r.I;
                    if (list != null) {
                        list.remove(touchHelper);
                    }
                    for (int s = touchHelper.p.size() - 1; s >= 0; s--) {
                        ItemTouchHelper.f animation = touchHelper.p.get(0);
                        touchHelper.m.a(animation.e);
                    }
                    touchHelper.p.clear();
                    touchHelper.x = null;
                    touchHelper.y = -1;
                    VelocityTracker velocityTracker = touchHelper.t;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        touchHelper.t = null;
                    }
                    ItemTouchHelper.e gestureListener = touchHelper.A;
                    if (gestureListener != null) {
                        gestureListener.g = false;
                        touchHelper.A = null;
                    }
                    if (touchHelper.z != null) {
                        touchHelper.z = null;
                    }
                }
                // Registers the helper on the new list as a decoration, as a touch listener and in
                // I.
                touchHelper.r = multiple_points_list;
                if (multiple_points_list != null) {
                    Resources resources = multiple_points_list.getResources();
                    touchHelper.f = resources.getDimension(com.karumi.dexter.R.dimen.item_touch_helper_swipe_escape_velocity);
                    touchHelper.g = resources.getDimension(com.karumi.dexter.R.dimen.item_touch_helper_swipe_escape_max_velocity);
                    touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                    touchHelper.r.i(touchHelper);
                    RecyclerView recyclerView2 = touchHelper.r;
                    RecyclerView.q touchListener2 = touchHelper.B;
                    recyclerView2.v.add(touchListener2);
                    RecyclerView attachedView = touchHelper.r;
                    if (attachedView.I == null) {
                        attachedView.I = new ArrayList();
                    }
                    attachedView.I.add(touchHelper);
                    touchHelper.A = touchHelper.new e();
                    touchHelper.z = new GestureDetectorCompat(touchHelper.r.getContext(), touchHelper.A);
                }
            }
            CurrentOrderViewModel currentOrderViewModel = this.currentOrderViewModel;
            if (currentOrderViewModel != null) {
                currentOrderViewModel.pointsStateLive.f(R(), new Observer() {
                    @Override
                    public void f(Object value) {
                        PointsState state = (PointsState) value;
                        // Rebuilds only when the count changes. A reorder keeps the size and is
                        // already applied to updatedPoints.
                        if (PointsEditFragment.this.displayedPoints.size() != state.points.size() - 1) {
                            PointsEditFragment.this.updatedPoints.clear();
                            PointsEditFragment.this.updatedPoints.addAll(state.points);
                            // The first point is kept out of the list and re-added when the points
                            // are reordered.
                            PointsEditFragment.this.updatedPoints.remove(0);
                            // Fewer than two editable points closes the sheet. Example: three
                            // points in the state leave two here and keep it open.
                            if (PointsEditFragment.this.updatedPoints.size() < 2) {
                                BaseBottomSheetFragment.dismissBottomSheet$default(PointsEditFragment.this, false, 1, null);
                            } else {
                                RecyclerView multiple_points_list = (RecyclerView) PointsEditFragment.this.findCachedView(R.id.multiple_points_list);
                                Intrinsics.d(multiple_points_list, "multiple_points_list");
                                RecyclerView.e adapter = multiple_points_list.getAdapter();
                                // The first emission sets up the layout manager and adapter. Later
                                // ones diff displayedPoints against updatedPoints.
                                if (adapter == null) {
                                    RecyclerView multiple_points_list2 = (RecyclerView) PointsEditFragment.this.findCachedView(R.id.multiple_points_list);
                                    multiple_points_list2.setLayoutManager(new LinearLayoutManager(multiple_points_list2.getContext()));
                                    multiple_points_list2.setAdapter(new PointsAdapter(PointsEditFragment.this.updatedPoints, PointsEditFragment.this));
                                } else {
                                    DiffUtil.c diffResult = DiffUtil.a(PointsEditFragment.this.new PointsDiffCallback(PointsEditFragment.this.displayedPoints, PointsEditFragment.this.updatedPoints), true);
                                    Intrinsics.d(diffResult, "DiffUtil.calculateDiff(P\u2026ntPoints, updatedPoints))");
                                    diffResult.b(new AdapterListUpdateCallback(adapter));
                                }
                                ((MaterialButton) PointsEditFragment.this.findCachedView(R.id.multiple_points_add_point)).setOnClickListener(new AddPointClickListener(this));
                                // The first point counts toward the maximum. Example: with a
                                // maximum of 5, the button shows for up to 3 editable points.
                                ViewUtils.setVisibleOrGone((MaterialButton) PointsEditFragment.this.findCachedView(R.id.multiple_points_add_point), PointsEditFragment.this.updatedPoints.size() < PointsEditFragment.access$requireOrderViewModel(PointsEditFragment.this).getMaxPointsCount() - 1);
                                // Updated last, so the next diff starts from what is on screen.
                                PointsEditFragment.this.displayedPoints.clear();
                                PointsEditFragment.this.displayedPoints.addAll(PointsEditFragment.this.updatedPoints);
                            }

                        }
                    }
                });
            } else {
                Intrinsics.k("currentOrderViewModel");
                throw null;
            }
        }
    }

    // Clears the cached view lookups
    @Override
    public void loadData() {
        HashMap it = this.viewCache;


        if(it != null)
            it.clear();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_multiple_points_edit;
    }

    /**
     * Clears the cached views after the superclass step.
     */
    @Override
    public void j0() {
        super.j0();
        loadData();
    }
}
