/*
 * One click handler shared by the order wishes menu: kind picks the action, and owner is cast to
 * OrderWishesMenuFragment in every case. Kinds 0, 3, 4, 5 and 6 open a bottom sheet in the general
 * view container, each guarded by the activity being present and by no fragment with the same tag
 * existing yet. Kinds 1, 2, 7, 8 and 9 reset one piece of order state through the fragment's
 * CurrentOrderViewModel. Any other kind reaches throw null, which raises NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDateTime;

public final class OrderWishesClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * Values of kind outside 0 to 9 make onClick throw, and an owner that is not an
     * OrderWishesMenuFragment makes the cast throw ClassCastException.
     */
    public OrderWishesClickListener(final int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i11 = this.kind;
        // Every sheet opened below goes into this same container id.
        int i12 = R.id.general_view_fragment_container;
        Object obj = this.owner;
        switch (i11) {
            case 0: {
                Fragment fragment = (OrderWishesMenuFragment) obj;
                int i14 = OrderWishesMenuFragment.DEFAULT_INDEX;
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so the click is ignored.
                if (activity != null) {
                    Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
                    // The tag checked here is the one passed to showSheet, so a second tap while
                    // the sheet is open does nothing; both strings must stay equal.
                    if (!ResourcesManager.isFragmentExists(activity, "OptionsFragment")) {
                        BaseBottomSheetFragment sheet = new OptionsFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "act.supportFragmentManager");
                        sheet.showSheet(supportFragmentManager, i12, "OptionsFragment");
                    }
                    return;
                }
                return;
            }

            case 1: {
                // Options item's clear button.
                OrderWishesMenuFragment.getOrderViewModel((OrderWishesMenuFragment) obj).optionsInteractor.clearOptions();
                return;
            }
            case 2: {
                // Order-for-another-person item's clear button.
                OrderWishesMenuFragment.getOrderViewModel((OrderWishesMenuFragment) obj).setPhoneNumber("");
                return;
            }
            case 3: {
                OrderWishesMenuFragment orderWishesMenuFragment2 = (OrderWishesMenuFragment) obj;
                int i15 = OrderWishesMenuFragment.DEFAULT_INDEX;
                FragmentActivity activity2 = orderWishesMenuFragment2.getActivity();
                if (activity2 != null) {
                    Intrinsics.checkNotNullExpressionValue(activity2, "activity ?: return");
                    // Tag "adc" both guards and names the comment dialog.
                    if (!ResourcesManager.isFragmentExists(activity2, "adc")) {
                        CurrentOrderViewModel orderViewModel = orderWishesMenuFragment2.orderViewModel;
                        // An uninitialized view model throws UninitializedPropertyAccessException
                        // here instead of opening the dialog.
                        if (orderViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                            throw null;
                        }
                        // The dialog starts from the order state's driverComment, the same field
                        // the fragment shows as the item's subtitle.
                        String actualComment = orderViewModel.getOrderState().driverComment;
                        CommentCallbacks callbacks = new CommentCallbacks(orderWishesMenuFragment2);
                        // A null driverComment fails this check before the dialog is built.
                        Intrinsics.checkNotNullParameter(actualComment, "actualComment");
                        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
                        CommentForDriverDialog dialog = new CommentForDriverDialog();
                        // The current comment goes into the arguments under key "ac", and the
                        // confirm callback is set on the instance before showSheet.
                        dialog.setArguments(ResourcesManager.bundleOf(new Pair<>("ac", actualComment)));
                        dialog.onConfirm = callbacks;
                        FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "act.supportFragmentManager");
                        dialog.showSheet(supportFragmentManager, i12, "adc");
                    }
                    return;
                }
                return;
            }
            case 4: {
                OrderWishesMenuFragment orderWishesMenuFragment3 = (OrderWishesMenuFragment) obj;
                int i16 = OrderWishesMenuFragment.DEFAULT_INDEX;
                FragmentActivity activity3 = orderWishesMenuFragment3.getActivity();
                if (activity3 != null) {
                    Intrinsics.checkNotNullExpressionValue(activity3, "activity ?: return");
                    if (!ResourcesManager.isFragmentExists(activity3, "potf")) {
                        CurrentOrderViewModel orderViewModel2 = orderWishesMenuFragment3.orderViewModel;
                        if (orderViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                            throw null;
                        }
                        // The pre-order time is the first element of selectedPayment; with no
                        // pair, the picker starts with a null initial time.
                        Pair o = orderViewModel2.selectedPayment;
                        // The cast assumes the pair's first element is a LocalDateTime; another
                        // type would throw ClassCastException.
                        LocalDateTime initialTime = o != null ? (LocalDateTime) o.getFirst() : null;
                        CallbackPreOrder preOrderTimeConsumer = new CallbackPreOrder(orderWishesMenuFragment3);
                        Intrinsics.checkNotNullParameter(preOrderTimeConsumer, "preOrderTimeConsumer");
                        PreOrderPickerFragment preOrderFragment = new PreOrderPickerFragment();
                        // Consumer and initial time are assigned as fields on the new instance
                        // before it is shown.
                        preOrderFragment.preOrderTimeConsumer = preOrderTimeConsumer;
                        preOrderFragment.initialLocalDateTime = initialTime;
                        FragmentManager supportFragmentManager = activity3.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "act.supportFragmentManager");
                        preOrderFragment.showSheet(supportFragmentManager, i12, "potf");
                    }
                    return;
                }
                return;
            }
            case 5: {
                Fragment fragment4 = (OrderWishesMenuFragment) obj;
                int i17 = OrderWishesMenuFragment.DEFAULT_INDEX;
                FragmentActivity activity4 = fragment4.getActivity();
                if (activity4 != null) {
                    Intrinsics.checkNotNullExpressionValue(activity4, "activity ?: return");
                    if (!ResourcesManager.isFragmentExists(activity4, "OrderForAnotherPerson")) {
                        BaseBottomSheetFragment sheet = new OrderForAnotherPersonFragment();
                        FragmentManager supportFragmentManager2 = activity4.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "act.supportFragmentManager");
                        sheet.showSheet(supportFragmentManager2, i12, "OrderForAnotherPerson");
                    }
                    return;
                }
                return;
            }
            case 6: {
                OrderWishesMenuFragment orderWishesMenuFragment5 = (OrderWishesMenuFragment) obj;
                int i18 = OrderWishesMenuFragment.DEFAULT_INDEX;
                FragmentActivity activity5 = orderWishesMenuFragment5.getActivity();
                if (activity5 != null) {
                    Intrinsics.checkNotNullExpressionValue(activity5, "activity ?: return");
                    // Tag "cprdlg" both guards and names the price sheet; the view model is
                    // checked before serviceInfoProvider.
                    if (!ResourcesManager.isFragmentExists(activity5, "cprdlg")) {

                        ChangePriceFragment.Companion companion = ChangePriceFragment.Companion;
                        FloatValueHandler valueHandler = new FloatValueHandler(orderWishesMenuFragment5);

                        CurrentOrderViewModel orderViewModel = orderWishesMenuFragment5.orderViewModel;
                        if (orderViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                            throw null;
                        }
                        // The tip amount is narrowed to float. newInstance takes the handler, the
                        // current value, the step and then the lowest addition (minAddPrice).
                        float currentPrice = (float) orderViewModel.getTipState().addPrice;

                        // serviceInfoProvider is read twice, and each read is checked on its own;
                        // a missing value throws UninitializedPropertyAccessException.
                        OrderSettings serviceInfo = orderWishesMenuFragment5.serviceInfoProvider;
                        if (serviceInfo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("serviceInfoProvider");
                            throw null;
                        }
                        // Price step and limit both come from the injected OrderSettings rather
                        // than from the order state.
                        float priceStep = serviceInfo.getPriceStep();

                        OrderSettings serviceInfo2 = orderWishesMenuFragment5.serviceInfoProvider;
                        if (serviceInfo2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("serviceInfoProvider");
                            throw null;
                        }
                        // The fourth argument is getMaxPriceIncrease(), the same value the
                        // fragment requires to be above zero before it shows this regulator item.
                        BaseBottomSheetFragment sheet = companion.newInstance(valueHandler, currentPrice, priceStep, serviceInfo2.getMaxPriceIncrease());

                        FragmentManager supportFragmentManager3 = activity5.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "act.supportFragmentManager");
                        sheet.showSheet(supportFragmentManager3, i12, "cprdlg");
                    }
                    return;
                }
                return;
            }
            case 7: {
                // Regulator's clear button: sets the tip back to an added price of 0.0.
                OrderWishesMenuFragment.getOrderViewModel((OrderWishesMenuFragment) obj).setTip(new AddPriceChanged(0.0d, true));
                return;
            }
            case 8: {
                // Pre-order item's clear button: dropping selectedPayment removes the time that
                // the pre-order subtitle is built from.
                OrderWishesMenuFragment.getOrderViewModel((OrderWishesMenuFragment) obj).setSelectedPayment(null);
                return;
            }
            case 9: {
                // Driver-comment item's clear button.
                OrderWishesMenuFragment.getOrderViewModel((OrderWishesMenuFragment) obj).setOrderComment("");
                return;
            }
            default:
        }
        // Reached only by a kind outside 0 to 9; throw null raises NullPointerException.
        throw null;
    }
}
