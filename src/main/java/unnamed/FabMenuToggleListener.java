/*
 * On each click, toggles a FloatingActionsMenu's flag p, starts one of r and q and cancels the
 * other, then calls back the menu's listener A if one is set.
 */
package unnamed;

import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class FabMenuToggleListener implements View.OnClickListener {
    public final FloatingActionsMenu menu;

    public FabMenuToggleListener(FloatingActionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        FloatingActionsMenu fab = menu;
        // Clearing p also clears z.c, sets r's duration to 300 before starting it, and calls
        // A.a().
        if (fab.p) {
            if (fab.p) {
                FloatingActionsMenu fabMenu = menu;
                fabMenu.p = false;
                fabMenu.z.c = false;
                fabMenu.r.setDuration(300L);
                fabMenu.r.start();
                fabMenu.q.cancel();
                final FloatingActionsMenu.b listener = menu.A;
                if (listener != null) listener.a();
            }
        } else {
            // Setting p also sets z.c, cancels r before starting q, and calls A.b().
            if (!fab.p) {
                FloatingActionsMenu fabMenu = menu;
                fabMenu.p = true;
                fabMenu.z.c = true;
                fabMenu.r.cancel();
                fabMenu.q.start();
                final FloatingActionsMenu.b listener = menu.A;
                if (listener != null) listener.b();
            }
        }
    }
}
