/*
 * Bottom sheet that lists the order's route points after the first one and lets the user reorder
 * them by drag, open one for editing, or remove one. The point data lives in the activity-scoped
 * CurrentOrderViewModel, and the fragment mirrors it in two lists. updatedPoints is the working
 * copy the adapter reads; displayedPoints is the last state sent to the adapter and serves as the
 * old side of each diff. The observer rebuilds only when the point count changes, while a drag
 * swaps both lists locally and pushes the new order back to the view model.
 */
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointsEditFragment extends BaseBottomSheetFragment implements PointsAdapter.Listener {

    /**
     * Empty holder exposed through the static Companion field; the marker argument only tells the
     * constructors apart.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Diff between the last displayed list and the new one. Items match only when they are the
     * same object, and their contents never count as equal, so DiffUtil reports every matched item
     * as changed and rebinds it while still finding moves.
     */
    public final class PointsDiffCallback
            extends DiffUtil.Callback {

        public final List<AddressPoint> pointsNew;

        public final List<AddressPoint> pointsOld;

        public PointsDiffCallback(List<AddressPoint> pointsOld, List<AddressPoint> pointsNew) {
            super();
            Intrinsics.checkNotNullParameter(pointsOld, "pointsOld");
            Intrinsics.checkNotNullParameter(pointsNew, "pointsNew");
            this.pointsOld = pointsOld;
            this.pointsNew = pointsNew;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Reference identity, not equals: an AddressPoint replaced by an equal copy counts as
            // one removal plus one insertion.
            return this.pointsOld.get(oldItemPosition) == this.pointsNew.get(newItemPosition);
        }

        @Override
        public int getNewListSize() {
            return this.pointsNew.size();
        }

        @Override
        public int getOldListSize() {
            return this.pointsOld.size();
        }
    }

    /**
     * ItemTouchHelper subclass whose only addition is the Kotlin non-null check on the callback,
     * which runs after the superclass constructor has already received it.
     */
    public final class PointsItemTouchHelper
            extends ItemTouchHelper {

        public PointsItemTouchHelper(ItemTouchHelper.Callback callback) {
            super(callback);
            Intrinsics.checkNotNullParameter(callback, "callback");
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Points as last sent to the adapter, without the first route point; the observer compares its
     * size with each new state.
     */
    public final List<AddressPoint> displayedPoints = new ArrayList();

    public CurrentOrderViewModel currentOrderViewModel;

    public SecondaryFeaturesViewModel secondaryFeaturesViewModel;

    /**
     * Receives each slide offset from SlideAction together with true; when it is null, slide
     * events are dropped.
     */
    public Function2<? super Float, ? super Boolean, Unit> sliderChangeListener;

    /**
     * Handed by reference to PointsAdapter, so the adapter reads this same list. The field is
     * final, so the list is refilled in place and never replaced.
     */
    public final List<AddressPoint> updatedPoints = new ArrayList();

    /**
     * Only checked for null here: when it is non-null, showSecondaryFeatures passes true to
     * TypeAddressConfiguration.
     */
    public Function1<? super Integer, Unit> pointsCountListener;

    /**
     * Id-to-view map for findCachedView, created on first use and cleared by loadData when the
     * view is destroyed.
     */
    public HashMap viewCache;

    /**
     * Returns the order view model, or throws UninitializedPropertyAccessException when
     * onViewCreated has not set it; the throw null after the call is never reached, because that
     * call always throws.
     */
    public static final CurrentOrderViewModel access$requireOrderViewModel(PointsEditFragment $this) {
        CurrentOrderViewModel currentOrderViewModel = $this.currentOrderViewModel;
        if (currentOrderViewModel != null) {
            return currentOrderViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
        throw null;
    }

    /**
     * Looks a view up by id once and caches it, and returns null without caching anything when the
     * fragment has no view. A missing id caches null, so that id is searched again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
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
     * Does nothing when there is no activity. Otherwise it stores an action in onHideListener and
     * only then calls dismissBottomSheet(false); the action opens the address configuration for
     * pointIndex, which is already in view model numbering.
     */
    public final void showSecondaryFeatures(final int pointIndex) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            final class ShowFeaturesAction extends Lambda implements Function0 {
                public ShowFeaturesAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // The field is read when the action runs, not when it is built, so an unset
                    // view model throws at that point.
                    SecondaryFeaturesViewModel secondaryFeaturesViewModel = PointsEditFragment.this.secondaryFeaturesViewModel;
                    if (secondaryFeaturesViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModel");
                        throw null;
                    }
                    // pointIndex is captured by both the result callback and the cancel callback,
                    // and the fourth argument is true only when a points count listener is set.
                    secondaryFeaturesViewModel.showConfiguration(new TypeAddressConfiguration(new AddressResultCallback(PointsEditFragment.this, pointIndex), false, true, PointsEditFragment.this.pointsCountListener != null, new AddressCancelCallback(PointsEditFragment.this, pointIndex), null, null, null, 0, null, null, false, 4064));
                    return Unit.INSTANCE;
                }
            }
            this.onHideListener = new ShowFeaturesAction();
            dismissBottomSheet(false);
        }
    }

    @Override
    public void onPointClick(int pointIndex) {
        // Row 0 holds route point 1, because the list leaves out the first point; a click on row 0
        // therefore edits point 1.
        showSecondaryFeatures(pointIndex + 1);
    }

    @Override
    public void onPointRemove(int pointIndex) {
        CurrentOrderViewModel currentOrderViewModel = this.currentOrderViewModel;
        if (currentOrderViewModel != null) {
            // Same offset as onPointClick: removing row 2 removes point 3 in the view model, and
            // the resulting change in count makes the observer rebuild.
            currentOrderViewModel.removePoint(pointIndex + 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
            throw null;
        }
    }

    /**
     * Set up only when an activity exists: slide forwarding, both activity-scoped view models,
     * drag-to-reorder on the list, and the observer that rebuilds the list. With no activity
     * nothing is set up and both view models stay null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            this.dismissOnOutsideTap = true;
            final class SlideAction extends Lambda implements Function1 {
                public SlideAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object p) {
                    float it = ((Number) p).floatValue();
                    Function2<? super Float, ? super Boolean, Unit> listener = PointsEditFragment.this.sliderChangeListener;
                    if (listener != null) {
                        // Each slide offset is forwarded with true as the second argument.
                        listener.invoke(it, true);
                    }
                    return Unit.INSTANCE;
                }
            }
            this.onSlideListener = new SlideAction();
            // Because the provider is scoped to the activity, this fragment shares these view
            // model instances with anything else obtaining them from the same activity.
            ViewModel orderModel = new ViewModelProvider(activity).get(CurrentOrderViewModel.class);
            Intrinsics.checkNotNullExpressionValue(orderModel, "ViewModelProvider(act)[C\u2026derViewModel::class.java]");
            this.currentOrderViewModel = (CurrentOrderViewModel) orderModel;
            ViewModel featuresModel = new ViewModelProvider(activity).get(SecondaryFeaturesViewModel.class);
            Intrinsics.checkNotNullExpressionValue(featuresModel, "ViewModelProvider(act)[S\u2026resViewModel::class.java]");
            this.secondaryFeaturesViewModel = (SecondaryFeaturesViewModel) featuresModel;
            final PointsItemTouchHelper touchHelper = new PointsItemTouchHelper(new ItemTouchHelper.Callback() {
                // Set after the first successful swap of a drag and cleared when the drag ends, so
                // each drag gesture makes at most one swap.
                public boolean moved;

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                    Intrinsics.checkNotNullParameter(target, "target");
                    if (this.moved) {
                        return false;
                    }
                    int from = viewHolder.getAdapterPosition();
                    int to = target.getAdapterPosition();
                    // When the positions are equal there is nothing to move, and returning false
                    // tells ItemTouchHelper that no move happened.
                    if (from == to) {
                        return false;
                    }

                    // The local lists are swapped before the view model update. The resulting
                    // emission has an unchanged size, so the observer does not rebuild.
                    List<AddressPoint> pointsToSwap = PointsEditFragment.this.updatedPoints;
                    Intrinsics.checkNotNullParameter(pointsToSwap, "$this$swap");
                    Collections.swap(pointsToSwap, from, to);
                    // Both lists are swapped the same way, so displayedPoints stays equal to
                    // updatedPoints and the next diff starts from the reordered list.
                    Collections.swap(PointsEditFragment.this.displayedPoints, from, to);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemMoved(from, to);
                    }
                    CurrentOrderViewModel viewModel = PointsEditFragment.access$requireOrderViewModel(PointsEditFragment.this);
                    List<AddressPoint> points = PointsEditFragment.this.updatedPoints;
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(points, "points");
                    // The first point stays in place; the edited points follow it
                    List newPoints = CollectionsKt.mutableListOf(new AddressPoint[]
                            {
                                    viewModel.getPointsState().points.get(0)
                            });
                    // For a first point P0 and an edited list B, A, the result is P0, B, A, which
                    // is the full route sent to the view model.
                    newPoints.addAll(points);
                    viewModel.updatePoints(newPoints, CollectionsKt.emptyList());
                    this.moved = true;
                    return true;
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    // Action state 0 is ItemTouchHelper.ACTION_STATE_IDLE, which is reached when
                    // the drag ends; clearing moved here lets the next gesture swap again.
                    if (actionState == 0) {
                        this.moved = false;
                    }
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                    // Drag up and down, no swipe
                    return 196611;
                }

                // Left empty because the movement flags allow no swipe, so this method is not
                // expected to run.
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                }
            });
            RecyclerView multiple_points_list = (RecyclerView) findCachedView(R.id.multiple_points_list);
            touchHelper.attachToRecyclerView(multiple_points_list);
            CurrentOrderViewModel currentOrderViewModel = this.currentOrderViewModel;
            if (currentOrderViewModel != null) {
                // The observer is bound to the view lifecycle, so it stops at onDestroyView and is
                // registered again when a new view is created.
                currentOrderViewModel.getPointsStateLive().observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        PointsState state = (PointsState) value;
                        // The state includes the first point, so a 4-point route matches 3
                        // displayed rows and is skipped. Changes that keep the count, such as a
                        // reorder or an edited address, are not redrawn here.
                        if (PointsEditFragment.this.displayedPoints.size() != state.points.size() - 1) {
                            PointsEditFragment.this.updatedPoints.clear();
                            PointsEditFragment.this.updatedPoints.addAll(state.points);
                            // Drops the first route point, which the list never shows.
                            PointsEditFragment.this.updatedPoints.remove(0);
                            // Fewer than two editable rows closes the sheet; a route of 2 points
                            // gives 1 row. In this branch displayedPoints is left unchanged.
                            if (PointsEditFragment.this.updatedPoints.size() < 2) {
                                BaseBottomSheetFragment.dismissBottomSheet$default(PointsEditFragment.this, false, 1, null);
                            } else {
                                RecyclerView multiple_points_list = (RecyclerView) PointsEditFragment.this.findCachedView(R.id.multiple_points_list);
                                Intrinsics.checkNotNullExpressionValue(multiple_points_list, "multiple_points_list");
                                RecyclerView.Adapter adapter = multiple_points_list.getAdapter();
                                // On the first emission the adapter is created over updatedPoints
                                // itself; later emissions diff displayedPoints against the
                                // refilled updatedPoints and send the result to the adapter.
                                if (adapter == null) {
                                    RecyclerView multiple_points_list2 = (RecyclerView) PointsEditFragment.this.findCachedView(R.id.multiple_points_list);
                                    multiple_points_list2.setLayoutManager(new LinearLayoutManager(multiple_points_list2.getContext()));
                                    multiple_points_list2.setAdapter(new PointsAdapter(PointsEditFragment.this.updatedPoints, PointsEditFragment.this));
                                } else {
                                    // The true argument asks DiffUtil to detect moves as well as
                                    // insertions and removals.
                                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(PointsEditFragment.this.new PointsDiffCallback(PointsEditFragment.this.displayedPoints, PointsEditFragment.this.updatedPoints), true);
                                    Intrinsics.checkNotNullExpressionValue(diffResult, "DiffUtil.calculateDiff(P\u2026ntPoints, updatedPoints))");
                                    diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                                }
                                ((MaterialButton) PointsEditFragment.this.findCachedView(R.id.multiple_points_add_point)).setOnClickListener(new AddPointClickListener(PointsEditFragment.this));
                                // The add button stays visible only while the rows number fewer
                                // than maxPointsCount - 1, which leaves room for the fixed first
                                // point; with a maximum of 5 it is hidden at 4 rows.
                                ResourcesManager.setVisibleOrGone((MaterialButton) PointsEditFragment.this.findCachedView(R.id.multiple_points_add_point), PointsEditFragment.this.updatedPoints.size() < PointsEditFragment.access$requireOrderViewModel(PointsEditFragment.this).getMaxPointsCount() - 1);
                                // displayedPoints is refreshed only after the diff has been sent,
                                // because the diff reads it as the old list.
                                PointsEditFragment.this.displayedPoints.clear();
                                PointsEditFragment.this.displayedPoints.addAll(PointsEditFragment.this.updatedPoints);
                            }

                        }
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                throw null;
            }
        }
    }

    // Clears the cached view lookups
    @Override
    public void loadData() {
        HashMap it = this.viewCache;


        // The map is null until findCachedView first runs, so this is skipped when no lookup has
        // happened.
        if(it != null)
            it.clear();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_multiple_points_edit;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so that cached references to the destroyed views are
        // dropped and the next view's lookups start empty.
        loadData();
    }
}
