package unnamed;

import androidx.lifecycle.Observer;

import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

import telsanix.global_sev.R;

/**
 * The bonuses menu's first row follows the order being put together: it shows the bonuses the
 * order spends, or the client's available bonuses while it spends none. Whole amounts show
 * without ".0".
 */
public final class BonusesInfoObserver<T> implements Observer<T> {
    public final BonusesObserver<?> owner;
    public final BonusesMenuState state;

    public BonusesInfoObserver(BonusesObserver<?> owner, BonusesMenuState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onChanged(T value) {
        CurrentOrderData order = (CurrentOrderData) value;
        TextViewRichDrawable row = (TextViewRichDrawable) owner.fragment.getViewById(R.id.bonuses_menu_current_info);
        if (row == null) {
            return;
        }
        double available = state.bonuses != null ? state.bonuses.available : 0.0;
        double amount = order != null && order.bonus > 0 ? order.bonus : available;
        Object shown = ResourcesManager.isWholeNumber(amount) ? (Object) (long) amount : (Object) amount;
        row.setText(owner.fragment.getString(R.string.current_bonuses, String.valueOf(shown)));
    }
}
