package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A question with yes/no buttons, an optional check box and an optional text field; the answer
 * goes to [listener]. Empty button texts fall back to the system's yes and no.
 */
public final class ConfirmationDialog extends DialogFragment {
    /** The answer: which button, whether the box was ticked, and the typed text. */
    public interface Listener {
        void onAnswer(boolean positive, boolean checked, String typedText);
    }

    public Listener listener;
    public Integer icon;
    public String title;
    public String message;
    public String positiveButtonText = "";
    public String negativeButtonText = "";
    public boolean showPositiveButton = true;
    public boolean showNeutralButton;
    public boolean showNegativeButton = true;
    public String checkboxText;
    public boolean checkboxChecked;
    public boolean showCheckbox;
    public boolean showInput;
    public boolean fullscreen;
    public Object payload;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = ResourcesManager.dpToPxInt(20);
        content.setPadding(padding, 0, padding, 0);
        CheckBox checkBox = new CheckBox(requireContext());
        checkBox.setText(checkboxText);
        checkBox.setChecked(checkboxChecked);
        EditText input = new EditText(requireContext());
        if (showCheckbox) {
            content.addView(checkBox);
        }
        if (showInput) {
            content.addView(input);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).setView(content);
        if (icon != null) {
            builder.setIcon(icon);
        }
        if (showPositiveButton) {
            builder.setPositiveButton(positiveButtonText.isEmpty() ? getString(android.R.string.yes) : positiveButtonText,
                    (dialog, which) -> answer(true, checkBox.isChecked(), input.getText().toString()));
        }
        if (showNegativeButton) {
            builder.setNegativeButton(negativeButtonText.isEmpty() ? getString(android.R.string.no) : negativeButtonText,
                    (dialog, which) -> answer(false, checkBox.isChecked(), input.getText().toString()));
        }
        return builder.create();
    }

    private void answer(boolean positive, boolean checked, String typedText) {
        if (listener != null) {
            listener.onAnswer(positive, checked, typedText);
        }
    }

    /** Shows the question over the screen; the container id names where the app shows its sheets. */
    public void show(FragmentManager fragmentManager, int containerId) {
        if (!fragmentManager.isStateSaved()) {
            show(fragmentManager, ConfirmationDialog.class.getSimpleName());
        }
    }
}
