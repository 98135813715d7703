package unnamed;

import android.view.View;

/**
 * The custom address form's entrance field and its layout (index 0 and 1): both open the entrance
 * picker for the form shown.
 */
public final class EntranceFieldClickListener implements View.OnClickListener {
    public final int index;
    public final CustomAddressFragment fragment;
    public final ClientCustomAddressViewModel.CustomAddressForm form;

    public EntranceFieldClickListener(int index, CustomAddressFragment fragment, ClientCustomAddressViewModel.CustomAddressForm form) {
        this.index = index;
        this.fragment = fragment;
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        CustomAddressFragment.access$showEntranceDialog(fragment, form);
    }
}
