package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import telsanix.global_sev.R;

/**
 * The order page's buttons: 0 and 1 create one more order (the main screen's order form comes
 * back), 2 and 3 ask to cancel the order, 4 asks for another driver (with the question whether to
 * put the present one on the black list, and why).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final OrderViewPagerFragment fragment;

    public FragmentClickListener(int action, OrderViewPagerFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        OrderViewItemViewModel viewModel = fragment.orderViewItemViewModel;
        if (viewModel == null) {
            return;
        }
        switch (action) {
            case 0:
            case 1:
                viewModel.ordersRepository.reset();
                return;
            case 2:
            case 3:
                viewModel.events.setValue(OrderViewEvent.ConfirmCancel.INSTANCE);
                return;
            case 4:
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                AlertDialogs.show(activity.getSupportFragmentManager(), R.id.general_view_fragment_container,
                        ResourcesManager.instance.getString(R.string.current_orders_black_list_question),
                        ResourcesManager.instance.getString(R.string.current_orders_black_list_checkbox),
                        new BlackListCommentHandler(fragment));
                return;
            default:
                throw null;
        }
    }
}
