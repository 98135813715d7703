/*
 * Handles a click on the order history screen by calling cancelLastRide on the owner fragment's
 * ride view model. The selected ride's paidToDriver flag chooses the path. When
 * ResourcesManager.isTrue accepts the flag, the call is made at once. Otherwise an alert dialog
 * with a text field is shown, and its yes callback passes the typed text to cancelLastRide. The
 * view model and host activity are read from the owner at click time, not cached.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockDriverClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Each link from view model to LiveData to its current value may be null; any null leaves
        // paidToDriver null, and isTrue then judges that null.
        RideViewModel rideViewModel = this.owner.rideHistoryViewModel;
        LiveData<Order2> orderLiveData;
        Order2 orderData;
        Boolean paidToDriver;
        if (rideViewModel != null && (orderLiveData = rideViewModel.selectedRideData) != null
                && (orderData = orderLiveData.getValue()) != null) {
            paidToDriver = orderData.paidToDriver;
        } else {
            paidToDriver = null;
        }
        // Paid path: no dialog is shown, and a null view model turns the click into a no-op.
        if (ResourcesManager.isTrue(paidToDriver)) {
            RideViewModel rideViewModel1 = owner.rideHistoryViewModel;
            if (rideViewModel1 != null) {
                rideViewModel1.cancelLastRide("");
            }
        } else {
            // requireActivity throws IllegalStateException if the fragment is detached, so this
            // path needs a live host activity.
            FragmentActivity activity = owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Does nothing while a fragment tagged "TelsaNixAlertDialog" is already shown, so
            // repeated clicks don't stack dialogs.
            if (ResourcesManager.isFragmentExists(activity, "TelsaNixAlertDialog")) {
                return;
            }
            ResourcesManager resourcesManager = ResourcesManager.instance;
            // ResourcesManager.instance must be set by now; if not, Kotlin's
            // uninitialized-property exception is thrown, and the throw null after it only tells
            // the compiler the branch ends.
            if (resourcesManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // Label text for the dialog's don't-ask-again option, which is set hidden below.
            String dontAskAnymoreText = resourcesManager.getString(telsanix.global_sev.R.string.dont_ask_anymore);
            Integer messageRes = telsanix.global_sev.R.string.enter_driver_block_reason;
            // Yes callback for the dialog; extending Kotlin's Lambda with arity 1 lets it be
            // stored as a Function1.
            final class BlockReasonListener extends Lambda implements Function1 {
                @Override
                public Object invoke(Object object) {
                    // The typed reason goes with the block.
                    Intrinsics.checkNotNullParameter((YandexAlertDialogFragment.AlertData) object, "it");
                    RideViewModel rideViewModel1 = BlockDriverClickListener.this.owner.rideHistoryViewModel;
                    if (rideViewModel1 != null) {
                        rideViewModel1.cancelLastRide(((YandexAlertDialogFragment.AlertData) object).typedText);
                    }
                    return Unit.INSTANCE;
                }

                public BlockReasonListener() {
                    super(1);
                }
            }
            BlockReasonListener listener = new BlockReasonListener();
            Intrinsics.checkNotNullParameter(listener, "listener");
            // 0xc & 4 equals 4, which is non-zero, so layoutSwapped is always true.
            boolean layoutSwapped = (0xc & 4) != 0;
            YandexAlertDialogFragment alertDialogFragment = new YandexAlertDialogFragment();
            // Only the yes action is wired; onNoClick stays null.
            alertDialogFragment.onYesClick = listener;
            alertDialogFragment.onNoClick = null;
            String str = "";
            alertDialogFragment.title = str;
            alertDialogFragment.titleResId = messageRes;
            alertDialogFragment.yesText = str;
            alertDialogFragment.noText = str;
            alertDialogFragment.dismissOnClick = true;
            // The reason input is shown, with allowEmptyText turned off.
            alertDialogFragment.textFieldVisible = true;
            alertDialogFragment.allowEmptyText = false;
            alertDialogFragment.dontAskAnymoreText = dontAskAnymoreText;
            alertDialogFragment.dontAskAnymoreVisible = false;
            alertDialogFragment.layoutSwapped = layoutSwapped;
            alertDialogFragment.checkboxVisible = false;
            alertDialogFragment.hint = null;
            // The dialog is added through the activity's fragment manager into the general view
            // container, not through the fragment's child manager.
            FragmentActivity fragmentActivity1 = owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity1, "requireActivity()");
            FragmentManager fragmentManager1 = fragmentActivity1.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager1, "requireActivity().supportFragmentManager");
            alertDialogFragment.showAlert(fragmentManager1, telsanix.global_sev.R.id.general_view_fragment_container);
        }
    }

    public BlockDriverClickListener(AllOrderHistoryFragment allOrderHistoryFragment) {
        super();
        this.owner = allOrderHistoryFragment;
    }

    /**
     * Fragment whose view model and activity each click reads; set once in the constructor.
     */
    public final AllOrderHistoryFragment owner;
}
