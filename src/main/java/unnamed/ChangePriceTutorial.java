package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import telsanix.global_sev.R;

/** The change-price tutorial: a hint that the price can be raised, shown once (AppSettings). */
public final class ChangePriceTutorial implements Runnable {
    public final Activity activity;
    public final View anchor;

    public ChangePriceTutorial(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.current_orders_change_price_tutorial, Toast.LENGTH_LONG).show();
    }
}
