/*
 * Switches the address sheet's single button between voice input and clearing as the text changes:
 * after each edit, afterTextChanged reads the host's voiceClearButton and shows the mic for an
 * empty field or the clear button otherwise.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** The sheet's one button clears typed text, or offers voice input while the field is empty. */
public final class InputTextWatcher implements TextWatcher {
    public final TypeAddressBottomSheet host;

    public InputTextWatcher(TypeAddressBottomSheet host) {
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable text) {
        TypeAddressBottomSheet.VoiceClearButton button = host.voiceClearButton;
        // A null Editable counts as empty, the same as zero length.
        boolean empty = text == null || text.length() == 0;
        // The show call runs only when the button's state isn't already the value checked here: 1
        // for an empty field, 0 for typed text.
        if (empty && button.state != 1) {
            button.showMicButton();
        } else if (!empty && button.state != 0) {
            button.showClearButton();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
