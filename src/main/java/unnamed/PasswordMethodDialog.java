/*
 * Builds an alert whose items are the password methods taken from the parent's arguments. The
 * chosen item's method goes back through the parent's callback.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import telsanix.global_sev.R;

/**
 * Asks how the password should come (SMS or a call). The methods and the callback for the chosen
 * one come from the activity under "PasswordMethodDialog::methodsList" and
 * "PasswordMethodDialog::selectedMethodCallback".
 */
public final class PasswordMethodDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both values are read again each time the dialog is created, so a recreated dialog takes
        // the parent's current list and callback.
        final List<PasswordMethod> methods = (List<PasswordMethod>) ResourcesManager.getParentArgument(this, "PasswordMethodDialog::methodsList");
        final Function1<PasswordMethod, Unit> callback = (Function1<PasswordMethod, Unit>) ResourcesManager.getParentArgument(this, "PasswordMethodDialog::selectedMethodCallback");
        String[] titles = new String[methods.size()];
        for (int i = 0; i < titles.length; i++) {
            // SMS gets the SMS label and any other type the call label; for a list [SMS, other]
            // the items read SMS first, then call.
            titles[i] = getString(methods.get(i).type == LimitController.ActionType.SMS ? R.string.password_method_sms : R.string.password_method_call);
        }
        // The titles keep the list's order, so the tapped index which picks the method at that
        // same position.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.password_method_title)
                .setItems(titles, (dialog, which) -> callback.invoke(methods.get(which)))
                .create();
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; the constructor only makes the holder.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
