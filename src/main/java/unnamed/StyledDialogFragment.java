/*
 * Creates a StyledDialog with the fragment's theme and applies the style value to it; any other
 * kind of dialog falls back to the base setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class StyledDialogFragment extends BaseDialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new StyledDialog(getContext(), theme);
	}
	@Override
	public void setupDialog(Dialog dialog, int style) {
		if (dialog instanceof StyledDialog) {
			StyledDialog d = (StyledDialog) dialog;
			// Styles 1 and 2 only request the window feature, style 3 adds window flags first, and
			// any other style leaves the dialog unchanged.
			if (style != 1 && style != 2) {
				if (style != 3) {
					return;
				}
				dialog.getWindow().addFlags(24);
			}
			d.supportRequestWindowFeature(1);
		} else {
			super.setupDialog(dialog, style);
		}
	}
}
