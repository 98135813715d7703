/*
 * Makes a ProgressBar look like a small card. The constructor sets 8 dp padding on every side and
 * a rounded background in the light background color with 12 dp corners, so nothing needs
 * configuring after inflation.
 */
package telsanix.all.ui.extra_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.DrawableSpec;
import unnamed.ResourcesManager;

import telsanix.global_sev.R;

/**
 * A [ProgressBar] drawn with padding on a light background with rounded corners.
 */
public final class CardViewProgress extends ProgressBar {

    public CardViewProgress(final Context context, final AttributeSet attr) {
        super(context, attr);
        final int padding = ResourcesManager.dpToPxInt(8);
        this.setPadding(padding, padding, padding, padding);
        this.setBackground(new DrawableSpec.RoundedShapeSpec(
                Integer.valueOf(R.color.colorLightBackground),
                null,
                new DrawableSpec.CornerRadii(ResourcesManager.dpToPx(12f)),
                null, null, 26).toDrawable()
        );
    }
}
