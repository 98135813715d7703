/*
 * Reacts to each new OrderListState by reconfiguring the authorized screen of AuthorizedActivity.
 * Entering IN_CREATED_ORDERS moves and resizes the bottom sheet and subscribes the activity's
 * three observers to the created-orders view model. Any other state hides drivers on the map, may
 * resume the current order and unsubscribes those observers. It then switches the created-orders
 * container against the main views, runs map and top-alert work chosen by the enum ordinal, and
 * finally refreshes the activity's views. While the current order's tip flag is true outside the
 * created-orders list, the view switching is skipped and some ordinals return before the final
 * refresh.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.all.ui.main_screen.authorized.main.view.top_alert.TopAlertViewImpl;

public final class AuthorizedStateObserver<T> implements ValueObserver {
    /**
     * The screen being driven. Every step reads its lateinit view models and nullable bindings
     * afresh when it runs.
     */
    public final AuthorizedActivity activity;

    public AuthorizedStateObserver(AuthorizedActivity authorizedActivity) {
        this.activity = authorizedActivity;
    }

    /**
     * An unassigned view model makes the matching step throw UninitializedPropertyAccessException
     * instead of being skipped. Missing bindings are tolerated through null checks.
     */
    @Override
    public void onChanged(Object o) {
        OrderListState state = (OrderListState) o;
        AuthorizedActivity authorizedActivity = this.activity;
        // The emitted value must be non-null; a null emission throws here.
        Intrinsics.checkNotNullExpressionValue(state, "it");
        OrderListState createdOrdersState = OrderListState.IN_CREATED_ORDERS;
        boolean inCreatedOrders = state == createdOrdersState;
        if (inCreatedOrders) {
            // Moves the sheet to position 0 when the created-orders list opens.
            AuthorizedActivity.setSheetPosition(authorizedActivity, 0, false, false, 6);
        }
        TopAlertViewImpl topAlertViewImpl = null;
        if (!inCreatedOrders) {
            MapHandler mapHandler = authorizedActivity.showDriversInteractor;
            if (mapHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("showDriversInteractor");
                throw null;
            }
            // When the state is not the list, driver display on the map is switched off.
            mapHandler.setShowDrivers(false);
        }
        if (inCreatedOrders) {
            Triple<Integer, Integer, Integer> triple = authorizedActivity.lastSizes;
            // Restores the sheet sizes recorded earlier; if none are recorded, nothing is
            // animated.
            if (triple != null) {
                Intrinsics.checkNotNull(triple);
                authorizedActivity.animateSheetSize(triple, true);
            }
        }
        if (!inCreatedOrders) {
            CurrentOrderViewModel currentOrderViewModel = authorizedActivity.currentOrderViewModel;
            if (currentOrderViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                throw null;
            }
            Pair tipState = currentOrderViewModel.tipStateLive.getValue();
            // The order is resumed only when the tip state's first flag is not true according to
            // isTrue.
            if (!ResourcesManager.isTrue(tipState != null ? (Boolean) tipState.getFirst() : null)) {
                CurrentOrderViewModel currentOrderViewModel2 = authorizedActivity.currentOrderViewModel;
                if (currentOrderViewModel2 != null) {
                    currentOrderViewModel2.resumeOrder();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                    throw null;
                }
            }
        }
        if (inCreatedOrders) {
            CreatedOrdersViewModel createdOrdersViewModel = authorizedActivity.createdOrdersViewModel;
            if (createdOrdersViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("createdOrdersViewModel");
                throw null;
            }
            // Subscribes the activity's three order observers with the activity as owner. The else
            // branch removes the same three instances, so the two branches stay symmetric.
            createdOrdersViewModel.activeOrderLive.observe(authorizedActivity, authorizedActivity.activeOrderObserver);
            CreatedOrdersViewModel createdOrdersViewModel2 = authorizedActivity.createdOrdersViewModel;
            if (createdOrdersViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("createdOrdersViewModel");
                throw null;
            }
            createdOrdersViewModel2.selectedOrderLive.observe(authorizedActivity, authorizedActivity.selectedOrderObserver);
            CreatedOrdersViewModel createdOrdersViewModel3 = authorizedActivity.createdOrdersViewModel;
            if (createdOrdersViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("createdOrdersViewModel");
                throw null;
            }
            createdOrdersViewModel3.pointsLive.observe(authorizedActivity, authorizedActivity.pointsObserver);
        } else {
            CreatedOrdersViewModel createdOrdersViewModel4 = authorizedActivity.createdOrdersViewModel;
            if (createdOrdersViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("createdOrdersViewModel");
                throw null;
            }
            createdOrdersViewModel4.activeOrderLive.removeObserver(authorizedActivity.activeOrderObserver);
            CreatedOrdersViewModel createdOrdersViewModel5 = authorizedActivity.createdOrdersViewModel;
            if (createdOrdersViewModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("createdOrdersViewModel");
                throw null;
            }
            createdOrdersViewModel5.selectedOrderLive.removeObserver(authorizedActivity.selectedOrderObserver);
            CreatedOrdersViewModel createdOrdersViewModel6 = authorizedActivity.createdOrdersViewModel;
            if (createdOrdersViewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("createdOrdersViewModel");
                throw null;
            }
            createdOrdersViewModel6.pointsLive.removeObserver(authorizedActivity.pointsObserver);
        }
        // Main controls are shown only outside the list.
        authorizedActivity.setMainControlsVisible(!inCreatedOrders);
        // Same test as inCreatedOrders; it drives the visibility switches below.
        boolean showCreatedOrders = state == createdOrdersState;
        // Views are left as they are while the order tip is shown outside the created orders list
        updateViews:
        {
            if (!showCreatedOrders) {
                CurrentOrderViewModel currentOrderViewModel3 = authorizedActivity.currentOrderViewModel;
                if (currentOrderViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                    throw null;
                }
                Pair tipState2 = currentOrderViewModel3.tipStateLive.getValue();
                if (ResourcesManager.isTrue(tipState2 != null ? (Boolean) tipState2.getFirst() : null)) {
                    break updateViews;
                }
            }
            AuthorizedLayoutBinding authorizedLayoutBinding = authorizedActivity.binding;
            BottomSheetBinding2 createdOrdersBinding;
            FrameLayout frameLayout;
            if (authorizedLayoutBinding != null && (createdOrdersBinding = authorizedLayoutBinding.createdOrdersLayout) != null) {
                frameLayout = createdOrdersBinding.container;
            } else {
                frameLayout = null;
            }
            // The created-orders container is shown exactly when the list state is active, the
            // inverse of showMainViews below.
            ResourcesManager.setVisibleOrGone(frameLayout, showCreatedOrders);
            CurrentOrderViewModel currentOrderViewModel4 = authorizedActivity.currentOrderViewModel;
            if (currentOrderViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                throw null;
            }
            boolean showMainViews = !showCreatedOrders;
            currentOrderViewModel4.setScreenVisible(showMainViews);
            AlertViews alertViews = authorizedActivity.alertViews;
            // The alert container is toggled only when its visibility differs from the target.
            if (ResourcesManager.isViewVisible(alertViews != null ? alertViews.alertContainer : null) != showMainViews) {
                AlertViews alertViews2 = authorizedActivity.alertViews;
                ResourcesManager.setVisibleOrGone(alertViews2 != null ? alertViews2.alertContainer : null, showMainViews);
            }
            // When leaving the list, the pager's adapter is cleared, detaching its pages.
            if (!showCreatedOrders) {
                AuthorizedLayoutBinding authorizedLayoutBinding2 = authorizedActivity.binding;
                BottomSheetBinding2 createdOrdersBinding2;
                ViewPager viewPager = (authorizedLayoutBinding2 == null || (createdOrdersBinding2 = authorizedLayoutBinding2.createdOrdersLayout) == null) ? null : createdOrdersBinding2.viewPager;
                if (viewPager != null) {
                    viewPager.setAdapter(null);
                }
            }
            PointsLayoutBinding pointsLayoutBinding = authorizedActivity.pointsBinding;
            ResourcesManager.setVisibleOrGone(pointsLayoutBinding != null ? pointsLayoutBinding.pointsList : null, showMainViews);
            AuthorizedLayoutBinding authorizedLayoutBinding3 = authorizedActivity.binding;
            BottomSheetBinding2 createdOrdersBinding3;
            ResourcesManager.setVisibleOrGone((authorizedLayoutBinding3 == null || (createdOrdersBinding3 = authorizedLayoutBinding3.createdOrdersLayout) == null) ? null : createdOrdersBinding3.container, showCreatedOrders);
            PointsLayoutBinding pointsLayoutBinding2 = authorizedActivity.pointsBinding;
            ResourcesManager.setVisibleOrGone(pointsLayoutBinding2 != null ? pointsLayoutBinding2.pointsRoot : null, showMainViews);
            AlertViews alertViews3 = authorizedActivity.alertViews;
            ResourcesManager.setVisibleOrGone(alertViews3 != null ? alertViews3.alertOverlay : null, showMainViews);
        }
        // Outside the list the dim overlay is made fully transparent.
        if (state != createdOrdersState) {
            AuthorizedLayoutBinding authorizedLayoutBinding4 = authorizedActivity.binding;
            View dimView;
            if (authorizedLayoutBinding4 != null && (dimView = authorizedLayoutBinding4.dimView) != null) {
                dimView.setAlpha(0.0f);
            }
        }
        AuthorizedLayoutBinding authorizedLayoutBinding5 = authorizedActivity.binding;
        // The banner is hidden for every state.
        ResourcesManager.setVisibleOrGone(authorizedLayoutBinding5 != null ? authorizedLayoutBinding5.bannerView : null, false);
        // The work below is picked by the enum's declaration index, so reordering the
        // OrderListState constants would change which branch runs for a state.
        int ordinal = state.ordinal();
        // Ordinal 0: if the tip flag is true, the method returns here and skips the refresh calls
        // at the end. Otherwise the top alert is hidden, the map delegate is reset and the
        // location permission is checked.
        if (ordinal == 0) {
            CurrentOrderViewModel currentOrderViewModel8 = authorizedActivity.currentOrderViewModel;
            if (currentOrderViewModel8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                throw null;
            }
            Pair tipState6 = currentOrderViewModel8.tipStateLive.getValue();
            if (ResourcesManager.isTrue(tipState6 != null ? (Boolean) tipState6.getFirst() : null)) {
                return;
            }
            PointsLayoutBinding pointsLayoutBinding9 = authorizedActivity.pointsBinding;
            ResourcesManager.setVisibleOrGone(pointsLayoutBinding9 != null ? pointsLayoutBinding9.topAlertView : null, false);
            BaseMapDelegate baseMapDelegate4 = authorizedActivity.mapViewDelegate;
            if (baseMapDelegate4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapViewDelegate");
                throw null;
            }
            baseMapDelegate4.reset();
            authorizedActivity.createLocationPermissionBuilder().check();
        } else if (ordinal == 1) {
            CurrentOrderViewModel currentOrderViewModel6 = authorizedActivity.currentOrderViewModel;
            if (currentOrderViewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                throw null;
            }
            Pair tipState4 = currentOrderViewModel6.tipStateLive.getValue();
            if (ResourcesManager.isTrue(tipState4 != null ? (Boolean) tipState4.getFirst() : null)) {
                return;
            }
            BaseMapDelegate baseMapDelegate2 = authorizedActivity.mapViewDelegate;
            if (baseMapDelegate2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapViewDelegate");
                throw null;
            }
            baseMapDelegate2.reset();
            authorizedActivity.createLocationPermissionBuilder().check();
        } else if (ordinal == 2) {
            PointsLayoutBinding pointsLayoutBinding5 = authorizedActivity.pointsBinding;
            if (pointsLayoutBinding5 != null) {
                FrameLayout pointsContainer = pointsLayoutBinding5.pointsContainer;
                if (pointsContainer != null) {
                    pointsContainer.setAlpha(0.7f);
                }
            }
            PointsLayoutBinding pointsLayoutBinding6 = authorizedActivity.pointsBinding;
            ResourcesManager.setVisibleOrGone(pointsLayoutBinding6 != null ? pointsLayoutBinding6.topAlertView : topAlertViewImpl, false);
        } else if (ordinal == 3) {
            CurrentOrderViewModel currentOrderViewModel5 = authorizedActivity.currentOrderViewModel;
            if (currentOrderViewModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                throw null;
            }
            Pair tipState3 = currentOrderViewModel5.tipStateLive.getValue();
            if (ResourcesManager.isTrue(tipState3 != null ? (Boolean) tipState3.getFirst() : null)) {
                return;
            }
            BaseMapDelegate baseMapDelegate = authorizedActivity.mapViewDelegate;
            if (baseMapDelegate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapViewDelegate");
                throw null;
            }
            baseMapDelegate.reset();
            LocationDependViewModel locationDependViewModel = authorizedActivity.locationDependViewModel;
            if (locationDependViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationDependViewModel");
                throw null;
            }
            locationDependViewModel.centerOnLastCoords();
            PointsLayoutBinding pointsLayoutBinding3 = authorizedActivity.pointsBinding;
            ResourcesManager.setVisibleOrGone(pointsLayoutBinding3 != null ? pointsLayoutBinding3.topAlertView : topAlertViewImpl, true);
            PointsLayoutBinding pointsLayoutBinding4 = authorizedActivity.pointsBinding;
            if (pointsLayoutBinding4 != null) {
                TopAlertViewImpl topAlertView = pointsLayoutBinding4.topAlertView;
                if (topAlertView != null) {
                    topAlertView.setState(new TopAlertState.Actionable(new TopAlertClickHandler(authorizedActivity)));
                }
            }
        }
        // Reached for ordinal 2, for any ordinal above 3, and for 0, 1 and 3 when the tip flag is
        // not true.
        authorizedActivity.refreshViews();
        authorizedActivity.updateUserLocationButtonVisibility();
        // When nearestPointsView is null, the state is not forwarded.
        CreatedOrdersListener createdOrdersListener = authorizedActivity.nearestPointsView;
        if (createdOrdersListener != null) {
            createdOrdersListener.setCreatedOrdersState(state);
        }
        // Outside the list, every non-null view returned by collectButtonViews is hidden.
        if (state != createdOrdersState) {
            for (View view : authorizedActivity.collectButtonViews()) {
                if (view != null) {
                    ResourcesManager.setVisible(view, false);
                }
            }
        }
    }
}
