package unnamed;

import java.util.List;

/**
 * The options sheet's rows (the ticked options shown before the order is created): a change goes
 * to the options interactor and asks for the price again (the sheet debounces the requests).
 */
public final class OptionsAdapterListener implements OptionsAdapter.Listener {
    public final OptionsAlertFragment fragment;
    public final List<OptionItem> options;

    public OptionsAdapterListener(OptionsAlertFragment fragment, List<OptionItem> options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onOptionChecked(OptionItem option, boolean checked) {
        if (checked) {
            fragment.optionsInteractor.selectOption(option);
        } else {
            fragment.optionsInteractor.deselectOption(option);
        }
        fragment.recalcPriceEvents.onNext(true);
    }
}
