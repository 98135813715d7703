/*
 * Dialog fragment whose dialog is a SheetDialog built from the host context and theme; loadData
 * dismisses the fragment without state loss.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class BottomSheetFragment extends StyledDialogFragment {
    @Override
    public void loadData() {
        Dialog dialog = this.dialog;
        if (dialog instanceof SheetDialog) {
            SheetDialog localBottomSheetDialog = (SheetDialog) dialog;
            // The behavior is created on demand, so it is ensured before its draggable flag is
            // read.
            if (localBottomSheetDialog.behavior == null) {
                localBottomSheetDialog.ensureBehavior();
            }
            boolean isDraggable = localBottomSheetDialog.behavior.draggable;
        }
        dismissInternal(false, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SheetDialog(getHostContext(), theme);
    }
}
