package unnamed;

import android.view.View;

/** The order page's bonuses button: asks the page to open the bonuses sheet for the order. */
public final class ChangeBonusClickListener implements View.OnClickListener {
    public final OrderViewPagerFragment fragment;

    public ChangeBonusClickListener(OrderViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        OrderViewItemViewModel viewModel = fragment.orderViewItemViewModel;
        if (viewModel != null) {
            viewModel.events.setValue(OrderViewEvent.ShowBonuses.INSTANCE);
        }
    }
}
