/*
 * On click, enables the owner's confirm button from the selection's completeness, flips the toggle
 * button, updates the owner for it, and refreshes the content.
 */
package unnamed;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final SelectionDialogFragment owner;

    public ToggleClickListener(SelectionDialogFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        this.owner.confirmButton.setEnabled(this.owner.selection.isComplete());
        this.owner.toggleButton.toggle();
        this.owner.updateToggle(this.owner.toggleButton);
        this.owner.refreshContent();
    }
}
