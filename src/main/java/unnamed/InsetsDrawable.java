package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * A drawable inset by {@link DrawableSpec.Insets}: horizontal on the left and right, vertical on
 * the top and bottom.
 */
public final class InsetsDrawable extends InsetDrawable {
    public InsetsDrawable(Drawable drawable, DrawableSpec.Insets insets) {
        super(drawable, insets.horizontal, insets.vertical, insets.horizontal, insets.vertical);
    }
}
