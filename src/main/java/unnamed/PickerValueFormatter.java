package unnamed;

import com.lany.numberpicker.NumberPicker;

/**
 * The bonuses picker's labels: the picker counts steps, a label shows the amount (index times
 * step), without decimals when it is whole (3 steps of 50 read "150").
 */
public final class PickerValueFormatter implements NumberPicker.Formatter {
    public final BonusesBottomSheet.PickerConfiguration configuration;

    public PickerValueFormatter(BonusesBottomSheet.PickerConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public String format(int index) {
        double amount = index * configuration.step;
        return ResourcesManager.isWholeNumber(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }
}
