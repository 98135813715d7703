/*
 * On every global layout, updates NavigationView's inset foregrounds from its screen position and
 * the hosting activity's window. A top edge at screen y 0 turns on the top foreground and the
 * presenter's v flag; the bottom foreground needs API 21, a found Activity, a view as tall as the
 * content view and a navigation bar color with non-zero alpha.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onGlobalLayout() {
        Activity activity;
        // getLocationOnScreen fills navigationView.p with x then y, so index 1 is the top edge.
        this.navigationView.getLocationOnScreen(this.navigationView.p);
        boolean z2 = this.navigationView.p[1] == 0;
        kb1 presenter = this.navigationView.m;
        // presenter.o() runs only when v actually changes, not on every layout pass.
        if (presenter.v != z2) {
            presenter.v = z2;
            presenter.o();
        }
        this.navigationView.setDrawTopInsetForeground(z2);
        // Walk up the context wrappers to find the hosting activity
        Context context2 = this.navigationView.getContext();
        while (true) {
            // A context that is not a ContextWrapper, including null, ends the search with no
            // activity.
            if (!(context2 instanceof ContextWrapper)) {
                activity = null;
                break;
            } else if (context2 instanceof Activity) {
                activity = (Activity) context2;
                break;
            } else {
                context2 = ((ContextWrapper) context2).getBaseContext();
            }
        }
        if (activity != null && Build.VERSION.SDK_INT >= 21) {
            boolean z3 = false;
            boolean z4 = activity.findViewById(android.R.id.content).getHeight() == this.navigationView.getHeight();
            boolean z5 = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            NavigationView navigationView = this.navigationView;
            if (z4 && z5) {
                z3 = true;
            }
            navigationView.setDrawBottomInsetForeground(z3);
        }
    }
}
