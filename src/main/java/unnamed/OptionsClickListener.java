/*
 * Click listener for three OptionsFragment controls: ids 0 and 1, used for the toolbar navigation
 * icon and the confirm button, both call dismissBottomSheet(true); id 2 shows the fragment's popup
 * menu.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

public final class OptionsClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public OptionsClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {

            case 0:
                ((OptionsFragment) this.target).dismissBottomSheet(true);
                return;
            case 1:
                ((OptionsFragment) this.target).dismissBottomSheet(true);
                return;
            case 2:
                PopupMenu popupMenu = ((OptionsFragment) this.target).popupMenu;
                // popupMenu stays null when the fragment had no activity at view creation, and the
                // click then does nothing.
                if (popupMenu != null) {
                    popupMenu.show();
                }
                return;

            default:
                throw null;
        }
    }
}
