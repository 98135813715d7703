package unnamed;

/**
 * The options screen's rows: a tick or an untick goes to the screen's view model.
 */
public final class OptionsItemListener implements OptionsAdapter.Listener {
    public final OptionsViewModel viewModel;

    public OptionsItemListener(OptionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onOptionChecked(OptionItem option, boolean checked) {
        viewModel.setChecked(option, checked);
    }
}
