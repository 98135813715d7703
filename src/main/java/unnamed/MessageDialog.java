package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A message with an OK button (the login steps' errors). Arguments: "mg" the message, "disbvby"
 * whether back or a tap outside closes it.
 */
public final class MessageDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        setCancelable(arguments.getBoolean("disbvby"));
        return new AlertDialog.Builder(requireContext())
                .setMessage(arguments.getString("mg"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
