package unnamed;

public final class SliderChangeListener implements ValuePicker.OnValueChangeListener {
    public final unnamed.PickerConfiguration settings;
    public final bonuses_bottom_sheet sheet;

    public SliderChangeListener(bonuses_bottom_sheet sheet, unnamed.PickerConfiguration pickerConfiguration) {
        this.sheet = sheet;
        this.settings = pickerConfiguration;
    }

    /**
     * The picker reports a step index, so the amount is index times step. For example, index 3
     * with step 50 dispatches 150.0.
     */
    @Override
    public final void onValueChange(ValuePicker picker, int oldValue, int newValue) {
        StateHolder viewModel = bonuses_bottom_sheet.getBonusesViewModel(this.sheet);
        double value = (double) newValue;
        double step = this.settings.step;
        Double.isNaN(value);
        Double.isNaN(value);
        viewModel.dispatch(new StateHolder.Action.AmountChanged(value * step));
    }
}
