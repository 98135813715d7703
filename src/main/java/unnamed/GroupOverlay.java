/*
 * Puts views into an overlay on a host view group. When a view is attached, it is taken out of its
 * current parent and handed to the shared overlay state. Before that, if the parent qualifies, the
 * on-screen offset between that parent and the host is passed to hc.q and hc.r. Detaching removes
 * the view from the state and then notifies the state. A disposed overlay rejects new views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Overlay on top of a view group. A view that is moved into the overlay from another laid out
 * parent keeps its position on screen.
 */
public class GroupOverlay extends GroupOverlayBase implements ViewAttachListener {
  public GroupOverlay(Context context, ViewGroup hostView, View requestingView) {
    super(context, hostView, requestingView);
  }

  @Override
  public void onViewAttached(View view) {
    GroupOverlayBase.OverlayState state = this.overlayState;
    if (state.disposed)
      throw new IllegalStateException("This overlay was disposed already. Please use a new one via ViewGroupUtils.getOverlay()");
    if (view.getParent() instanceof ViewGroup) {
      ViewGroup viewParent = (ViewGroup) view.getParent();
      // The offset is used only when the parent is not the host, has a parent of its own and
      // passes hc.n. Example: parent at (100, 300) and host at (0, 50) give offsets 100 and 250.
      if (viewParent != state.hostView && viewParent.getParent() != null
          && hc.n(viewParent)) {
        int[] parentLocation = new int[2];
        int[] overlayLocation = new int[2];
        viewParent.getLocationOnScreen(parentLocation);
        state.hostView.getLocationOnScreen(overlayLocation);
        hc.q(view, parentLocation[0] - overlayLocation[0]);
        hc.r(view, parentLocation[1] - overlayLocation[1]);
      }
      viewParent.removeView(view);
      // If the view still reports a parent after the first removal, removal is tried once more
      // before the view goes to the overlay state.
      if (view.getParent() != null) {
        viewParent.removeView(view);
      }
    }
    state.addView(view);
  }

  @Override
  public void onViewDetached(View view) {
    GroupOverlayBase.OverlayState state = this.overlayState;
    state.removeView(view);
    state.onViewRemoved();
  }
}
