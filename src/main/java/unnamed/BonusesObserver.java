/*
 * Handles each BonusesMenuState. It shows or hides the replenishment entry and rebinds click
 * listeners on all four entries with the new state. It then replaces its subscription to the
 * current order's state, so only one BonusesInfoObserver, built from the latest menu state, stays
 * attached.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

import kotlin.jvm.internal.Intrinsics;

import telsanix.global_sev.R;

public final class BonusesObserver<T> implements Observer {
    public final FragmentActivity activity;
    public final BonusesMenuFragment fragment;
    /**
     * The order-state observer attached on the previous change; kept so it can be detached before
     * a new one is added.
     */
    private Observer infoObserver;

    public BonusesObserver(BonusesMenuFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        BonusesMenuState state = (BonusesMenuState) value;
        TextViewRichDrawable replenishmentTextView = (TextViewRichDrawable) this.fragment.getViewById(R.id.bonuses_menu_bonus_replenishment);
        ResourcesManager.setVisibleOrGone(replenishmentTextView, state.replenishmentVisible);
        ((TextViewRichDrawable) this.fragment.getViewById(R.id.bonuses_menu_bonus_replenishment)).setOnClickListener(new ReplenishmentClickListener(this, state));
        ((TextViewRichDrawable) this.fragment.getViewById(R.id.bonuses_menu_bonus_history)).setOnClickListener(new FeatureClickListener(0, this));
        ((TextViewRichDrawable) this.fragment.getViewById(R.id.bonuses_menu_current_info)).setOnClickListener(new FeatureClickListener(1, this));
        ((TextViewRichDrawable) this.fragment.getViewById(R.id.bonuses_menu_bonus_transfer)).setOnClickListener(new TransferClickListener(this, state));
        CurrentOrderViewModel orderViewModel = fragment.currentOrderViewModel;
        if (orderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
            throw null;
        }

        // Without this removal each menu state change would add another observer, and every order
        // update would also reach observers holding older menu states.
        if (infoObserver != null) {
            orderViewModel.getOrderStateLive().removeObserver(infoObserver);
        }
        infoObserver = new BonusesInfoObserver<>(this, state);
        // Observed with the fragment's view lifecycle, so the subscription also ends when the view
        // is destroyed.
        orderViewModel.getOrderStateLive().observe(fragment.getViewLifecycleOwner(), infoObserver);
    }
}
