package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Hosts the preset {@link Dialog}; when none is set, the fragment is shown without a dialog.
 * Cancellation is forwarded to the preset cancel listener.
 */
public class CancellableDialogFragment extends DialogFragment {

  public Dialog dialog = null;
  public DialogInterface.OnCancelListener cancelListener = null;

  @Override
  public void onCancel(DialogInterface dialog) {
    // The listener is optional. Cancelling with none set does nothing.
    if (this.cancelListener != null) {
      this.cancelListener.onCancel(dialog);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (this.dialog == null) {
      // With no preset dialog, dialog mode is turned off before null is returned, so the fragment
      // shows without a dialog.
      setShowsDialog(false);
    }
    return this.dialog;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
  }
}
