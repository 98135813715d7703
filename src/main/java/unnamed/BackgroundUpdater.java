/*
 * Sets the background of the authorized screen's gradient view to match the selected map type.
 * When invoked, it uses a black-to-transparent top-to-bottom gradient for the hybrid Google map
 * and a light-background-to-transparent one for any other type. It does nothing when the binding
 * or the gradient view is null.
 */
package unnamed;

import unnamed.DrawableSpec.GradientSpec;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.global_sev.R;

public final class BackgroundUpdater
extends Lambda implements Function0 {
	public final AuthorizedActivityHolder owner;

	@Override
	public Object invoke() {
		int colorId;
		// colorId is only a 1/0 flag that records whether the hybrid map type is selected.
		if (AuthorizedActivity.getMainViewModel(this.owner.activity).mapType.getValue() == MapProvider.GOOGLE_HYBRID) {
			colorId = 1;
		} else {
			colorId = 0;
		}
		final AuthorizedLayoutBinding binding = this.owner.activity.binding;
		if (binding != null) {
			final View background;
			if ((background = binding.gradientView) != null) {
				GradientSpec gradientSpec;
				if (colorId != 0) {
					gradientSpec = new GradientSpec(
						R.color.colorBlack,
						R.color.colorFullTransparent,
						DrawableSpec.GradientDirection.TopToBottom,
						null,
						null,
						24
					);
				} else {
					gradientSpec = new GradientSpec(
						R.color.colorLightBackground,
						R.color.colorFullTransparent,
						DrawableSpec.GradientDirection.TopToBottom,
						null,
						null,
						24
					);
				}
				background.setBackground(gradientSpec.toDrawable());
			}
		}
		return Unit.INSTANCE;
	}

	public BackgroundUpdater(final AuthorizedActivityHolder owner) {
		super(0);
		this.owner = owner;
	}
}
