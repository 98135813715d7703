/*
 * Holds a bottom app bar, its action menu and an offset and animation flag until it runs. When
 * run, it asks the bar for the menu's horizontal translation for those values and applies it to
 * the menu.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationRunnable implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int targetOffset;
    public final boolean isAnimated;

    public MenuTranslationRunnable(
            BottomAppBar bottomAppBar,
            ActionMenuView actionMenuView,
            int targetOffset,
            boolean isAnimated) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.targetOffset = targetOffset;
        this.isAnimated = isAnimated;
    }

    @Override
    public void run() {
        // The translation is computed when run() executes, from the bar's state at that moment,
        // not when the runnable was built.
        actionMenuView.setTranslationX(
                bottomAppBar.getActionMenuViewTranslationX(actionMenuView, targetOffset, isAnimated));
    }
}
