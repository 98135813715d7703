/*
 * Turns each NumberPicker change into an AmountChanged action on the bonuses view model, scaling
 * the picked value by the configured step.
 */
package unnamed;

import com.lany.numberpicker.NumberPicker;

public final class SliderChangeListener implements NumberPicker.OnValueChangeListener {
    public final BonusesBottomSheet.PickerConfiguration settings;
    public final BonusesBottomSheet sheet;

    public SliderChangeListener(BonusesBottomSheet sheet, BonusesBottomSheet.PickerConfiguration pickerConfiguration) {
        this.sheet = sheet;
        this.settings = pickerConfiguration;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        StateHolder viewModel = BonusesBottomSheet.getBonusesViewModel(this.sheet);
        double value = (double) newValue;
        double step = this.settings.step;
        Double.isNaN(value);
        Double.isNaN(value);
        // For example, newValue 4 with step 50.0 dispatches 200.0. oldValue is not read.
        viewModel.dispatch(new StateHolder.Action.AmountChanged(value * step));
    }
}
