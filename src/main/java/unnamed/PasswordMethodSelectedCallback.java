/*
 * Handles the method picked in the password-method dialog: it looks the dialog up by its tag,
 * closes it, and passes the method to the phone step's main view model.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The way chosen in PasswordMethodDialog: the dialog closes and the login steps request the
 * password by it.
 */
public final class PasswordMethodSelectedCallback implements Function1<PasswordMethod, Unit> {
    public final EnterPhoneAndPassFragment fragment;
    public final FragmentManager fragmentManager;

    public PasswordMethodSelectedCallback(EnterPhoneAndPassFragment fragment, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Unit invoke(PasswordMethod method) {
        // If nothing is found under "pasmwdlg", or it is no DialogFragment, nothing is closed and
        // the view model is still told.
        Fragment dialog = fragmentManager.findFragmentByTag("pasmwdlg");
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
        // This runs after the close, whether or not a dialog was found.
        EnterPhoneAndPassFragment.getMainVM(fragment).onMethodSelected(method);
        return Unit.INSTANCE;
    }
}
