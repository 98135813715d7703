/*
 * Handles one-shot events from the order page's view model. A ShowBonuses event opens the bonuses
 * bottom sheet in the general fragment container. A ConfirmCancel event builds and shows a
 * cancel-confirmation dialog that includes a "don't ask anymore" checkbox. The dialog title
 * depends on whether the fragment's current order data reports a found driver, read from the
 * fragment's view model when the event arrives.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import telsanix.global_sev.R;

public final class CancelOrderObserver<T> implements Observer<T> {
    public final FragmentActivity activity;
    public final OrderViewPagerFragment fragment;

    @Override
    public void onChanged(T value) {
        // The cast is unchecked, and any event that is neither ShowBonuses nor ConfirmCancel falls
        // through both branches and does nothing.
        OrderViewEvent event = (OrderViewEvent) value;
        if (event instanceof OrderViewEvent.ShowBonuses) {
            BaseBottomSheetFragment bonusesSheet = BonusesBottomSheet.newInstance(BonusesScreen.Source.CreatedOrderBonus);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            bonusesSheet.showSheet(fragmentManager, R.id.general_view_fragment_container, "BonusesBottomSheet");
        } else if (event instanceof OrderViewEvent.ConfirmCancel) {
            ResourcesManager resources = ResourcesManager.instance;
            String dontAskText = resources.getString(R.string.dont_ask_anymore);
            // The listener gets this observer, so the dialog's answer can reach the same activity
            // and fragment this observer holds.
            CancelOrderDialogListener listener = new CancelOrderDialogListener(this);
            OrderViewItemViewModel viewModel = fragment.orderViewItemViewModel;
            LiveData<OrderViewItemData> itemData;
            OrderViewItemData data;
            Boolean driverFound;
            // driverFound stays null when the view model, its LiveData or the current value is
            // missing.
            if (viewModel != null && (itemData = viewModel.orderViewItemLiveData) != null
                    && (data = itemData.getValue()) != null) {
                driverFound = data.driverFound;
            } else {
                driverFound = null;
            }
            String title;
            // orFalse treats null as false, so missing data gives the plain title, and only data
            // with driverFound true gives the driver-found title.
            if (!ResourcesManager.orFalse(driverFound)) {
                ResourcesManager resources1 = ResourcesManager.instance;
                title = resources1.getString(R.string.current_orders_sec_text_are_you_sure_to_cancel);
            } else {
                ResourcesManager resources1 = ResourcesManager.instance;
                title = resources1.getString(R.string.current_orders_sec_text_are_you_sure_to_cancel_driver_found);
            }
            // The dialog is configured field by field before show: positive and negative buttons
            // and the checkbox on, neutral button off, and the checkbox starting unchecked.
            ConfirmationDialog dialog = new ConfirmationDialog();
            dialog.listener = listener;
            dialog.icon = null;
            dialog.positiveButtonText = "";
            dialog.message = null;
            dialog.negativeButtonText = "";
            dialog.title = title;
            dialog.showPositiveButton = true;
            dialog.showNeutralButton = false;
            dialog.showNegativeButton = true;
            dialog.checkboxText = dontAskText;
            dialog.checkboxChecked = false;
            dialog.showCheckbox = true;
            dialog.fullscreen = false;
            dialog.payload = null;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, R.id.general_view_fragment_container);
        }
    }

    public CancelOrderObserver(FragmentActivity activity, OrderViewPagerFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
