package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The bonuses menu's top-up row (shown where the firm names a payment system for the client app):
 * opens the firm's client payment page (payment_url_client of the settings) in the browser.
 */
public final class ReplenishmentClickListener implements View.OnClickListener {
    public final BonusesObserver<?> owner;
    public final BonusesMenuState state;

    public ReplenishmentClickListener(BonusesObserver<?> owner, BonusesMenuState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        String url = Persistence.instance.getPaymentUrlClient();
        try {
            owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
