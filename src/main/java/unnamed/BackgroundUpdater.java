package unnamed;

import android.view.View;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.global_sev.R;

/**
 * Sets the gradient background for the map type: black to transparent over a hybrid map, light
 * background to transparent otherwise.
 */
public final class BackgroundUpdater
extends k92 implements c82 {
	public final AuthorizedActivityHolder owner;

	@Override
	public Object invoke() {
		int colorId;
		if (AuthorizedActivity.getMainViewModel(this.owner.activity).mapType.d() == MapProvider.GOOGLE_HYBRID) {
			colorId = 1;
		} else {
			colorId = 0;
		}
		final AuthorizedLayoutBinding binding = this.owner.activity.binding;
		// Does nothing when the binding or its gradientView is null.
		if (binding != null) {
			final View background;
			if ((background = binding.gradientView) != null) {
				GradientSpec gradientSpec;
				if (colorId != 0) {
					gradientSpec = new GradientSpec.Linear(
						R.color.colorBlack,
						R.color.colorFullTransparent,
						GradientSpec.GradientDirection.TopToBottom,
						null,
						null,
						24
					);
				} else {
					gradientSpec = new GradientSpec.Linear(
						R.color.colorLightBackground,
						R.color.colorFullTransparent,
						GradientSpec.GradientDirection.TopToBottom,
						null,
						null,
						24
					);
				}
				background.setBackground(gradientSpec.toDrawable());
			}
		}
		return t62.a;
	}

	public BackgroundUpdater(final AuthorizedActivityHolder owner) {
		super(0);
		this.owner = owner;
	}
}
