package unnamed;

import android.view.View;

import com.calrarex.viewsset.plus_minus_picker.PlusMinusPicker;

/**
 * The minus (id 0) and plus (id 1) buttons of a {@link PlusMinusPicker}: one step down or up,
 * kept within the picker's range.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int id;
    public final PlusMinusPicker picker;

    public ButtonClickListener(int id, PlusMinusPicker picker) {
        this.id = id;
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        int step = id == 0 ? -1 : 1;
        picker.setRangeAndValue(picker.getMinValue(), picker.getMaxValue(), picker.getCurrentValue() + step, false);
    }
}
