package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * "Exit" in the password screen's dialog: back to the phone step, as the toolbar's back does.
 */
public final class ExitListener implements Function1<YandexAlertDialogFragment.AlertData, Unit> {
    public final EnterPasswordFragment fragment;

    public ExitListener(EnterPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(YandexAlertDialogFragment.AlertData data) {
        Fragment parent = fragment.getParentFragment();
        if (parent != null && fragment.isAdded()) {
            ResourcesManager.hideKeyboard(fragment.getActivity());
            parent.getChildFragmentManager().popBackStack();
        }
        return Unit.INSTANCE;
    }
}
