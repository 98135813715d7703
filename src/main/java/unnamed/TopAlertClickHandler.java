package unnamed;

import android.view.View;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;

/** The top alert's tap while the created orders are hidden: the orders come back. */
public final class TopAlertClickHandler implements View.OnClickListener {
    public final AuthorizedActivity activity;

    public TopAlertClickHandler(AuthorizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AuthorizedActivity.getCreatedOrdersViewModel(activity).showOrders();
    }
}
