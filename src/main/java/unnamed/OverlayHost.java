/*
 * Shows views on top of a ViewGroup's content by adding them to its overlay when attached and
 * removing them when detached.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class OverlayHost implements ViewAttachListener {

    public final ViewGroupOverlay overlay;

    public OverlayHost(ViewGroup owner) {
        // The overlay is fetched once here and reused for every add and remove.
        this.overlay = owner.getOverlay();
    }

    @Override
    public void onViewAttached(View view) {
        overlay.add(view);
    }

    @Override
    public void onViewDetached(View view) {
        overlay.remove(view);
    }
}
