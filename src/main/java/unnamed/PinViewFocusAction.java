package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Focuses the password field of EnterPasswordFragment again once the screen has settled, and
 * opens the keyboard for it; nothing once the view is gone.
 */
public final class PinViewFocusAction implements Function0<Unit> {
    public final EnterPasswordFragment fragment;

    public PinViewFocusAction(EnterPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        View view = fragment.getView();
        FragmentActivity activity = fragment.getActivity();
        if (view != null && activity != null) {
            fragment.getBinding().enterPasswordPinView.requestFocus();
            ResourcesManager.showKeyboard(activity);
        }
        return Unit.INSTANCE;
    }
}
