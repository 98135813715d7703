/*
 * Handles the clicks of the authorized main screen, with one listener class serving six buttons:
 * the action number chosen at construction picks the branch, and the activity object is cast to
 * AuthorizedActivity inside each branch. The branches open bottom sheets for order options and
 * payment methods, open the navigation drawer, refresh the location, reset the sheet state, or
 * pass the order button to OrderFormObservers. Both sheet branches first look up a fragment by
 * tag, so repeated taps don't stack duplicate sheets.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.global_sev.R;

public final class AuthorizedActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 through 5 are handled.
     */
    public final int action;
    /**
     * Held as Object and cast to AuthorizedActivity where it is used, so passing another type
     * fails only when the button is clicked.
     */
    public final Object activity;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                // This tag check must match the tag passed to showSheet below, or another tap
                // could open a second sheet.
                if (!ResourcesManager.isFragmentExists((AuthorizedActivity) this.activity, "All order options")) {
                    Function2<Float, Boolean, Unit> callback = ((AuthorizedActivity) this.activity).sheetSlideCallback;
                    OrderWishesMenuFragment fragment = new OrderWishesMenuFragment();
                    // The new sheet reports its changes through the activity's shared slide
                    // callback, the same one the payment sheet receives.
                    fragment.priceChangeCallback = callback;
                    FragmentManager fragmentManager = ((AuthorizedActivity) this.activity).getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    fragment.showSheet(fragmentManager, R.id.general_view_fragment_container, "All order options");
                }
                return;
            }
            case 1: {
                TextView noView = null;
                AuthorizedActivity activity = (AuthorizedActivity) this.activity;
                int flag = AuthorizedActivity.DEFAULT_FLAG;
                // Opens the start drawer unless it is already open
                try {
                    AuthorizedLayoutBinding binding = activity.binding;
                    DrawerLayout drawerLayout;
                    Boolean drawerOpen;
                    if (binding != null && (drawerLayout = binding.drawerLayout) != null) {
                        // 8388611 is Gravity.START
                        // drawerOpen stays null when the binding or drawer layout is missing.
                        drawerOpen = drawerLayout.isDrawerOpen(8388611);
                    } else {
                        drawerOpen = null;
                    }
                    // When drawerOpen is null, the binding or layout was missing, and the reread
                    // below then finds no drawer to open.
                    if (!ResourcesManager.isTrue(drawerOpen)) {
                        AuthorizedLayoutBinding currentBinding = activity.binding;
                        if (currentBinding != null) {
                            DrawerLayout currentDrawerLayout = currentBinding.drawerLayout;
                            if (currentDrawerLayout != null) {
                                // The drawer is looked up again from the current binding before
                                // opening it.
                                // This is caught below, so a missing start drawer is silent
                                // and the hint is still hidden.
                                currentDrawerLayout.openDrawer(8388611, true);
                            }
                        }
                    }
                } catch (IllegalArgumentException ignored) {
                }
                AuthorizedToolbarBinding toolbarBinding = ((AuthorizedActivity) this.activity).toolbarBinding;
                // The hint is hidden after every tap, including when the drawer was already open;
                // with no toolbar binding, null is passed.
                ResourcesManager.setVisible(toolbarBinding != null ? toolbarBinding.hintView : noView, false);
                return;
            }
            case 2: {
                AuthorizedActivity activity = (AuthorizedActivity) this.activity;
                int flag = AuthorizedActivity.DEFAULT_FLAG;
                // The location is refreshed only when both the GPS permission check and the car
                // classes check pass; otherwise the tap does nothing.
                if (ResourcesManager.isPermissionGranted(activity, PermissionType.GpsLocation)) {
                    MainViewModel appInitializrViewModel = activity.appInitializrViewModel;
                    // Reading the view model before the activity has set it throws an error that
                    // names the property.
                    if (appInitializrViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appInitializrViewModel");
                        throw (RuntimeException) null;
                    }
                    if (ResourcesManager.isNotNullOrEmpty(appInitializrViewModel.carClasses.getValue())) {
                        LocationDependViewModel locationDependViewModel = activity.locationDependViewModel;
                        if (locationDependViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("locationDependViewModel");
                            throw (RuntimeException) null;
                        }
                        locationDependViewModel.updateLocation();
                    }
                }
                return;
            }
            case 3: {
                AuthorizedActivity activity = (AuthorizedActivity) this.activity;
                int flag = AuthorizedActivity.DEFAULT_FLAG;
                activity.setSheetState(-1);
                return;
            }
            case 4: {
                AuthorizedActivity activity = (AuthorizedActivity) this.activity;
                int flag = AuthorizedActivity.DEFAULT_FLAG;
                // Unlike the order options sheet, this sheet is also held back while the exit
                // dialog is shown.
                if (!ResourcesManager.isFragmentExists(activity, "PaymentMethsDF") && !activity.exitDialogShown) {
                    Function2<Float, Boolean, Unit> callback = activity.sheetSlideCallback;
                    PaymentMethodFragment fragment = new PaymentMethodFragment();
                    fragment.setSizeChangeListener(callback);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    fragment.showSheet(fragmentManager, R.id.general_view_fragment_container, "PaymentMethsDF");
                }
                return;
            }
            case 5:
                // The order button's work is passed to OrderFormObservers along with this
                // activity.
                OrderFormObservers.onOrderButton((AuthorizedActivity) this.activity);
                return;
            default:
                throw (RuntimeException) null;
        }
    }

    public AuthorizedActivityClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}
