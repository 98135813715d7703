/*
 * Watches the password field and, after each edit, hands the text to the fragment's view model for
 * checking once exactly four characters are present.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The password field of EnterPasswordFragment: once all its digits are typed, the password is
 * checked.
 */
public final class PinTextWatcher implements TextWatcher {
    public static final int PASSWORD_LENGTH = 4;
    public final EnterPasswordFragment fragment;

    public PinTextWatcher(EnterPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The test is equality, not at-least: a longer paste triggers no check, while deleting
        // back down to four characters checks again.
        if (s != null && s.length() == PASSWORD_LENGTH) {
            EnterPasswordFragment.requireViewModel(fragment).checkPassword(s.toString());
        }
    }
}
