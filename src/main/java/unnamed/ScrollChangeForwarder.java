package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollChangeForwarder implements ViewTreeObserver.OnScrollChangedListener {
	public final ChipScrollView scrollSource;

	@Override
	public final void onScrollChanged() {
		// The listener is read on every scroll, so setting or clearing it takes effect at once.
		// When it is null, nothing is sent.
		n82<Integer, t62> listener = this.scrollSource.getScrollXListener();
		if (listener != null) {
			listener.E(this.scrollSource.getScrollX());
		}
	}

	public ScrollChangeForwarder(ChipScrollView scrollSource) {
		this.scrollSource = scrollSource;
	}
}
