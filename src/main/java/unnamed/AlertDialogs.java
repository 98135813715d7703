package unnamed;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

/** Questions that take a ticked box and a typed text (ConfirmationDialog with a text field). */
public final class AlertDialogs {
    /** The answer given: whether the box was ticked, and the text typed. */
    public static final class AlertData {
        public final boolean dontAskAnymoreValue;
        public final String typedText;

        public AlertData(boolean dontAskAnymoreValue, String typedText) {
            this.dontAskAnymoreValue = dontAskAnymoreValue;
            this.typedText = typedText;
        }
    }

    /** Asks [title] with the box [checkboxText] and a text field; a yes goes to [onYes]. */
    public static void show(FragmentManager fragmentManager, int containerId, String title, String checkboxText,
            Function1<? super AlertData, ?> onYes) {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.title = title;
        dialog.checkboxText = checkboxText;
        dialog.showCheckbox = true;
        dialog.showInput = true;
        dialog.listener = (positive, checked, typedText) -> {
            if (positive) {
                onYes.invoke(new AlertData(checked, typedText));
            }
        };
        dialog.show(fragmentManager, containerId);
    }
}
