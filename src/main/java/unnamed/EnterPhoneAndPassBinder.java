/*
 * Builds the binding for the enter-phone-and-password layout from a fragment's view. It looks up
 * the background, the container and the progress view in that order. It wraps them, with the root
 * view cast to FrameLayout, in a FragmentEnterPhoneAndPassBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import telsanix.all.ui.extra_views.CardViewProgress;
import telsanix.global_sev.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnterPhoneAndPassBinder
extends Lambda implements Function1 {
	@Override
	public Object invoke(final Object o) {
		final Fragment fragment = (Fragment) o;
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		final View view = fragment.requireView();
		// id always holds the id of the view being looked up. When a lookup returns null, the
		// exception names the first missing view; if only the background is found, it names the
		// container.
		int id = R.id.enter_phone_and_pass_background;
		final View background = view.findViewById(R.id.enter_phone_and_pass_background);
		if (background != null) {
			id = R.id.enter_phone_and_pass_container;
			final FrameLayout container = (FrameLayout)view.findViewById(R.id.enter_phone_and_pass_container);
			if (container != null) {
				id = R.id.enter_phone_and_pass_progress;
				final CardViewProgress progress = (CardViewProgress)view.findViewById(R.id.enter_phone_and_pass_progress);
				if (progress != null) {
					return new FragmentEnterPhoneAndPassBinding((FrameLayout)view, background, container, progress);
				}
			}
		}
		final String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public EnterPhoneAndPassBinder() {
		super(1);
	}
}
