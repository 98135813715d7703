/*
 * Handles a click on an order item according to the action code given at construction. Codes 0 and
 * 2 dial the item's phone, 1 requests a chat for the order, 3 clears the unread count and opens
 * the driver chat sheet, and 4 opens the price change sheet bounded by the view model's minimum
 * and maximum. Any other code throws a NullPointerException through throw null. Every handled
 * action casts owner to OrderViewPagerFragment and item to OrderViewItemData, so a mismatched pair
 * fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final Object item;
    public final int action;
    public final Object owner;

    /**
     * Arguments come in the order action, owner, item, which differs from the field order.
     */
    public ClickActionListener(int actionId, Object ownerInstance, Object itemDataInstance) {
        action = actionId;
        owner = ownerInstance;
        item = itemDataInstance;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        if (action != 0) {
            // The null Float handed to floatOrZero when action 4 finds no view model.
            final Float f = null;
            if ( action != 1) {
                if ( action != 2) {
                    if ( action != 3) {
                        if ( action == 4) {
                            OrderViewPagerFragment fragment = (OrderViewPagerFragment) this.owner;
                            OrderViewItemData data = (OrderViewItemData) item;
                            int i = OrderViewPagerFragment.DEFAULT_INDEX;
                            FragmentActivity activity = fragment.getActivity();
                            // A fragment that has no activity ignores the click.
                            if (activity == null) {
                                return;
                            }
                            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
                            ChangePriceFragment.Companion companion = ChangePriceFragment.Companion;
                            ChangePriceCallback callback = new ChangePriceCallback(fragment);
                            OrderViewItemViewModel viewModel = fragment.orderViewItemViewModel;
                            // Min and max come from the view model; without one, floatOrZero
                            // receives null for both.
                            float minPrice = ResourcesManager.floatOrZero(viewModel != null ? Float.valueOf(viewModel.minPrice) : null);
                            OrderViewItemViewModel viewModel2 = fragment.orderViewItemViewModel;
                            float maxPrice = ResourcesManager.floatOrZero(viewModel2 != null ? Float.valueOf(viewModel2.maxPrice) : f);

                            BaseBottomSheetFragment fragment1 = companion.newInstance(callback, (float) data.price, minPrice, maxPrice);
                            FragmentManager s = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(s, "act.supportFragmentManager");
                            String simpleName = ChangePriceFragment.class.getSimpleName();
                            Intrinsics.checkNotNullExpressionValue(simpleName, "ChangePriceDialog::class.java.simpleName");
                            // The sheet goes into general_view_fragment_container, tagged with the
                            // class's simple name.
                            fragment1.showSheet(s, R.id.general_view_fragment_container, simpleName);
                            return;
                        }
                        throw null;
                    }
                    // Unread messages are cleared even when the activity check below returns
                    // early, and the size posted right after clear is 0.
                    OrderViewItemViewModel viewModel = ((OrderViewPagerFragment) this.owner).orderViewItemViewModel;
                    if (viewModel != null) {
                        viewModel.unreadMessages.clear();
                        viewModel.unreadCount.postValue(viewModel.unreadMessages.size());
                    }
                    int orderId = ((OrderViewItemData) this.item).orderId;
                    OrderViewPagerFragment pagerFragment = (OrderViewPagerFragment) this.owner;
                    FragmentActivity activity2 = pagerFragment.getActivity();
                    if (activity2 == null) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(activity2, "activity ?: return");
                    ChatWithDriverFragment f2 = new ChatWithDriverFragment();
                    Pair[] pairArr = new Pair[1];
                    pairArr[0] = new Pair("OrderId", Integer.valueOf(orderId));
                    f2.setArguments(ResourcesManager.bundleOf(pairArr));
                    FragmentManager s = activity2.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(s, "act.supportFragmentManager");
                    // The tag includes the order id, so order 42 gets ChatWithDriverScreen42 and
                    // each order's chat has its own tag.
                    f2.showSheet(s, R.id.general_view_fragment_container, "ChatWithDriverScreen" + orderId);
                    return;
                }
                // Action 2 dials the same way as action 0.
                OrderViewPagerFragment.dialPhone((OrderViewPagerFragment) this.owner, ((OrderViewItemData) this.item).phone);
                return;
            }
            OrderViewPagerFragment fragment2 = (OrderViewPagerFragment) this.owner;
            OrderViewItemData data2 = (OrderViewItemData) this.item;
            ChatInteractor chatInteractor = fragment2.chatInteractor;
            // An unset chatInteractor makes Kotlin's lateinit check throw, so the throw null is
            // never reached.
            if (chatInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatInteractor");
                throw null;
            }
            chatInteractor.requestChat(data2.orderId);
            return;
        }
        // Action 0 dials the phone stored on the item.
        OrderViewPagerFragment.dialPhone((OrderViewPagerFragment) this.owner, ((OrderViewItemData) this.item).phone);
    }
}
