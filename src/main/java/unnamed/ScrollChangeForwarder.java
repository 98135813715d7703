/*
 * Relays view-tree scroll notifications to the ChipScrollView's scroll-x listener, passing the
 * view's current horizontal offset, and does nothing while no listener is set.
 */
package unnamed;

import android.view.ViewTreeObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollChangeForwarder implements ViewTreeObserver.OnScrollChangedListener {
	public final ChipScrollView scrollSource;

	@Override
	public final void onScrollChanged() {
		Function1<Integer, Unit> listener = this.scrollSource.getScrollXListener();
		if (listener != null) {
			listener.invoke(this.scrollSource.getScrollX());
		}
	}

	public ScrollChangeForwarder(ChipScrollView scrollSource) {
		this.scrollSource = scrollSource;
	}
}
