package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import telsanix.global_sev.R;

/**
 * The bonuses menu's transfer row: opens the bonus transfer sheet, once (a sheet with its tag
 * already shown is not stacked).
 */
public final class TransferClickListener implements View.OnClickListener {
    public final BonusesObserver<?> owner;
    public final BonusesMenuState state;

    public TransferClickListener(BonusesObserver<?> owner, BonusesMenuState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = owner.activity;
        if (ResourcesManager.isFragmentExists(activity, "BonusTransferFragment")) {
            return;
        }
        new BonusTransferFragment().showSheet(activity.getSupportFragmentManager(), android.R.id.content,
                "BonusTransferFragment");
    }
}
